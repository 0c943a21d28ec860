/*
 * Lists pending friend requests with a search header and sends accept or delete actions, mixing an
 * HTTP web service call for accepting with XMPP tasks for loading and deleting. onCreate finds the
 * list, creates NewFriendHandler and the loading dialog, builds the header and adapter, and then
 * sets up the top bar; onResume then reloads the request list every time the screen comes to the
 * front. Outside classes (the action listener, item click listener, tasks and handler) reach the
 * data list, the chosen RoasterInfoVo, the dialog and the request methods through the static
 * accessors. Each request carries one of three codes so the shared handler can tell the replies
 * apart.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.widget.ListSlideView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfHandlerNewFriendAdapter;
import cn.cyrenia.vertify.network.XmppRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NewFriendActionListener;
import unnamed.NewFriendItemClickListener;
import unnamed.LoadNewFriendsTask;
import unnamed.DeleteFriendTask;
import unnamed.NewFriendHandler;

/**
 * http接口和xmpp服务接口全部对接
 */
public class XfHandleNewFriend extends BaseAct implements View.OnClickListener {
    private NewFriendHandler handler;// 接收消息

    /**
     * Request codes 1, 2 and 3 go with each request so the one handler can tell accept, load and
     * delete replies apart.
     */
    private final int SURE_ADD = 0x00001;
    private final int GET_FRIEND = 0x00002;
    private final int DEL_ADD_FRIEND = 0x00003;

    /**
     * Created in initView and passed to the adapter; outside code fills it through getData and
     * then calls refreshData.
     */
    private List<RoasterInfoVo> data;
    private XfHandlerNewFriendAdapter adapter;
    private Button btn_back;


    /**
     * The row the user last chose, stored through setInfoVo so a later accept or delete knows its
     * target.
     */
    private RoasterInfoVo infoVo;// 被点击对象的vo，用户删除、同意的时候

    // 列表
    private ListSlideView lv;

    private LinearLayout ll_search;

    private String selfJid;
    /*****************************************************************************
     * 初始化UI
     *****************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_xf_new_friend);
        // The list view must be found before initView, which adds a header and adapter to it.
        lv = (ListSlideView) findViewById(R.id.lv);
        selfJid = HQCHApplication.selfJid;
        // Created before onResume issues its first load, since every request is given this
        // handler.
        handler = new NewFriendHandler(this, null);
        // Assigned before any request, because sureAddFriend shows this dialog straight away.
        loadDialog = createLoadingDialog(R.string.notifyLoadDate);
        initView();
        initTopMenu();
    }


    /**
     * 界面事件初始化
     */
    private void initView() {
        View topView = View.inflate(this, R.layout.item_friend_search, null);
        ll_search = (LinearLayout) topView.findViewById(R.id.ll_search);
        ll_search.setOnClickListener(this);
        // Added before setAdapter; as with any ListView header, it also shifts item click
        // positions by one, so row 0 of data arrives as position 1.
        lv.addHeaderView(topView);
        data = new ArrayList<RoasterInfoVo>();
        adapter = new XfHandlerNewFriendAdapter(data, XfHandleNewFriend.this);
        lv.setAdapter(adapter);
        // Accept and delete actions on a row go through NewFriendActionListener.
        adapter.setRemoveListener(new NewFriendActionListener(this));
        lv.setOnItemClickListener(new NewFriendItemClickListener(this));
    }


    /**
     * 同意添加好友
     *
     * @param friendJid
     */
    private void sureAddFriend(int method, String friendJid) {
        // 同意添加好友
        loadDialog.show();
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends the full application JID, not a short user name.
        params.put("userJID", HQCHApplication.selfJid);
        params.put("friendJID", friendJid);
        WebServicePool pool = new WebServicePool(
                method,
                handler,
                "json",
                map2Json(params),
                "http://ws.service.example"
                , YYGYContants.XMPP_MEG,
                "sureAddFriend");
        pool.doRequest(pool);
    }

