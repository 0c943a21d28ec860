/*
 * Runs a one-to-one chat screen. It reads the chat partner from the launch intent and turns the
 * partner's name into a full JID. Missing names or avatars are filled from the local roster table
 * or a web-service lookup, and then the message list, input box, emoticon panel and picture panel
 * are built. An outgoing text or image is stored in the local message table, appended to itemList,
 * announced with an "xf_receiveMsg" broadcast and handed to an XMPP send request keyed by its
 * database id. Incoming messages arrive through a receiver whose action is the partner JID, and
 * the static accessors at the end give helper classes access to this state.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.MyResizeLinearLayout;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.mcd.xmpptool.XmppMyDefaultMsg;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter.OnCellClickListeners;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmojiParser;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView.OnEmoticonTapListener;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.XmppRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;

import unnamed.ChatMessageReceiver;
import unnamed.InputTextWatcher;
import unnamed.ChatRefreshListener2;
import unnamed.ResizeListener;
import unnamed.MessageHistoryLoader;
import unnamed.MessageSender;
import unnamed.ImageSaveTask;
import unnamed.ChatUiHandler;

public class XfChatAct extends XBaseAct implements View.OnClickListener,
        OnCellClickListeners, OnEmoticonTapListener {

    /**
     * Partner data from the intent; getUserBaseInfo adds the user's own JID and initData replaces
     * the roster JID with its full form, so every later use sees the full JID.
     */
    private RoasterInfoVo serverInfo; // fromUserName目标用户，目标用户昵称，目标用户头像，appId，服务id，用户类型

    /**
     * Request codes handed to the request pools together with mHandler so each result can be told
     * apart: 1 for history loads, 3 for sends, 4 for profile lookups.
     */
    private final static int GET_HISMSG_WHAT = 1;
    private final static int SEND_PIC_WHAT = 2;
    private final static int SEND_MSG_WHAT = 3;
    private final static int GET_SERVERINFO_WHAT = 4;

    /**
     * Intent extra holding a Serializable RoasterInfoVo; if it is missing or its roster JID is
     * empty the screen finishes at once.
     */
    public static String SERVER_INFO_PARAM = "serverInfo";

    // 进入聊天活动的请求方
    public static String REQUEST_FROM_PARAM = "requestFrom";
    /**
     * Values for REQUEST_FROM_PARAM; a missing extra counts as 2. Entries 3 and 4 consult the
     * roster table first, and entries 1 and 4 also run checkXmppLogin.
     */
    public static int REQUEST_FORM_PAGE = 1; // 页面直接点击进入
    public static int REQUEST_FORM_CHATLIST = 2;
    public static int REQUEST_FORM_NOTIFICATION = 3;
    public static int REQUEST_FORM_TEMPLATE = 4;


    /**
     * Messages in display order; the adapter and helpers reach this same list through getItemList,
     * and new sends and timelines are appended at its end.
     */
    private List<XChartMsgVo> itemList = new ArrayList<XChartMsgVo>();//聊天消息对象集合
    private List<XChartMsgVo> itemListTemp;
    private final int BIGGER = 1;
    private final int SMALLER = 2;
    private final int MSG_RESIZE = 7;

    private Context context = this;

    private ChatUiHandler mHandler;

    private PullDownListView chatListView; //多布局聊天列表
    private XfChatAdapter chatAdapter;
    private Button btn_pic, btn_camera, btn_SelPic, btn_face; //发功能有关按键
    private EditText mChatEditorTxt; //文本编辑框
    private LinearLayout ll_file; // 照片、相机层
    private RelativeLayout rel_faceChose; // 表情层
    private TextView tv_tip,tv_title; //登录进度提示文字
    private Button btn_back, btn_right; // 标题栏按钮
    private MyChatTextView tv_send; //发送按钮
    private Bitmap bmp; //拍照或选择后的图片
    private String picPath; // 图片路径

    /**
     * Paging state filled by getPageCount: the stored message count, the page count derived from
     * it and the current page, which starts at 0 and is reset to 1 there.
     */
    private int dbTotalDataCount;
    private int totalPageCount;
    private int currentPage = 0; //加载更多实现
    /**
     * Kept as float so the division in getPageCount keeps its fraction; 45 messages give 45 / 20f
     * = 2.25, rounded up to 3 pages.
     */
    private float pageSize = 20; //加载更多实现
    /**
     * Full JID of the partner; it doubles as the broadcast action for this screen's receiver and
     * is copied into HQCHApplication.currentChatServerJID.
     */
    private String currentChatServerJid; //当前聊天对象jid

    /**
     * leftColor stays white; rightColor is set in onCreate from the top menu colour and tints the
     * send button. getChatType and getTopColor return these two values.
     */
    private int leftColor = 0xffffffff, rightColor;

    //表情
    private MyResizeLinearLayout ll_root;
    private EmoticonView mEmoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.xapp_chat);
        regisConnectBroadcast(); // 重新注册xmpp连接监听广播

        //表情引入
        EmojiParser.getInstance(this);
        // The handler must exist before getUserBaseInfo, because initData starts history and
        // profile requests that report to it.
        mHandler = new ChatUiHandler(this);
        ClientInitInfoHelpler helper = new ClientInitInfoHelpler(this,
                "YOUR_APP_ID");
        rightColor = FunctionPublic.convertColor(helper.getTopMenuBgColor());

        this.initBaseDesplaySize();
        getUserBaseInfo();
    }


    private void getUserBaseInfo() {
        this.serverInfo = (RoasterInfoVo) getIntent().getSerializableExtra(SERVER_INFO_PARAM);

        getIntent().getStringExtra("lck");
        // Without a partner JID nothing can be loaded, so the screen closes; the receiver is
        // nulled first so onDestroy skips unregistering one that was never registered.
        if (serverInfo == null
                || StringUtil.isNull(serverInfo.getRoasterJid())) { // 如果都是空，直接finish
            msgBroadCastReceiver = null;
            initToast("数据初始化错误");
            this.finish();
        } else {
            // Builds the user's own full JID from the stored JID user name and the application's
            // XMPP server name.
            serverInfo.setUserJid(XmppStringUtil.getJidByName(getInfo()
                            .getUserJIDUserName(),
                    HQCHApplication.XMPP_SERVER_NAME));
            serverInfo.setAppId("YOUR_APP_ID");
            initData();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The roster value may be a bare name; it is expanded here and written back into
        // serverInfo and the application field so the DAO lookups and the broadcast filter all use
        // the same form.
        this.currentChatServerJid = XmppStringUtil.getJidByName(
                serverInfo.getRoasterJid(), HQCHApplication.XMPP_SERVER_NAME);
        HQCHApplication.currentChatServerJID = currentChatServerJid;

        serverInfo.setRoasterJid(currentChatServerJid);
        int requestForm = getIntent().getIntExtra(REQUEST_FROM_PARAM,
                REQUEST_FORM_CHATLIST); //获取传入参数

        // Case trace for notification or template entries: a roster row missing its avatar or name
        // leads to a web lookup; a complete row is copied into serverInfo; no row at all also
        // leads to a web lookup.
        if (requestForm == REQUEST_FORM_NOTIFICATION
                || requestForm == REQUEST_FORM_TEMPLATE) {
            RoasterInfoVo roasterInfo = RoasterMessageDao.getInstance(context).getRosterInfoByJID(this.currentChatServerJid);
            if (roasterInfo != null
                    && (roasterInfo.getRoasterHeadFace() == null || roasterInfo
                    .getRoasterName() == null)) { // 就算数据库有数据
                // 但名字或者头像为空的
                getServerInfo(GET_SERVERINFO_WHAT, this.serverInfo.getRoasterJid());
            } else if (roasterInfo != null) {
                this.serverInfo.setRoasterHeadFace(roasterInfo
                        .getRoasterHeadFace());
                this.serverInfo.setRoasterName(roasterInfo.getRoasterName());
            } else {// 当数据库没东西则手动请求
                getServerInfo(GET_SERVERINFO_WHAT, this.serverInfo.getRoasterJid());
            }
        } else {
            // For other entries the intent data is used as given, and a lookup runs only when the
            // name or the avatar is empty.
            if (StringUtil.isNull(this.serverInfo.getRoasterName())
                    || StringUtil
                    .isNull(this.serverInfo.getRoasterHeadFace())) {
                getServerInfo(GET_SERVERINFO_WHAT,
                        this.serverInfo.getRoasterJid());
            }
        }

        // The views must exist before checkXmppLogin and the history request, since both write to
        // tv_tip or the list.
        initWidget();
        // Messages for this partner are broadcast with the partner's full JID as the action, so
        // this filter matches only this conversation.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(currentChatServerJid); // 注册以当前聊天人jid为action的消息广播接收器
        registerChatReceiver(myIntentFilter);

        // 再次注册网络连接广播
        regisConnectBroadcast();

        /**
         * 从页面或模板进入时，检查并进行登录服务器操作
         */
        if (requestForm == REQUEST_FORM_PAGE
                || requestForm == REQUEST_FORM_TEMPLATE) {
            checkXmppLogin();
        }

        // Every successful start loads history; the result comes back to mHandler under
        // GET_HISMSG_WHAT.
        getHistoryMsg(GET_HISMSG_WHAT, currentChatServerJid);

    }

    /**
     * Chooses the status tip from the XMPP state: with no JID user name it connects in order to
     * register; it then connects when there is no connection, logs in when connected but not
     * logged in, or reports success.
     */
    private void checkXmppLogin() {
        // 如果用户没有XMPP帐号，则注册XMPP帐号
        if (getInfo().getUserJIDUserName() == null) { // 如果userjid没有，说明没有xmpp账号，连接服务器进行注册
            tv_tip.setText("自动注册中...");
            connnectXmppService();
        }
        /**
         * 判断当前连接状态以及是否已经登录。 未连接则连接服务器，未登录则直接登录
         */
        if (!XMPPManager.isXmppConnecting()) { // 未连接连接服务器
            tv_tip.setText("聊天服务器连接中...");
            connnectXmppService();
        } else if (XMPPManager.isXmppConnecting()
                && !XMPPManager.isXmppLogin()) { // 已经连接但没登录
            tv_tip.setText("聊天登录中...");
            connnectXmppService();
        } else {
            tv_tip.setText("服务器登录成功");
        }
    }

    //存储聊天用户到数据库
    private void saveChatUser2DB(RoasterInfoVo info) {
        // Runs on every onResume: sets the send status of this roster's messages to 1, then
        // inserts or updates the roster row.
        RoasterMessageDao.getInstance(context).updateMsgSendStatusByRosterJid(
                "YOUR_APP_ID", getInfo().getUserJIDUserName(),
                info.getRoasterJid(), 1);
        RoasterMessageDao.getInstance(context).saveOrUpdateRosterInfo(info);
    }


    private void regisMsgBroadcast() { // 注册以当前聊天人jid为action的接收器
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(currentChatServerJid);
        registerChatReceiver(myIntentFilter);
    }

    private void registerChatReceiver(IntentFilter filter) {
        // The overload with RECEIVER_NOT_EXPORTED exists only from API 33; on those versions the
        // receiver takes broadcasts from this app only, while older versions use the plain
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(msgBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(msgBroadCastReceiver, filter);
        }
    }

    private void initWidget() {
        // The loading dialog is created here; comPressImg shows it, so pictures can only be
        // handled after initWidget has run.
        this.loadDialog = createLoadingDialog(R.string.chat_tip_init);
        tv_tip = (TextView) this.findViewById(R.id.tv_tip);
        // The tip is shown only in debug builds, but its text is still updated in every build.
        if (HQCHApplication.DEBUG) {
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            tv_tip.setVisibility(View.GONE);
        }

        // tv_tipMsg is the inherited status field; pointing it at the same view makes base-class
        // status messages appear in this tip.
        tv_tipMsg = tv_tip;
        tv_tipMsg.setText("服务器连接成功");
        btn_back = (Button) this.findViewById(R.id.btn_back);
        btn_right = (Button) this.findViewById(R.id.btn_right);
        tv_title = (TextView) this.findViewById(R.id.tv_title);

        tv_title.setOnClickListener(this);

        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rel_top);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, titleLayout);

        tv_send = (MyChatTextView) this.findViewById(R.id.tv_send);
        tv_send.setBgColor(rightColor, MyChatTextView.ARRORPOS_NONE);
        mChatEditorTxt = (EditText) this.findViewById(R.id.et_sendmessage);
        mChatEditorTxt.setOnClickListener(this);

        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        this.tv_send.setOnClickListener(this);


        // The title uses the remark when it is set and the name otherwise; when both are empty it
        // keeps the text from the layout.
        if (StringUtil.isNotNull(serverInfo.getRoasterRemark())) {
            tv_title.setText(serverInfo.getRoasterRemark());
        } else if (StringUtil.isNotNull(serverInfo.getRoasterName())
                && !StringUtil.isNotNull(serverInfo.getRoasterRemark())) {
            tv_title.setText(serverInfo.getRoasterName());
        }
        initListView();

        initEditText();

        initFaceWidget();
    }

    private void initEditText() {
        mChatEditorTxt.addTextChangedListener(new InputTextWatcher(this));
    }

    private void initListView() {
        chatListView = (PullDownListView) this.findViewById(R.id.lv_chat);
        chatListView.setDividerHeight(0);
        // 下拉刷新
        chatListView.setonRefreshListener(new ChatRefreshListener2(this),
                true);
        chatListView.onFootNodata(0, 0);
    }

    /**
     * * @Title: initFaceWidget
     * @Description: 表情相关东西（包括发送图片）
     */
    private void initFaceWidget() {
        ll_root = (MyResizeLinearLayout) this.findViewById(R.id.ll_reRoot);
        ll_root.setOnResizeListener(new ResizeListener(this));

        ll_file = (LinearLayout) this.findViewById(R.id.ll_file);
        btn_pic = (Button) this.findViewById(R.id.btn_pic);
        btn_camera = (Button) this.findViewById(R.id.btn_camera);
        btn_face = (Button) this.findViewById(R.id.btn_face);
        btn_SelPic = (Button) this.findViewById(R.id.btn_SelPic);

        mEmoView = (EmoticonView) this.findViewById(R.id.emoticonview);
        rel_faceChose = (RelativeLayout) findViewById(R.id.rel_faceChose);

        btn_camera.setOnClickListener(this);
        btn_pic.setOnClickListener(this);
        btn_SelPic.setOnClickListener(this);
        btn_face.setOnClickListener(this);

        // The activity is passed in as the listener that receives onEmoticonTap and onEmoticonDel.
        mEmoView.init(this, this, getResources());

    }

    /**
     * Worked case: 0 stored messages give 0 pages, and 41 give ceil(2.05) = 3 pages. currentPage
     * becomes 1 because the first page counts as loaded.
     */
    private void getPageCount(String currentChatJid) {
        this.dbTotalDataCount = RoasterMessageDao.getInstance(context).getChatMsgCount2Roster(currentChatJid);
        totalPageCount = (int) (Math.ceil(dbTotalDataCount / pageSize));
        currentPage = 1;
    }

    /**************************************** 异步操作 ************************************/
    private void getHistoryMsg(int what, String jid) {
        // The loader runs through the pool, and its result is posted to mHandler with the given
        // code.
        XmppRequestPool xmppRequestPool = new XmppRequestPool(what,
                mHandler, new MessageHistoryLoader(this, jid));
        xmppRequestPool.doRequest(xmppRequestPool);// 对象中执行doRequest方法。请求返回数据
    }

    /**
     * 发送消息
     *
     * @param message
     */

    private void sendMsg(int id, Message message) {
        // The database id travels with the request as a string, so the send result can be matched
        // to the row saved in saveSendMsg2DB.
        XmppRequestPool xmppRequestPool = new XmppRequestPool(SEND_MSG_WHAT,
                mHandler, new MessageSender(this, message), Integer.toString(id));
        xmppRequestPool.doRequest(xmppRequestPool);
    }

    /**
     * 获取服务器中用户信息
     */

    private void getServerInfo(int what, String toId) {
        // The user-name part of the JID must have at least three "_"-separated pieces, or indexing
        // fails; for "a_12_3", serviceId is "12" and userType is "3".
        String[] userNameSlice = XmppStringUtil.getUserNameByJid(toId).split(
                "_");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "YOUR_APP_ID");
        params.put("serviceId", userNameSlice[1]);
        params.put("userType", userNameSlice[2]);

        // Posts the parameters as JSON to getServiceInfoById; the reply reaches mHandler under the
        // code passed in.
        WebServicePool xmppRequestPool = new WebServicePool(what, mHandler,
                "json", map2Json(params), "http://ws.example",
                YYGYContants.BUY_SUBURL_MEMBER, "getServiceInfoById");
        xmppRequestPool.doRequest(xmppRequestPool);
    }

    /**
     * 保存&发送信息
     *
     * @param msgType
     */
    private void saveSendMsg2DB(int msgType, String msgContent, String urlPath) {
        // The input and both panels are cleared first, so the screen resets even before the
        // message is stored.
        mChatEditorTxt.setText("");
        ll_file.setVisibility(View.GONE);
        rel_faceChose.setVisibility(View.GONE);

        String nowStr = DateUtil.getCurDateStr();

        /**
         * 存储消息
         */
        if (itemList != null && itemList.size() > 0) {
            String findMsgTimeStr = itemList.get(itemList.size() - 1)
                    .getCreateTime(); // 取最后一条消息的时间
            if (findMsgTimeStr != null) { // 当要插入时间线时
                int timeDiffrent = DateUtil.getTimeDiffent2Min(findMsgTimeStr);
                if (timeDiffrent > 0) { // 时间差大于0时插入时间线
                    this.saveTimeLine(findMsgTimeStr);
                }
            }
        }

        XChartMsgVo chatMsg = new XChartMsgVo();
        chatMsg.setAppId("YOUR_APP_ID");

        chatMsg.setServerJid(currentChatServerJid);
        chatMsg.setServerHeadUrl(serverInfo.getRoasterHeadFace());
        chatMsg.setServerName(serverInfo.getRoasterName());
        chatMsg.setUserJid(getInfo().getUserJIDUserName());
        chatMsg.setSendType(1);
        chatMsg.setSendStatus(0);
        chatMsg.setMsgContentType(msgType);
        // For pictures the stored content is the local file path; the Base64 text in msgContent is
        // sent but not saved, so the list and resends work from the file.
        if (msgType == 2) { // 图片消息存路径
            chatMsg.setMsgContent(urlPath);
        } else {
            chatMsg.setMsgContent(msgContent);
        }
        chatMsg.setReadStatus(1);
        chatMsg.setCreateTime(nowStr);

        // 获取返回的id
        int dbMsgId = (int) RoasterMessageDao.getInstance(context)
                .saveXIMMessage(chatMsg);

        chatMsg.setId(Integer.toString(dbMsgId));
        // The row is saved with status 0, and only the copy in memory is marked 1 after the save.
        chatMsg.setSendStatus(1);

        itemList.add(chatMsg);
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
            // Selecting the last position scrolls the list to the new message.
            chatListView.setSelection(chatAdapter.getCount());
        }

        // 通知会话列表刷新
        Intent intent = new Intent();
        intent.setAction("xf_receiveMsg");
        intent.putExtra("msg", chatMsg);
        context.sendBroadcast(intent);

        // 发送消息
        sendMsg(dbMsgId, getMsg(msgType, msgContent));
    }

    private void sendMsgBroadCast(XChartMsgVo chatMsg) {
        Intent intent = new Intent();
        intent.setAction("xf_receiveMsg");
        intent.putExtra("msg", chatMsg);
        context.sendBroadcast(intent);
    }

    /**
     * Builds the XMPP message with the text as its body plus an extension carrying the content
     * type, the current time in milliseconds and the app id; picture messages also carry the width
     * and height of bmp, so bmp must be non-null for type 2.
     */
    private Message getMsg(int msgType, String msgContent) {
        Message message = new Message();
        message.setBody(msgContent);

        // 封装contentType,时间,appId给每条消息
        PacketExtension extension = null;
        if (msgType == 2) {
            // 附带图片宽高
            extension = XmppMyDefaultMsg.getMyDefaultPicMsg(
                    Integer.toString(msgType), System.currentTimeMillis() + "",
                    "YOUR_APP_ID", bmp.getWidth(), bmp.getHeight(),
                    3, null, null);
        } else {
            extension = XmppMyDefaultMsg.getMyDefaultMsg(
                    Integer.toString(msgType), System.currentTimeMillis() + "",
                    "YOUR_APP_ID", 3, null,
                    null);
        }
        message.addExtension(extension);
        return message;
    }

    /**** 图片转Base64字符串 ************/

    private String encode(String path) {
        // Decodes the file into the shared bmp field, replacing any earlier bitmap; an unreadable
        // or missing file gives null, and callers must handle that.
        bmp = BitmapFactory.decodeFile(path);
        if (bmp == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality of 50; flag 0 is Base64.DEFAULT, which
        // breaks the output into lines.
        bmp.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte[] datas = Base64.encode(baos.toByteArray(), 0);
        return new String(datas);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            // Opens the partner's detail page with the JID, its user-name part and the "isChatAct"
            // marker that flags the chat page as the source.
            case R.id.btn_right: { //跳到对方详情
                Intent intent = new Intent(this, XfPersonDetail.class);
                intent.putExtra("jid", currentChatServerJid);
                intent.putExtra("name", StringUtil.getUserNameByJid(currentChatServerJid));
                intent.putExtra("isChatAct","isChatAct");
                startActivity(intent);
            }
            break;
            case R.id.tv_send: {
                // Trimmed, non-empty text is sent as type 1. With empty text the button instead
                // hides the emoticon panel, closes the keyboard and shows the photo/camera panel.
                String content = mChatEditorTxt.getText().toString().trim();
                if (StringUtil.isNotNull(content)) { // 发送
                    this.saveSendMsg2DB(1, content, null); // 发送消息
                } else {
                    rel_faceChose.setVisibility(View.GONE);
                    if (rel_faceChose.getVisibility() == View.VISIBLE) {
                        ll_file.setVisibility(View.GONE);
                    } else {
                        PublicUtil.closeKeyBoard(this);
                        ll_file.setVisibility(View.VISIBLE);
                    }
                }

                break;
            }
            // Tapping the input hides both panels so they do not stay open under the keyboard.
            case R.id.et_sendmessage:
                ll_file.setVisibility(View.GONE);
                rel_faceChose.setVisibility(View.GONE);
                break;
            case R.id.btn_face: // 表情按钮
                PublicUtil.closeKeyBoard(this);
                ll_file.setVisibility(View.GONE);
                rel_faceChose.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_SelPic:
                PublicUtil.closeKeyBoard(this);
                ll_file.setVisibility(View.VISIBLE);
                rel_faceChose.setVisibility(View.GONE);
                break;
            // ImgUtil starts the picker or the camera; the result returns through
            // onActivityResult.
            case R.id.btn_pic:
                ImgUtil.openLocalImage(this);
                ll_file.setVisibility(View.GONE);
                break;
            case R.id.btn_camera:
                ImgUtil.openCameraImage(this);
                ll_file.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 拍照、选图或裁剪后返回事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each case gets a Uri in its own way and passes it to comPressImg: 5002 turns the
        // returned content Uri into a file Uri through its path, 5001 uses
        // ImgUtil.imageUriFromCamera, and 5003 uses ImgUtil.cropImageUri.
        switch (requestCode) {
            case 5002:
                if (intent != null) {
                    Uri originUri = intent.getData();
                    if (originUri != null) {
                        Uri uri = Uri.fromFile(new File(ImgUtil.getPath(this,
                                originUri)));
                        if (uri != null)
                            comPressImg(uri);
                    }
                }
                break;
            case 5001:
                if (ImgUtil.imageUriFromCamera != null) {
                    comPressImg(ImgUtil.imageUriFromCamera);
                }
                break;
            case 5003:
                if (ImgUtil.cropImageUri != null) {
                    comPressImg(ImgUtil.cropImageUri);
                }
                break;
        }

    }

    /**
     * Loads the picture into bmp; when decoding fails nothing more happens. Otherwise the dialog
     * is shown and ImageSaveTask runs on a new thread, receiving the activity so it can reach bmp
     * and the send path through the accessors below.
     */
    private void comPressImg(Uri targetUri) {
        bmp = ImgUtil.getBitmapFromUri(targetUri, this);

        if (bmp == null) {
            return;
        }
        loadDialog.show();
        new Thread(new ImageSaveTask(this)).start();

    }


    /**
     * @Description: 处理当前聊天对象的消息广播
     */

    protected BroadcastReceiver msgBroadCastReceiver = new ChatMessageReceiver(
            this);

    /**
     * * @Title: saveTimeLine
     * @Description: 存入timeline到数据库。
     *
     * @param lastMsgCreateTime
     */

    private void saveTimeLine(String lastMsgCreateTime) {
        // A timeline row has send type 0, content type 1, no content and the current time. It is
        // saved and listed, and the adapter refresh sits inside the try, so a missing adapter only
        // prints the error.
        try {
            XChartMsgVo chatMsg = new XChartMsgVo();
            chatMsg.setAppId("YOUR_APP_ID");
            chatMsg.setServerJid(currentChatServerJid);
            chatMsg.setUserJid(getInfo().getUserJIDUserName());
            chatMsg.setSendType(0);
            chatMsg.setMsgContentType(1);
            String nowStr = DateUtil.getCurDateStr();
            chatMsg.setCreateTime(nowStr);
            RoasterMessageDao.getInstance(context).saveXIMMessage(chatMsg);

            itemList.add(chatMsg);
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only when it is not already recycled, and the field is cleared.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
        // Clearing these application fields marks that no chat is open.
        HQCHApplication.currentChatServerJID = null;
        HQCHApplication.isChatActive = false;
        // Unregistering throws when the receiver was never registered; the empty catch lets
        // destroy carry on.
        try {
            if (msgBroadCastReceiver != null) {
                this.unregisterReceiver(msgBroadCastReceiver);
            }
        } catch (Exception e) {
        }
        // 释放handler
        if (mHandler != null) {
            // Dropping queued callbacks and messages stops pending request results from reaching
            // this destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        finish();
    }

    @Override
    public void onEmoticonTap(String iconHexCode) {
        // The tapped icon arrives as a hex code point; "1F60A" parses to 128522, above 0xFFFF, so
        // toChars gives a surrogate pair of length 2. Text that is not hex throws
        // NumberFormatException.
        int emoticonUnicode = Integer.parseInt(iconHexCode, 16);
        String emoticon = new String(Character.toChars(emoticonUnicode));

        Editable editable = mChatEditorTxt.getText();
        int curIndex = mChatEditorTxt.getSelectionEnd();
        // Inserts at the selection end, or appends when the cursor is at the end, then moves the
        // cursor past the inserted characters.
        if (curIndex < mChatEditorTxt.length()) {
            editable.insert(curIndex, emoticon);
        } else {
            editable.append(emoticon);
        }
        mChatEditorTxt.setSelection(curIndex + emoticon.length());
    }

    @Override
    public void onEmoticonDel() {
        // A down and up pair of Delete key events removes text through the EditText's own key
        // handling, the same as a keyboard backspace.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        mChatEditorTxt.dispatchKeyEvent(event);

        event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        mChatEditorTxt.dispatchKeyEvent(event);
    }


    /**
     * 点击了消息中如图片所跳转到相册浏览事件
     */

    @Override
    public void onImgClicks(int position) {

        int i = 0;

        ArrayList<String> picUrls = new ArrayList<String>();
        // Loads every picture message of this conversation from the database, and the viewer gets
        // their contents as URLs in that same order.
        ArrayList<XChartMsgVo> picList = (ArrayList<XChartMsgVo>) RoasterMessageDao.getInstance(context).getRosterHisPicList(currentChatServerJid, "YOUR_APP_ID", XmppStringUtil.getJidByName(getInfo().getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));

        for (int j = 0; j < picList.size(); j++) {
            picUrls.add(picList.get(j).getMsgContent());
        }


        // Searches from the end, down to index 1, for the picture whose content equals the tapped
        // item's; when nothing there matches, the viewer opens at index 0.
        for(int j = picList.size() - 1; j > 0 ; j--){
            if(itemList.get(position).getMsgContent().equals(picList.get(j).getMsgContent())){
                i=j;
                break;
            }
        }


        // The viewer opens only when at least one picture exists.
        if (picList != null && picList.size() > 0) {
            Intent intent = new Intent(mContext, PhotoViewPagerActivity.class);
            intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS,
                    picUrls);
            intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, i);
            startActivity(intent);
        }

    }



    /**
     * 重发按钮事件
     */
    @Override
    public void onReSendBtnClicks(int position) {

        // Resending builds a new message from the old item's content and then deletes the old row
        // by id and removes it from itemList; position must index itemList.
        XChartMsgVo item = itemList.get(position);

        if (item.getMsgContentType().intValue() == 2) { // 当重发为图片时
            // Pictures are re-encoded from their stored path, which also loads bmp for getMsg; a
            // missing file stops the resend with a toast and the old item stays.
            String picBody = encode(item.getMsgContent());
            if (picBody == null) {
                initToast("图片文件不存在");
                return;
            }
            this.saveSendMsg2DB(item.getMsgContentType(), picBody, item.getMsgContent());
        } else {
            this.saveSendMsg2DB(item.getMsgContentType(), item.getMsgContent(), item.getMsgContent());
        }
        RoasterMessageDao.getInstance(context).delMsgById(item.getId());

        itemList.remove(position);
    }

    /**
     * Refreshes the adapter, if it exists, and scrolls to the last item; helpers call it through
     * refreshChatList.
     */
    private void dataChange(){
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
            chatListView.setSelection(chatAdapter.getCount());
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onPause() {
        // isChatActive is true only between onResume and onPause.
        HQCHApplication.isChatActive = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HQCHApplication.isChatActive = true; // 激活
        // The roster row is written again on each resume using the current serverInfo.
        this.saveChatUser2DB(this.serverInfo); // 存储聊天用户信息
    }

    @Override
    public final void onXmppLogin() {
        this.tv_tip.setText("登录成功");
    }


    /*点击右边用户头像*/

    @Override
    public void clickHeadRight(int position) {
        // Tapping your own avatar opens the details for that message's user JID, adding the
        // chat-page marker.
        Intent intent = new Intent(this, XfPersonDetail.class);
        intent.putExtra("jid", itemList.get(position).getUserJid());
        intent.putExtra("name", StringUtil.getUserNameByJid(itemList.get(position).getUserJid()));
        // 标识来源为聊天页
        intent.putExtra("isChatAct","isChatAct");
        startActivity(intent);
    }

    /*点击左边他人头像*/
    @Override
    public void clickHeadLeft(int position) {

        // The partner's avatar opens details for that message's server JID, without the marker.
        Intent intent = new Intent(this, XfPersonDetail.class);
        intent.putExtra("jid", itemList.get(position).getServerJid());
        intent.putExtra("name", StringUtil.getUserNameByJid(itemList.get(position).getServerJid()));
        startActivity(intent);
    }

    /*点击添加好友*/

    @Override
    public void clickAddFriend(int position) {
        // Adding a friend always uses the current partner, whatever position is passed in.
        Intent intent = new Intent(this, XfPersonDetail.class);
        intent.putExtra("jid",currentChatServerJid);
        intent.putExtra("name",StringUtil.getUserNameByJid(currentChatServerJid));
        startActivity(intent);

    }


    // 供 unnamed 包中的处理器、监听器访问

    public static android.app.Dialog getLoadDialog(XfChatAct a) {
        // These static accessors take the activity instance, so handlers and listeners in other
        // packages can reach its private fields and steps; the getters return the live objects
        // held in the fields.
        return a.loadDialog;
    }

    public static PullDownListView getListView(XfChatAct a) {
        return a.chatListView;
    }

    public static XfChatAdapter getChatAdapter(XfChatAct a) {
        return a.chatAdapter;
    }

    public static void setChatAdapter(XfChatAct a, XfChatAdapter v) {
        a.chatAdapter = v;
    }

    public static List<XChartMsgVo> getItemList(XfChatAct a) {
        return a.itemList;
    }

    public static List<XChartMsgVo> getItemListTemp(XfChatAct a) {
        return a.itemListTemp;
    }

    public static void setItemListTemp(XfChatAct a, List<XChartMsgVo> v) {
        a.itemListTemp = v;
    }

    public static Context getActivityContext(XfChatAct a) {
        return a.context;
    }

    /**
     * Returns leftColor.
     */
    public static int getChatType(XfChatAct a) {
        return a.leftColor;
    }

    public static int getTopColor(XfChatAct a) {
        return a.rightColor;
    }

    public static RoasterInfoVo getRoasterInfo(XfChatAct a) {
        return a.serverInfo;
    }

    public static TextView getTitleView(XfChatAct a) {
        return a.tv_title;
    }

    public static void saveRoasterInfo(XfChatAct a, RoasterInfoVo info) {
        a.saveChatUser2DB(info);
    }

    public static void refreshChatList(XfChatAct a) {
        a.dataChange();
    }

    public static int getCurrentPage(XfChatAct a) {
        return a.currentPage;
    }

    public static void increasePage(XfChatAct a) {
        a.currentPage++;
    }

    public static int getTotalPage(XfChatAct a) {
        return a.totalPageCount;
    }

    public static float getPageSize(XfChatAct a) {
        return a.pageSize;
    }

    /**
     * Recomputes the message count and page count and resets currentPage to 1.
     */
    public static void initPageCount(XfChatAct a, String jid) {
        a.getPageCount(jid);
    }

    /**
     * Returns the stored message count, not the page count; getTotalPage gives the pages.
     */
    public static int getPageCount(XfChatAct a) {
        return a.dbTotalDataCount;
    }

    public static void loadMessages(XfChatAct a, int what, String jid) {
        a.getHistoryMsg(what, jid);
    }

    /**
     * Runs the full store, list, broadcast and send path; for pictures content must be the Base64
     * body and path the local file.
     */
    public static void sendChatMsg(XfChatAct a, int msgType, String content, String path) {
        a.saveSendMsg2DB(msgType, content, path);
    }

    /**
     * Replaces bmp as a side effect, since encode decodes into that field.
     */
    public static String getImageMsgContent(XfChatAct a, String path) {
        return a.encode(path);
    }

    public static String getImagePath(XfChatAct a) {
        return a.picPath;
    }

    public static void setImagePath(XfChatAct a, String v) {
        a.picPath = v;
    }

    public static Bitmap getBitmap(XfChatAct a) {
        return a.bmp;
    }

    public static void setBitmap(XfChatAct a, Bitmap v) {
        a.bmp = v;
    }

    public static ChatUiHandler getHandler(XfChatAct a) {
        return a.mHandler;
    }

    /**
     * Returns the partner's full JID, the same value used as the broadcast action.
     */
    public static String getFriendJid(XfChatAct a) {
        return a.currentChatServerJid;
    }

    public static MyChatTextView getSendButton(XfChatAct a) {
        return a.tv_send;
    }

    public static Button getMoreButton(XfChatAct a) {
        return a.btn_SelPic;
    }
}
