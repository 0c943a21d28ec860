/*
 * Shows the stored message history with one contact and opens tapped images in a photo pager.
 * onCreate sets up the pull-down list, works out a header color from client settings, builds
 * ChatHistoryHandler2, and then getUserBaseInfo reads the "serverInfo" extra and starts a
 * ChatHistoryLoadTask for that contact's roster JID. The handler, listeners and load task reach
 * the activity's private state through the static accessors: they read and set the adapter and
 * message lists, the colors, the page counters and the empty view. Paging state comes from a
 * database message count through loadPageCount, and getAndIncrementPage advances it one page at a
 * time.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatHistoryItemClickListener2;
import unnamed.ChatHistoryRefreshListener2;
import unnamed.ChatHistoryLoadTask;
import unnamed.ChatHistoryHandler2;

/**
 * 往来消息界面
 */
public class XfChatHistory extends BaseAct implements View.OnClickListener, ChatAdapter.OnCellClickListener,
        XfChatAdapter.OnCellClickListeners {
    private Button btn_back;
    private PullDownListView chatListView;

    /* 聊天界面数据 */
    private List<XChartMsgVo> itemListTemp;
    /**
     * The list onImgClicks scans by position; it starts empty and is only read here, so outside
     * code fills it through getItemList.
     */
    private List<XChartMsgVo> itemList = new ArrayList<>();

    private XfChatAdapter chatAdapter;
    private RoasterInfoVo serverInfo;
    private String jid;

    // 历史记录查询
    private ChatHistoryHandler2 mHandler;
    /**
     * Request code used for every history load, including requestHistory whatever task it is
     * given.
     */
    private final static int GET_HIS = 1;

    private int leftColor = Color.WHITE;
    private int rightColor;

    private int currentPage = 0;
    /**
     * A float, so the division in getPageCount is done in floating point and can be rounded up.
     */
    private float pageSize = 20;
    private int dbTotalDataCount;
    private int totalPageCount;

    private View view_emp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_xf_chat_history);
        initView();
    }

    /**
     * 初始化样式
     */
    private void initView() {
        // The "jid" extra is only stored for getJid; the history request itself uses the roster
        // JID from serverInfo.
        jid = getIntent().getStringExtra("jid");
        view_emp = findViewById(R.id.layout_empty);
        chatListView = (PullDownListView) findViewById(R.id.chatlist);
        chatListView.setDividerHeight(0);
        chatListView.onFootNodata(0, 0);
        ClientInitInfoHelpler clientInitInfoHelpler = new ClientInitInfoHelpler(this,
                "YOUR_APP_ID");
        // rightColor comes from the client's top menu color, while leftColor stays white; both are
        // read by outside code through the getters.
        rightColor = FunctionPublic.convertColor(clientInitInfoHelpler.getTopMenuBgColor());
        mHandler = new ChatHistoryHandler2(this, this);

        chatListView.setOnItemClickListener(new ChatHistoryItemClickListener2(this));
        chatListView.setFooterDividersEnabled(false);
        chatListView.setHeaderDividersEnabled(false);

        // Refresh events go to ChatHistoryRefreshListener2, which can use the page accessors to
        // load older pages.
        chatListView.setonRefreshListener(new ChatHistoryRefreshListener2(this), true);

        chatListView.onFootNodata(0, 0);
        initTopMenu();
        // Runs last, after the handler and listeners exist, because it starts the history request.
        getUserBaseInfo();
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

        title.setText("历史消息");
        btn_back.setOnClickListener(this);
    }

    /**
     * 获取设置属性
     */
    private void getUserBaseInfo() {
        // Expects the caller to put a RoasterInfoVo under "serverInfo"; without it the next line
        // fails on null.
        serverInfo = (RoasterInfoVo) getIntent().getSerializableExtra("serverInfo");
        serverInfo.setAppId("YOUR_APP_ID");
        // Builds the user's full JID from the stored user name and the XMPP server name before the
        // load task runs.
        serverInfo.setUserJid(XmppStringUtil.getJidByName(getInfo()
                .getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));
        // This local shadows the jid field, so the history load uses the roster JID and not the
        // "jid" extra.
        String jid = serverInfo.getRoasterJid();
        XmppRequestPool pool = new XmppRequestPool(GET_HIS, mHandler,
                new ChatHistoryLoadTask(this, jid));
        pool.doRequest(pool);
    }

    // 获取历史消息
    private void getHistoryMsg(int method, String jid) {
        // 加载历史消息
        XmppRequestPool pool = new XmppRequestPool(method, mHandler,
                new ChatHistoryLoadTask(XfChatHistory.this, jid));
        pool.doRequest(pool);
    }

    private void getPageCount(String jid) {
        dbTotalDataCount = RoasterMessageDao.getInstance(XfChatHistory.this).getChatMsgCount2Roster(
                jid);// 获取当前数据的总数
        // Rounds the page count up, for example 45 messages / 20 gives 2.25, so 3 pages; 0
        // messages give 0 pages.
        totalPageCount = (int) Math.ceil(dbTotalDataCount / pageSize);
        // Resets paging to the first page each time the count is reloaded.
        currentPage = 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Both head taps only show the same fixed toast.
     */
    @Override
    public void clickHeadLeft(int position) {
        initToast("hahaha");
    }

    @Override
    public void clickHeadRight(int position) {
        initToast("hahaha");
    }

    @Override
    public void onReSendBtnClicks(int position) {

    }

    @Override
    public void onImgClicks(int position) {
        ArrayList<String> list = new ArrayList<>();
        // Needs position to index itemList directly, so the list and the displayed rows must line
        // up.
        String id = itemList.get(position).getId();
        int selectd = 0;
        for (int i = 0; i < itemList.size(); i++) {
            // Only messages with content type 2 are gathered, in list order, as the picture URLs
            // for the pager.
            if (itemList.get(i).getMsgContentType() == 2) {
                list.add(itemList.get(i).getMsgContent());
                if (id.equals(itemList.get(i).getId())) {
                    // Records where the tapped message sits among the images; for types [1,2,1,2]
                    // and a tap at position 3 the list holds two entries and selectd is 1. If the
                    // tapped message is not type 2, selectd stays 0.
                    selectd = list.size() - 1;
                }
            }
        }
        // The pager is only opened when at least one image was found.
        if (list.size() > 0) {
            Intent inLook = new Intent(mContext,
                    PhotoViewPagerActivity.class);
            inLook.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, list);
            inLook.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, selectd);
            startActivity(inLook);
        }
    }

    @Override
    public void onImgClick(int position) {

    }

    @Override
    public void onReSendBtnClick(int position) {

    }

    private void dataChange() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
            // Scrolling to the adapter's count moves the list to its last rows, where the newest
            // messages sit.
            chatListView.setSelection(chatAdapter.getCount());
        }
    }

    public static XfChatAdapter setChatAdapter(XfChatHistory activity, XfChatAdapter chatAdapter) {
        activity.chatAdapter = chatAdapter;
        return chatAdapter;
    }

    public static String getJid(XfChatHistory activity) {
        return activity.jid;
    }

    public static List setItemListTemp(XfChatHistory activity, List list) {
        activity.itemListTemp = list;
        return list;
    }

    public static void requestHistory(XfChatHistory activity, int task, String jid) {
        XmppRequestPool pool = new XmppRequestPool(GET_HIS, activity.mHandler,
                new ChatHistoryLoadTask(activity, jid));
        pool.doRequest(pool);
    }

    public static void loadPageCount(XfChatHistory activity, String jid) {
        activity.getPageCount(jid);
    }

    public static int getCurrentPage(XfChatHistory activity) {
        return activity.currentPage;
    }

    public static float getPageSize(XfChatHistory activity) {
        return activity.pageSize;
    }

    public static int getDbTotalDataCount(XfChatHistory activity) {
        return activity.dbTotalDataCount;
    }

    public static List getItemListTemp(XfChatHistory activity) {
        return activity.itemListTemp;
    }

    public static View getViewEmp(XfChatHistory activity) {
        return activity.view_emp;
    }

    public static XfChatAdapter getChatAdapter(XfChatHistory activity) {
        return activity.chatAdapter;
    }

    public static List getItemList(XfChatHistory activity) {
        return activity.itemList;
    }

    public static Context getActivityContext(XfChatHistory activity) {
        return activity.mContext;
    }

    public static int getLeftColor(XfChatHistory activity) {
        return activity.leftColor;
    }

    public static int getRightColor(XfChatHistory activity) {
        return activity.rightColor;
    }

    public static RoasterInfoVo getServerInfo(XfChatHistory activity) {
        return activity.serverInfo;
    }

    public static PullDownListView getChatListView(XfChatHistory activity) {
        return activity.chatListView;
    }

    /**
     * Same steps as dataChange; it does nothing until outside code has set an adapter through
     * setChatAdapter.
     */
    public static void refreshChat(XfChatHistory activity) {
        if (activity.chatAdapter != null) {
            activity.chatAdapter.notifyDataSetChanged();
            activity.chatListView.setSelection(activity.chatAdapter.getCount());
        }
    }

    public static int getTotalPageCount(XfChatHistory activity) {
        return activity.totalPageCount;
    }

    /**
     * Returns the current page and then adds one, so the first call after loadPageCount gives 1
     * and leaves 2.
     */
    public static int getAndIncrementPage(XfChatHistory activity) {
        return activity.currentPage++;
    }

	@Override
	public void clickAddFriend(int position) {
		
	}
}
