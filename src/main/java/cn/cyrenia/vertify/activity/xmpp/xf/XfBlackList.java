/*
 * Shows the signed-in user's blacklist in a pull-down list and fetches its entries from a web
 * service. onCreate finds the views, derives the user name from the application's JID, sends a
 * "blackList" request whose reply goes to BlackListHandler, and then binds an adapter to the data
 * list. The static accessors let that handler and the item click listener read and replace the
 * lists, reach the loading and empty views, and call updateListView to redraw once data has
 * changed.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.BlackListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.BlackListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BlackListItemClickListener;
import unnamed.BlackListHandler;

/**
 * 黑名单界面
 */
public class XfBlackList extends BaseAct implements View.OnClickListener {


    private PullDownListViewAutoLoad lv;
    private BlackListAdapter adapter;
    /**
     * Set by outside code through setTempBlackList; the adapter is never given this list, only
     * data.
     */
    private List<BlackListVo> tempVo = new ArrayList<>();
    private Button btn_back;
    private String userJid;
    // 获取黑名单
    private final static int GET_BLACKLIST = 1;
    private BlackListHandler mHandler;
    private LoadDataProgress load;
    private View emp_view;
    /**
     * Passed to the adapter when it is first built, and the static getBlackList hands out this
     * same object, so items added to it in place show up after refreshData.
     */
    private List<BlackListVo> data = new ArrayList<BlackListVo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_xf_blacklist);
        initView();

    }


    /**
     * 初始化控件
     */
    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        lv = (PullDownListViewAutoLoad) findViewById(R.id.lv);
        load = (LoadDataProgress) findViewById(R.id.load);
        emp_view = findViewById(R.id.empty_layout);
        if (StringUtil.isNotNull(HQCHApplication.selfJid)) {
            // Keeps only the part before "@", for example "user1@server" becomes "user1"; a JID
            // with no "@" makes indexOf return -1 and substring then throws.
            userJid = HQCHApplication.selfJid.substring(0, HQCHApplication.selfJid.indexOf("@"));
        } else {
            userJid = "";
        }


        // Created before getBlackList because the request pool is handed this handler for the
        // reply.
        mHandler = new BlackListHandler(this, null);
        getBlackList(GET_BLACKLIST);
        // On this first call the adapter is null, so it is created over the still empty data list.
        refreshData();
        btn_back.setOnClickListener(this);
        lv.setOnItemClickListener(new BlackListItemClickListener(this));

    }

    // 获取黑名单

    private void getBlackList(int method) {
        Map<String, Object> params = new HashMap<>();
        // Sends the short user name, or an empty string when the application has no JID.
        params.put("userJID", userJid);
        WebServicePool pool = new WebServicePool(method, mHandler,
                "json",
                map2Json(params),
                "http://ws.service.example", YYGYContants.XMPP_MEG,
                "blackList");
        // Calls the "blackList" operation with the params as JSON; the method code travels with
        // the request so the handler can tell which call answered.
        pool.doRequest(pool);
    }

    /**
     * 数据刷新
     */
    private void refreshData() {
        // The first call builds and attaches the adapter; later calls only notify it, so the list
        // view is never given a second adapter.
        if (adapter == null) {
            adapter = new BlackListAdapter(data, XfBlackList.this);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;

            default:
                break;
        }
    }

    /**
     * Static accessors let the unnamed handler and listener classes reach private state; getBlackList
     * returns the live list the adapter displays.
     */
    public static List getBlackList(XfBlackList activity) {
        return activity.data;
    }

    public static List setTempBlackList(XfBlackList activity, List tempVo) {
        activity.tempVo = tempVo;
        return tempVo;
    }

    /**
     * Always requests with GET_BLACKLIST; the int argument has no effect.
     */
    public static void loadData(XfBlackList activity, int getBlacklist) {
        activity.getBlackList(GET_BLACKLIST);
    }

    public static LoadDataProgress getLoadProgress(XfBlackList activity) {
        return activity.load;
    }

    public static List getTempBlackList(XfBlackList activity) {
        return activity.tempVo;
    }

    public static View getEmptyView(XfBlackList activity) {
        return activity.emp_view;
    }

    /**
     * Lets code outside the activity redraw the list after it has changed data.
     */
    public static void updateListView(XfBlackList activity) {
        activity.refreshData();
    }
}