    /**
     * 获得添加好友请求
     */
    private void getAddFriendList(int method) {
        // 加载好友请求列表
        XmppRequestPool pool = new XmppRequestPool(method, handler,
                new LoadNewFriendsTask(XfHandleNewFriend.this));
        pool.doRequest(pool);
    }

    /**
     * 删除请求
     *
     * @param method
     * @param selfJid 朋友jid
     */
    private void delFriend(int method, String selfJid) {
        // Despite the parameter name, this is the JID given to DeleteFriendTask to act on.
        XmppRequestPool pool = new XmppRequestPool(method,
                handler, new DeleteFriendTask(XfHandleNewFriend.this,
                        selfJid));
        pool.doRequest(pool);
    }

    private void initTopMenu() {
        // 顶部菜单
        RelativeLayout top_bg = (RelativeLayout) findViewById(R.id.rl_top_bg);
        // 通过控件ID，设置控件的背景颜色
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,
                top_bg);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setBackgroundResource(R.drawable.top_back_selector);
        TextView title = (TextView) findViewById(R.id.tv_title);

        title.setText("新的好友");
        btn_back.setOnClickListener(this);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_search:
                // The search header opens the roster search screen.
                startActivity(new Intent(this, XfSearchRoster.class));
                break;
        }
    }


    /*****************************************************************************
     * 销毁
     *****************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 加载好友请求列表
        XmppRequestPool pool = new XmppRequestPool(GET_FRIEND, handler,
                new LoadNewFriendsTask(XfHandleNewFriend.this));
        pool.doRequest(pool);

    }

    public static RoasterInfoVo setInfoVo(XfHandleNewFriend activity, RoasterInfoVo infoVo) {
        activity.infoVo = infoVo;
        return infoVo;
    }

    public static List<RoasterInfoVo> getData(XfHandleNewFriend activity) {
        return activity.data;
    }

    /**
     * 广播发送
     */
    public static void sendAddFriendBroadcast(Context context) {
        Intent friendMenuIntent = new Intent();
        friendMenuIntent.setAction("xf_add_friend");
        context.sendBroadcast(friendMenuIntent);
    }

    public static void requestAddFriendList(XfHandleNewFriend activity, int method) {
        // The method argument is ignored.
        XmppRequestPool pool = new XmppRequestPool(activity.GET_FRIEND, activity.handler,
                new LoadNewFriendsTask(activity));
        pool.doRequest(pool);
    }

    public static void requestDelFriend(XfHandleNewFriend activity, int method, String friendJid) {
        // The method argument is ignored.
        XmppRequestPool pool = new XmppRequestPool(activity.DEL_ADD_FRIEND, activity.handler,
                new DeleteFriendTask(activity, friendJid));
        pool.doRequest(pool);
    }

    /**
     * Hands the reply fields to the inherited checkResult, so outside code can use the activity's
     * own result check.
     */
    public static boolean validateResult(XfHandleNewFriend activity, String action, String resultCode, String msg) {
        return activity.checkResult(action, resultCode, msg);
    }


    public static String getSelfJid(XfHandleNewFriend activity) {
        return activity.selfJid;
    }

    /**
     * Always sends SURE_ADD and shows the loading dialog before the web call.
     */
    public static void requestSureAddFriend(XfHandleNewFriend activity, int method, String friendJid) {
        // The method argument is ignored.
        activity.sureAddFriend(activity.SURE_ADD, friendJid);
    }

    public static Dialog getLoadDialog(XfHandleNewFriend activity) {
        return activity.loadDialog;
    }

    public static RoasterInfoVo getInfoVo(XfHandleNewFriend activity) {
        return activity.infoVo;
    }

    public void refreshData() {
        // After initView the adapter already exists, so in practice this only notifies it of
        // changes to data.
        if (adapter == null) {
            adapter = new XfHandlerNewFriendAdapter(data, mContext);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /*****************************************************************************
     * 广播发送
     *****************************************************************************/
    private static void sendBroadCasts(Context context) {
        Intent friendMenuIntent = new Intent();
        friendMenuIntent
                .setAction("xf_add_friend");
        context.sendBroadcast(friendMenuIntent);
    }


}
