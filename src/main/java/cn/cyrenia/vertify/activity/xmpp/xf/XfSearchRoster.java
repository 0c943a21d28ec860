/*
 * Shows a screen for finding new users to add, listing results through a SearchNewFriendAdapter
 * built over searchUsers. initView looks up the views, creates the adapter and
 * SearchRosterHandler, and attaches the item-click, cancel and editor-action listeners.
 * triggerSearch runs searchFriend, which sends the trimmed search text as JSON to the searchUser
 * web service operation through a WebServicePool that holds the handler. searchUsers is the
 * adapter's list, while searchUser is a second list that helpers read and can replace through
 * setSearchUser.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.SearchUserVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.SearchNewFriendAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;

import unnamed.SearchRosterItemClickListener;
import unnamed.SearchRosterEditorActionListener;
import unnamed.SearchRosterHandler;

/**
 * 搜索添加好友
 */

public class XfSearchRoster extends BaseAct implements View.OnClickListener {
    private EditText et_search;
    private Button btn_cancle;
    private PullDownListViewAutoLoad lv;
    private SearchNewFriendAdapter adapter;
    private LoadDataProgress load;
    private RelativeLayout rl_root;
    private SearchRosterHandler handler;
    /**
     * Passed to the adapter in initView and returned by getSearchUsers, so the helpers and the
     * list view share this one instance.
     */
    private ArrayList<SearchUserVo> searchUsers = new ArrayList<SearchUserVo>();
    /**
     * Separate from searchUsers; setSearchUser swaps the whole reference, so anything still
     * holding the old list keeps seeing the old contents.
     */
    private ArrayList<SearchUserVo> searchUser = new ArrayList<SearchUserVo>();
    private final int SEARCH_FRIEND = 1;  //搜索好友
    /**
     * Initialised when the activity object is constructed, before onCreate, so it holds whatever
     * connection XmppMethod returns at that moment.
     */
    XMPPConnection connection = XmppMethod.getConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_xf_search_roster);
        initView();
    }

    /**
     * 初始化控件
     *
     */
    private void initView() {
        et_search = (EditText) findViewById(R.id.xf_search_roster_et_search);
        btn_cancle = (Button) findViewById(R.id.xf_search_roster_btn_cancle);
        lv = (PullDownListViewAutoLoad) findViewById(R.id.xf_search_roster_lv);
        adapter = new SearchNewFriendAdapter(this, searchUsers);
        load = (LoadDataProgress) findViewById(R.id.xf_search_load);
        rl_root = (RelativeLayout) findViewById(R.id.xf_search_roster_rl_root);
        rl_root.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        // Built in initView before any listener is attached, because searchFriend hands it to each
        // request.
        handler = new SearchRosterHandler(this, null);
        lv.setAdapter(adapter);
        load.hidden();
        et_search.setFocusable(true);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With hideFlags HIDE_NOT_ALWAYS this call toggles the keyboard, opening it if it is
        // hidden when the screen appears.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        lv.setOnItemClickListener(new SearchRosterItemClickListener(this));
        btn_cancle.setOnClickListener(this);
        et_search.setOnEditorActionListener(new SearchRosterEditorActionListener(this));

    }

    /**
     * 搜索好友
     *
     */
    private void searchFriend(int what) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("appId", "YOUR_APP_ID");
        // The keyword is trimmed, so input "  tom " is sent as "tom", and blank input is sent as
        // an empty keyword rather than skipped.
        m.put("keyWord", et_search.getText().toString().trim());
        // map2Json from BaseAct turns the map into the request body; the pool also receives the
        // what code and handler, and doRequest is given the pool itself.
        WebServicePool inter = new WebServicePool(what, handler, "json",
                map2Json(m), "http://ws.appservice.example", YYGYContants.XMPP_MEG, "searchUser");
        inter.doRequest(inter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xf_search_roster_btn_cancle:
                finish();
                break;

            default:
                break;
        }

    }


    // 供 unnamed 包中的处理器、监听器访问

    public static SearchNewFriendAdapter getAdapter(XfSearchRoster a) {
        return a.adapter;
    }

    public static LoadDataProgress getLoad(XfSearchRoster a) {
        return a.load;
    }

    public static ArrayList<SearchUserVo> getSearchUsers(XfSearchRoster a) {
        return a.searchUsers;
    }

    public static ArrayList<SearchUserVo> getSearchUser(XfSearchRoster a) {
        return a.searchUser;
    }

    /**
     * Takes a raw ArrayList, so no element type is checked when the reference is replaced.
     */
    public static void setSearchUser(XfSearchRoster a, ArrayList v) {
        a.searchUser = v;
    }

    public static void showToast(XfSearchRoster a, String msg) {
        a.initToast(msg);
    }

    public static void triggerSearch(XfSearchRoster a, int what) {
        a.searchFriend(what);
    }
}
