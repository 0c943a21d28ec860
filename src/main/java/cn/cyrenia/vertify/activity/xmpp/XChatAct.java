/*
 * Runs a single chat screen between the signed-in user and one service account over XMPP. onCreate
 * reads the theme color, then getUserBaseInfo takes a ServerInfoVo from the intent, and initData
 * completes the server JID, fetches missing service details, builds the views, registers
 * receivers, caches the service in ServerMessageDao and loads history. The history, send and
 * service-info requests all report to the one ChatHandler, each under its own request code. An
 * outgoing text or picture is first stored in the local database, appended to itemList and
 * broadcast, and only then sent, with its database id as the request tag. The static accessors at
 * the end expose private state such as itemList, bmp and the paging counters to the helper objects
 * that are created with this activity.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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
import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.MyResizeLinearLayout;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.mcd.xmpptool.XmppMyDefaultMsg;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter.OnCellClickListener;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmojiParser;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView.OnEmoticonTapListener;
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

import unnamed.XmppMessageReceiver;
import unnamed.ChatInputWatcher;
import unnamed.ChatRefreshListener;
import unnamed.ChatItemClickListener;
import unnamed.ChatResizeListener;
import unnamed.ChatMessageLoader;
import unnamed.ChatMessageSender;
import unnamed.ChatImageSaver;
import unnamed.ChatHandler;

/**
 * 单个消息列表
 * 
 */
public class XChatAct extends XBaseAct implements View.OnClickListener,
		OnCellClickListener,OnEmoticonTapListener {
	/**
	 * Request codes handed to XmppRequestPool or WebServicePool together with mHandler, so that
	 * ChatHandler can tell which request a message on the handler answers.
	 */
	private final static int GET_HISMSG_WHAT = 1;
	private final static int SEND_PIC_WHAT = 2;
	private final static int SEND_MSG_WHAT = 3; // 文本企业消息状态回调
	private final static int GET_SERVERINFO_WHAT = 4;
	/**
	 * Holds the activity itself, so every DAO call and broadcast here uses the activity as its
	 * Context.
	 */
	private Context context = XChatAct.this;// 提供给类使用，所以使用私有就够了
	private TextView tv_his;
	private TextView tv_title;
	private TextView tv_tip;
	private Button btn_back;
	private Button btn_right;
	private Button btn_pic;
	private Button btn_camera;
	private Button btn_SelPic;// 选择图片
	private Button btn_face;

	private String picPath;// 将要发送的图片地址位置，本地压缩生成，并不存在数据库

	private String currentChatServerJid;// 当前会话Jid,与client进行区分

	/**
	 * Intent key for the ServerInfoVo. When the extra is missing or has no server JID,
	 * getUserBaseInfo ends the activity.
	 */
	public static String SERVER_INFO_PARAM = "serverInfo";
	private ServerInfoVo serverInfo; // 服务相关信息(这些信息会存在本地数据库，方便信息列表读取)

	/**
	 * Intent key for where the screen was opened from. When it is absent, initData treats the call
	 * as REQUEST_FORM_CHATLIST.
	 */
	public static String REQUEST_FROM_PARAM = "requestFrom";
	public static int REQUEST_FORM_PAGE = 1; // 模板跳转的会话页面（需要检查登录）
	public static int REQUEST_FORM_CHATLIST = 2; // 从聊天列表跳转上来的
	public static int REQUEST_FORM_NOTIFICATION = 3; // 通知跳转过来的
	public static int REQUEST_FORM_TEMPLATE = 4;// 模板点击按钮跳转（需要检查登录）

	/**
	 * Rows shown in the list, oldest first. saveSendMsg2DB and saveTimeLine append to it,
	 * onReSendBtnClick removes from it, and the helper classes reach it through getItemList.
	 */
	private List<XChartMsgVo> itemList = new ArrayList<XChartMsgVo>();

	private ChatAdapter chatAdapter;
	private MyChatTextView tv_send;
	private PullDownListView chatListView;
	private EditText mChatEditorTxt;
	private RelativeLayout rel_faceChose;// 表情
	private int currentPage = 0;// 当前数据库记录的页数
	/**
	 * Kept as a float so that the division in getPageCount is not integer division. For example,
	 * 45 stored messages give 45 / 20f = 2.25, which rounds up to 3 pages, not 2.
	 */
	private float pageSize = 20;// 数据库每次请求的数据大小
	private int dbTotalDataCount;// 数据库聊天信息总条数，只是为了显示加载更多hasmore
	private int totalPageCount;// 总共的页数
	/* 表情包 */
	private EmoticonView mEmoView;
	/* 自适应大小的linearlayout */
	private MyResizeLinearLayout ll_root;

	private LinearLayout ll_file;// 图片、相机
	private int leftColor = Color.WHITE;// 左边聊天气泡
	/**
	 * Filled in onCreate from the client's top-menu background color, before initWidget applies it
	 * to the send button.
	 */
	private int rightColor ;// 右边聊天气泡,默认参照客户端设置背景色
	/**
	 * Shared bitmap. comPressImg and encode overwrite it, getMsg reads its width and height for
	 * picture messages, and onDestroy recycles it.
	 */
	private Bitmap bmp;

	private String productId; // 产品或者服务预约id
	private String orderId; // 订单id
	/**
	 * Selects which id travels in the message extensions. Type 2 fills orderId and type 1 fills
	 * productId; the other id stays null.
	 */
	private int  idType; //  1:产品或服务预约 2：订单

	/* 处理加载数据 */
	private ChatHandler mHandler;

	/* 记录被加入chatList的历史session */
	private List<XChartMsgVo> itemListTemp;
	
	private static final int BIGGER = 1;
	private static final int SMALLER = 2;
	private static final int MSG_RESIZE = 7;

	/* 接收消息广播 */
	protected BroadcastReceiver msgBroadCastReceiver =  new XmppMessageReceiver(this);

	/**
	 * Builds mHandler before getUserBaseInfo, because initData starts requests that report to it.
	 * Computes rightColor before the views are built, because initWidget reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat);
		
		regisConnectBroadcast(); // 接受connect广播
		EmojiParser.getInstance(this);

		mHandler = new ChatHandler(this);
		
		ClientInitInfoHelpler clientInitInfoHelpler = new ClientInitInfoHelpler(XChatAct.this,"YOUR_APP_ID");
		String colorPersionCenterTopBgStr =  clientInitInfoHelpler.getTopMenuBgColor();
		rightColor = FunctionPublic.convertColor(colorPersionCenterTopBgStr);	
		
		initBaseDesplaySize();
		getUserBaseInfo();
	}

	private void getUserBaseInfo() {

		serverInfo = (ServerInfoVo) getIntent().getSerializableExtra(
				SERVER_INFO_PARAM);
		if (serverInfo == null || StringUtil.isNull(serverInfo.getServerJid())) {
			// The receiver has not been registered yet, so clearing it makes onDestroy skip
			// unregisterReceiver.
			msgBroadCastReceiver = null;
			initToast("数据初始化错误");
			finish();
			return;
		}
		serverInfo.setAppId("YOUR_APP_ID");
		// Makes the user's full JID by joining the stored XMPP user name with the application's
		// server name.
		serverInfo.setUserJid(XmppStringUtil.getJidByName(getInfo()
				.getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));
		// 设置服务预约id和订单id 设置idType
		idType = serverInfo.getIdType();
		// Any idType other than 1 or 2 leaves both productId and orderId null.
		if (idType == 2)
			orderId = serverInfo.getOrderId();
		else if (idType == 1)
			productId = serverInfo.getProductId();
		
		initData();

	}

	/**
	 * Order matters here. initWidget must run before checkXmppLogin, which writes to tv_tip, and
	 * the receivers must be registered before the history request is started.
	 */
	private void initData() {
		currentChatServerJid = XmppStringUtil.getJidByName(serverInfo
				.getServerJid(), HQCHApplication.XMPP_SERVER_NAME);
		// Publishes the open conversation in an application-wide field. onDestroy clears it again.
		HQCHApplication.currentChatServerJID = currentChatServerJid;
		// 赋值为全jid
		serverInfo.setServerJid(currentChatServerJid);

		int requestFrom = getIntent().getIntExtra(REQUEST_FROM_PARAM,
				REQUEST_FORM_CHATLIST);
		// 获取服务相关信息
		if (requestFrom == REQUEST_FORM_NOTIFICATION
				|| requestFrom == REQUEST_FORM_TEMPLATE) {

			// Opened from a notification or a template: looks for service details cached under
			// this JID.
			ServerInfoVo serverInfoVo = ServerMessageDao.getInstance(context)
					.getServerInfoByJID(currentChatServerJid);

			// A cached record exists but lacks a head image or a name, so the details are
			// requested from the server.
			if (serverInfoVo != null
					&& (serverInfoVo.getServiceHeadFace() == null || serverInfoVo
							.getServiceName() == null))
				getServerInfo(GET_SERVERINFO_WHAT, serverInfo.getServerJid());// 请求服务信息，好友名字、头像
			else if (serverInfoVo != null) {// 这个条件有消息通知跳转过来的，从消息通道的缓存对象
				// The cached record is complete, so its head image and name are copied and no
				// request is made.
				serverInfo.setServiceHeadFace(serverInfoVo.getServiceHeadFace());
				serverInfo.setServiceName(serverInfoVo.getServiceName());
			} else
				getServerInfo(GET_SERVERINFO_WHAT, serverInfo.getServerJid());
		} else {
			// Opened from the chat list or a page: a request is made only when the intent's own
			// info lacks a name or a head image.
			if (StringUtil.isNull(serverInfo.getServiceName())
					|| StringUtil.isNull(serverInfo.getServiceHeadFace()))
				getServerInfo(GET_SERVERINFO_WHAT, serverInfo.getServerJid());
		}

		// 构建控件
		initWidget();
		// 注册消息接收action广播
		regisMsgBroadcast();
		// 注册连接广播
		regisConnectBroadcast();

		// 缓存服务器相关信息
		saveChatUser2DB(serverInfo);

		// 进入聊天列表,先检查xmpp是否登录
		if (requestFrom == REQUEST_FORM_PAGE
				|| requestFrom == REQUEST_FORM_TEMPLATE) {
			// 检查xmpp登陆状态
			checkXmppLogin();
		}

		// 获取消息 ,先读取数据库
		getHistoryMsg(GET_HISMSG_WHAT, currentChatServerJid);

	}

	/**
	 * 判断是否已登陆
	 */
	private void checkXmppLogin() {

		// 自动创建账号终端号
		if (getInfo().getUserJIDUserName() == null) {
			// With no XMPP user name stored yet, connecting is what starts the automatic
			// registration.
			tv_tip.setText("自动注册中...");
			connnectXmppService();
		}
		// 自动登陆
		if (!XMPPManager.isXmppConnecting()) {
			// Three cases: not connecting yet, connecting but not logged in, or logged in. Only
			// the first two start a connect; onXmppLogin updates the tip when login later
			// succeeds.
			tv_tip.setText("聊天服务器连接中...");
			connnectXmppService();
		} else if (XMPPManager.isXmppConnecting() && !XMPPManager.isXmppLogin()) {
			tv_tip.setText("聊天登录中...");
			connnectXmppService();
		} else {
			tv_tip.setText("服务器登录成功");
		}
	}

	/**
	 * 缓存服务相关信息
	 */
	private void saveChatUser2DB(ServerInfoVo serverInfo) {
		// Runs before the service info is saved or updated, and is called with status 1 for this
		// user and server JID.
		ServerMessageDao.getInstance(context).updateMsgSendStatusByServerJid("YOUR_APP_ID",getInfo().getUserJIDUserName(), serverInfo.getServerJid(), 1);
		ServerMessageDao.getInstance(context).saveOrUpdateServerInfo(serverInfo);
	}

	/**
	 * 注册消息广播
	 */
	private void regisMsgBroadcast() {
		IntentFilter intentFilter = new IntentFilter();
		// The action is the full server JID, so only broadcasts sent under this conversation's JID
		// reach the receiver.
		intentFilter.addAction(currentChatServerJid);
		// The JID needs at least three "_" segments, or reading jids[2] throws. For example,
		// "x_7_2@host" gives "2@host" as its third part, which matches when the server name is
		// "host".
		String jids[] = currentChatServerJid.split("_");
		
		// The receiver is registered only for a service account (type 1 or 2 on this server).
		// Otherwise no message broadcast reaches this screen, and onDestroy's unregister
		// fails inside its empty catch.
		if(("1@" + HQCHApplication.XMPP_SERVER_NAME).equals(jids[2]) || ("2@" + HQCHApplication.XMPP_SERVER_NAME).equals(jids[2]) )
		registerReceiver(msgBroadCastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);	
	}

	private void initWidget() {
		// The same loading dialog is shown later by comPressImg while a picked image is processed.
		loadDialog = createLoadingDialog(R.string.loadingDialogMsg1);
		tv_tip = (TextView) findViewById(R.id.tv_tip);
		if (HQCHApplication.DEBUG)
			tv_tip.setVisibility(View.VISIBLE);
		else
			tv_tip.setVisibility(View.GONE);
		// Hands the tip view to the inherited tv_tipMsg field.
		tv_tipMsg = tv_tip;
		tv_tip.setText("服务器连接成功");
		tv_his = (TextView) findViewById(R.id.tv_his);
		btn_back = (Button) findViewById(R.id.topmenu_btn_left);
		btn_right = (Button) findViewById(R.id.topmenu_btn_right);
		tv_title = (TextView) findViewById(R.id.topmenu_tv_title);
		tv_title.setOnClickListener(this);
		
		RelativeLayout ll = (RelativeLayout) findViewById(R.id.topmenu);
    	FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,ll);
		
		
		
		tv_send = (MyChatTextView) findViewById(R.id.tv_send);
		tv_send.setBgColor(rightColor, MyChatTextView.ARRORPOS_NONE);
		mChatEditorTxt = (EditText) findViewById(R.id.et_sendmessage);

		mChatEditorTxt.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		tv_his.setOnClickListener(this);
		tv_send.setOnClickListener(this);

		tv_his.setVisibility(View.VISIBLE);
		btn_right.setVisibility(View.GONE);
		// When the name is empty the title is left unchanged here.
		if (StringUtil.isNotNull(serverInfo.getServiceName()))
			tv_title.setText(serverInfo.getServiceName());

		initListView();
		initEditText();
		initFaceWidget();

	}

	/**
	 * 初始化文字输入框
	 */
	private void initEditText() {
		mChatEditorTxt.addTextChangedListener(new ChatInputWatcher(this));

	}

	private void initListView() {
		chatListView = (PullDownListView) findViewById(R.id.chat_list);
		chatListView.setDividerHeight(0);
		// Pulling down the list loads the next page of stored messages through
		// ChatRefreshListener.
		chatListView.setonRefreshListener(new ChatRefreshListener(this),true); // 加载下一页数据
		chatListView.onFootNodata(0,0);
		chatListView.setOnItemClickListener(new ChatItemClickListener(this));
		
	}

	/**
	 * 初始化多媒体资源选择
	 */
	private void initFaceWidget() {
		// MyResizeLinearLayout reports size changes of the root layout to ChatResizeListener.
		ll_root = (MyResizeLinearLayout) findViewById(R.id.rl_chatRoot); // 加了键盘监听
		ll_root.setOnResizeListener(new ChatResizeListener(this));
		ll_file = (LinearLayout) findViewById(R.id.ll_file);

		btn_pic = (Button) findViewById(R.id.btn_picture);
		btn_camera = (Button) findViewById(R.id.btn_camera);
		btn_face = (Button) findViewById(R.id.btn_face);
		btn_SelPic = (Button) findViewById(R.id.btn_SelPicture);
		mEmoView = (EmoticonView) findViewById(R.id.view_emoticon);
		rel_faceChose = (RelativeLayout) findViewById(R.id.rel_faceChose);

		btn_camera.setOnClickListener(this);
		btn_pic.setOnClickListener(this);
		btn_SelPic.setOnClickListener(this);
		btn_face.setOnClickListener(this);
		// Passing this as the listener routes emoticon taps and deletes to onEmoticonTap and
		// onEmoticonDel.
		mEmoView.init(this, this, getResources());
	}

	/**
	 * 更新当前页和总页数
	 */
	private void getPageCount(String serverJID) {
		// Counts the stored messages for this server JID, derives the page count and resets paging
		// to page 1. An empty conversation gives 0 pages.
		dbTotalDataCount = ServerMessageDao.getInstance(context)
				.getChatMsgCount2Server(serverJID);
		totalPageCount = (int) Math.ceil(dbTotalDataCount / pageSize);
		this.currentPage = 1;
	}

	/**
	 * 获取历史消息
	 */
	private void getHistoryMsg(int reqWhat, String chatJid) {
		// ChatMessageLoader does the loading. Its result comes back to mHandler under reqWhat, and
		// the pool is passed to its own doRequest.
		XmppRequestPool requestPool = new XmppRequestPool(reqWhat, mHandler,
				new ChatMessageLoader(this, chatJid));
		requestPool.doRequest(requestPool);
	}

	/**
	 * 发送文字消息到服务器
	 */
	private void sendMsg(int newId, Message msg) {
		// The local database id goes along as a string tag, so the send result can be matched to
		// the row that saveSendMsg2DB inserted.
		XmppRequestPool requestPool = new XmppRequestPool(SEND_MSG_WHAT, mHandler,
				new ChatMessageSender(this, msg), Integer.toString(newId));
		requestPool.doRequest(requestPool);
	}

	/**
	 * 获取聊天服务相关信息
	 */
	private void getServerInfo(int reqWhat, String jid) {
		// Strips the server part of the JID and splits the user name on "_". Segment 1 is sent as
		// serviceId and segment 2 as userType, so fewer than three segments throw here.
		String serverInfos[] = XmppStringUtil.getUserNameByJid(jid).split("_");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appId", "YOUR_APP_ID");
		params.put("serviceId", serverInfos[1]);
		params.put("userType", serverInfos[2]);
		WebServicePool webServicePool = new WebServicePool(reqWhat, mHandler,
				"json",
				map2Json(params),
				"http://ws.service.example",
				YYGYContants.BUY_SUBURL_MEMBER, "getServiceInfoById");
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 将消息保存到本地,刷新列表，向connect service 发送消息
	 */
	private void saveSendMsg2DB(int msgType, String sendMessagetxt,String msgUrl) {

		// Clears the input and hides both panels, adds a timeline row when needed, saves the
		// message, shows it, broadcasts it and finally sends it.
		Intent ii = null;

		mChatEditorTxt.setText("");
		ll_file.setVisibility(View.GONE);
		rel_faceChose.setVisibility(View.GONE);

		// 插入时间
		String curDateStr = DateUtil.getCurDateStr();
		// A timeline row is added only when a previous message exists, has a createTime, and
		// DateUtil reports a positive minute difference for it.
		if (itemList != null && itemList.size() > 0) {
			String createTime = itemList.get(itemList.size() - 1).getCreateTime();
			// 与上一条消息有时间间隔时插入时间线
			if (createTime != null && DateUtil.getTimeDiffent2Min(createTime) > 0) {
				saveTimeLine(createTime);
			}
		}

		// 自建消息对象
		XChartMsgVo xMsgInfo = new XChartMsgVo();
		xMsgInfo.setAppId("YOUR_APP_ID");
		xMsgInfo.setServerJid(currentChatServerJid);
		xMsgInfo.setServerHeadUrl(serverInfo.getServiceHeadFace());
		xMsgInfo.setServerName(serverInfo.getServiceName());
		xMsgInfo.setUserJid(getInfo().getUserJIDUserName());
		// sendType 1 marks the message as outgoing, while timeline rows use 0. The row is stored
		// with sendStatus 0.
		xMsgInfo.setSendType(1);
		xMsgInfo.setSendStatus(0);
		xMsgInfo.setMsgContentType(msgType);

		// For pictures the database keeps the local file path, while sendMessagetxt (the Base64
		// image) goes only into the XMPP body built by getMsg.
		if (msgType == 2) {
			xMsgInfo.setMsgContent(msgUrl);// 图片消息保存图片路径
		} else
			xMsgInfo.setMsgContent(sendMessagetxt);
		xMsgInfo.setReadStatus(1); // 不需要未读计数，给一个字段没用
		xMsgInfo.setCreateTime(curDateStr); // 这块是本地时间，不适合用服务端返回的时间，防止机器时间出现问题，导致顺序混乱

		// The returned row id becomes the message id in the list and the tag of the send request.
		int xMsgId = (int) ServerMessageDao.getInstance(context)
				.saveXIMMessage(xMsgInfo);

		xMsgInfo.setId(Integer.toString(xMsgId));
		// Only the in-memory copy shown in the list gets status 1; the stored row keeps the 0 it
		// was saved with.
		xMsgInfo.setSendStatus(1);
		itemList.add(xMsgInfo);
		if (chatAdapter != null) {
			chatAdapter.notifyDataSetChanged();
			// Scrolls to the last row so the new message is visible.
			chatListView.setSelection(chatAdapter.getCount());
		}

		// 更新chatListAct
		ii = new Intent();
		ii.setAction("xmpp_receiveMsg");
		ii.putExtra("msg", xMsgInfo);
		context.sendBroadcast(ii);

		// getMsg must run while bmp still holds the picture being sent, because picture extensions
		// read its size.
		sendMsg(xMsgId, getMsg(msgType, sendMessagetxt));
	}

	/**
	 * 向xmpp广播 updateChatList,用于文本、图片发送成功后发送广播刷新chatList
	 */
	private void sendMsgBroadCast(XChartMsgVo xMsgInfo) {
		Intent ii = null;
		ii = new Intent();
		ii.setAction("xmpp_receiveMsg");
		ii.putExtra("msg", xMsgInfo);
		context.sendBroadcast(ii);
	}

	/**
	 * 获取发送message对象
	 */
	private Message getMsg(int msgType, String sendMessageText) {
		// The body carries either the text or the Base64 picture. The extension adds the type, the
		// current time in milliseconds, the app id, idType and both ids.
		Message msg = new Message();
		msg.setBody(sendMessageText);

		// A picture message needs a non-null bmp, or reading its width throws.
		if (msgType == 2) {// 发送图片
			/* 消息扩展包 */
			msg.addExtension(XmppMyDefaultMsg.getMyDefaultPicMsg(
					Integer.toString(msgType),
					System.currentTimeMillis() + "", "YOUR_APP_ID", bmp.getWidth(),
					bmp.getHeight(),idType,productId,orderId));
		} else { // 文本消息不需要使用图片url
			msg.addExtension(XmppMyDefaultMsg.getMyDefaultMsg(
					Integer.toString(msgType),
					System.currentTimeMillis() + "", "YOUR_APP_ID",idType,productId,orderId));
		}

		return msg;
	}


	/**
	 * 将图片文件编码为base64字符串
	 */
	private String encode(String picURL) {
		// Decoding replaces the shared bmp, so a following getMsg uses this image's size. A file
		// that cannot be decoded returns null.
		bmp = BitmapFactory.decodeFile(picURL);
		if (bmp == null)
			return null;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();

		// 将byte数组压缩成base64
		b = Base64.encode(b, Base64.DEFAULT);

		return new String(b);
	}

	@Override
	public void onClick(View v) {
		Intent ii = null;
		switch (v.getId()) {
		case R.id.topmenu_btn_left: // 返回
		{
			finish();
			return;
		}
		case R.id.btn_face: // 表情
			PublicUtil.closeKeyBoard(XChatAct.this);
			ll_file.setVisibility(View.GONE);
			rel_faceChose.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_his: // 历史记录
			ii = new Intent(mContext, XChatHistory.class);
			ii.putExtra("serviceJID", currentChatServerJid);
			ii.putExtra("serviceHeadUrl",serverInfo.getServiceHeadFace());
			startActivity(ii);
			break;
		case R.id.btn_picture: // 选择图片
			ImgUtil.openLocalImage(XChatAct.this);
			ll_file.setVisibility(View.GONE);
			break;
		case R.id.btn_SelPicture: // 选择图片
			PublicUtil.closeKeyBoard(XChatAct.this);
			ll_file.setVisibility(View.VISIBLE);
			rel_faceChose.setVisibility(View.GONE);
			break;
		case R.id.btn_camera: // 拍照
			ImgUtil.openCameraImage(this);
			ll_file.setVisibility(View.GONE);
			break;
		// The trimmed text is sent as a type-1 message. Empty input closes the keyboard and opens
		// the picture and camera panel instead.
		case R.id.tv_send: // 发送
			String msg = mChatEditorTxt.getText().toString().trim();
			if (StringUtil.isNotNull(msg))
				saveSendMsg2DB(1, msg,null);
			else { // 发送内容为空的情况下，保持键盘不变，避免输入的内容又需要重新打
				rel_faceChose.setVisibility(View.GONE);
				if (rel_faceChose.getVisibility() == View.VISIBLE)
					ll_file.setVisibility(View.GONE);
				else {
					PublicUtil.closeKeyBoard(XChatAct.this);
					ll_file.setVisibility(View.VISIBLE);
				}
			}

			break;
		case R.id.et_sendmessage:
			ll_file.setVisibility(View.GONE);
			rel_faceChose.setVisibility(View.GONE);
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri uri;
		switch (requestCode) {
		case 5002: // 本地图片
			if (data != null && data.getData() != null) {
				// Turns the picked content URI into a file path, then into a file URI, before
				// compressing.
				uri = Uri.fromFile(new File(ImgUtil.getPath(this, data.getData())));
				if (uri != null)
					comPressImg(uri);
			}
			break;
		case 5001: // 拍照
			if (ImgUtil.imageUriFromCamera != null)
				comPressImg(ImgUtil.imageUriFromCamera);
			break;
		case 5003: // 裁剪
			if (ImgUtil.cropImageUri != null)
				comPressImg(ImgUtil.cropImageUri);
			break;
		}
	}

	/**
	 * 去压缩图片
	 */
	private void comPressImg(Uri uri) {
		// The image is processed in ChatImageSaver on a new thread while loadDialog stays shown.
		bmp = ImgUtil.getBitmapFromUri(uri, XChatAct.this);
		if (bmp != null) {
			loadDialog.show();
			new Thread(new ChatImageSaver(this)).start();		

		}
	}

	/**
	 * 保存时间间隙
	 */
	private void saveTimeLine(String createTime) {
		// A timeline row has sendType 0, content type 1, no content and the current local time. It
		// is stored and appended like a message.
		XChartMsgVo xMsgInfo = null;
		try {
			xMsgInfo = new XChartMsgVo();
			xMsgInfo.setAppId("YOUR_APP_ID");
			xMsgInfo.setServerJid(currentChatServerJid);
			xMsgInfo.setUserJid(getInfo().getUserJIDUserName());
			xMsgInfo.setSendType(0);
			xMsgInfo.setMsgContentType(1);

			xMsgInfo.setCreateTime(DateUtil.getCurDateStr()); // 这块是本地时间，不适合用服务端返回的时间，防止机器时间出现问题，导致顺序混乱

			ServerMessageDao.getInstance(context).saveXIMMessage(xMsgInfo);

			itemList.add(xMsgInfo);

			// If chatAdapter is still null, the exception is caught here after the row is already
			// saved and added to the list.
			chatAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Recycling the bitmap releases its pixel memory without waiting for garbage collection.
		if(bmp!=null&&!bmp.isRecycled())
		{
			bmp.recycle();
			bmp = null;
		}
		HQCHApplication.currentChatServerJID = null;
		HQCHApplication.isChatActive = false;

		// Any failure to unregister is swallowed, for example when the receiver was never
		// registered for this JID.
		try {

			if (msgBroadCastReceiver != null)
				unregisterReceiver(msgBroadCastReceiver);
		} catch (Exception e) {
		}

		// Drops queued handler messages so that no request result reaches this activity after it
		// is destroyed.
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);

		finish();
	}

	@Override
	public final void onXmppLogin() {
		tv_tip.setText("登录成功");
	}

	@Override
	public void onEmoticonTap(String emoticonCode) {
		// The emoticon code is read as hexadecimal and turned into a code point, so a non-hex code
		// throws. A code above 0xFFFF, such as "1F600", becomes a surrogate pair of length 2.
		int unicode = Integer.parseInt(emoticonCode, 16);
		String emoticonText = new String(Character.toChars(unicode));

		Editable text = mChatEditorTxt.getText();
		int selectionEnd = mChatEditorTxt.getSelectionEnd();

		// Inserts at the cursor when it is inside the text, or appends at the end, then moves the
		// cursor past all chars of the emoticon.
		if (selectionEnd < mChatEditorTxt.length())
			text.insert(selectionEnd, emoticonText);
		else
			text.append(emoticonText);

		mChatEditorTxt.setSelection(selectionEnd + emoticonText.length());
	}

	@Override
	public void onEmoticonDel() {
		// Sends a down and an up event for the delete key, so the editor removes text just as a
		// backspace key press would.
		mChatEditorTxt.dispatchKeyEvent(new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		mChatEditorTxt.dispatchKeyEvent(new KeyEvent(
				KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}

	@Override
	public void onImgClick(int position) {
		int initPosition = 0;

		ArrayList<String> urlList = new ArrayList<String>();

		// Loads every stored picture message of this conversation from the database, which can
		// differ from the rows currently in itemList.
		ArrayList<XChartMsgVo> msgPicList = (ArrayList<XChartMsgVo>) ServerMessageDao.getInstance(context).getServerHisPicList(currentChatServerJid, "YOUR_APP_ID", XmppStringUtil.getJidByName(getInfo().getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));

		for(int i = 0;i<msgPicList.size();i++)
			urlList.add(msgPicList.get(i).getMsgContent());

		
		// Searches from the newest picture back for the tapped content. Index 0 is never compared,
		// but a miss leaves initPosition at 0, so that case opens the first picture as well.
		for(int i = msgPicList.size()-1;i>0;i--)
		{
			if(itemList.get(position).getMsgContent().equals(msgPicList.get(i).getMsgContent()))
			{
				initPosition = i;
				break;
			}
			

		}
		
		// The viewer is opened only when at least one stored picture exists.
		if (msgPicList != null && msgPicList.size() > 0) {
			Intent i = new Intent(mContext, PhotoViewPagerActivity.class);
			i.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, urlList);
			i.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, initPosition);
			startActivity(i);
		}
	}


	@Override
	public void onReSendBtnClick(int position) {
	
		// A resend stores and sends a new message, then deletes the old row. The new row is
		// appended at the end, so position still points at the old row when it is removed.
		XChartMsgVo xMsgInfo = itemList.get(position);
		// 重新发送消息
		if (xMsgInfo.getMsgContentType() == 2) {
			// A picture is re-encoded from its stored local path. A missing file shows a toast and
			// keeps the old row.
			String picBody = encode(xMsgInfo.getMsgContent());
			if (picBody == null) {
				initToast("图片文件不存在");
				return;
			}
			saveSendMsg2DB(xMsgInfo.getMsgContentType(), picBody,xMsgInfo.getMsgContent());
		} else
			saveSendMsg2DB(xMsgInfo.getMsgContentType(), xMsgInfo.getMsgContent(),xMsgInfo.getMsgContent());
		
		// 删除历史消息
		ServerMessageDao.getInstance(context).delMsgById(xMsgInfo.getId());
		itemList.remove(position);

	}
	
	/**
	 * Refreshes the list and scrolls to its last row; does nothing before the adapter is set.
	 */
	private void dataChange() {
		if (chatAdapter != null) {
			chatAdapter.notifyDataSetChanged();
			chatListView.setSelection(chatAdapter.getCount());
		}
	}
	

	@Override
	protected void onNewIntent(Intent intent) {
		// The new intent is not read, so the conversation already shown stays as it is.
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
		HQCHApplication.isChatActive = true;
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static android.app.Dialog getLoadDialog(XChatAct a) {
		return a.loadDialog;
	}

	public static ChatAdapter getChatAdapter(XChatAct a) {
		return a.chatAdapter;
	}

	public static void setChatAdapter(XChatAct a, ChatAdapter v) {
		a.chatAdapter = v;
	}

	public static PullDownListView getChatListView(XChatAct a) {
		return a.chatListView;
	}

	public static List<XChartMsgVo> getItemList(XChatAct a) {
		return a.itemList;
	}

	public static List<XChartMsgVo> getItemListTemp(XChatAct a) {
		return a.itemListTemp;
	}

	public static void setItemListTemp(XChatAct a, List<XChartMsgVo> v) {
		a.itemListTemp = v;
	}

	public static Context getContext(XChatAct a) {
		return a.context;
	}

	public static int getLeftColor(XChatAct a) {
		return a.leftColor;
	}

	public static int getRightColor(XChatAct a) {
		return a.rightColor;
	}

	public static ServerInfoVo getServerInfoVo(XChatAct a) {
		return a.serverInfo;
	}

	public static void refreshChatList(XChatAct a) {
		// Lets helpers refresh the list and scroll to its last row.
		a.dataChange();
	}

	public static int getCurrentPage(XChatAct a) {
		return a.currentPage;
	}

	public static void nextPage(XChatAct a) {
		// Advances the page counter; getPageCount resets it to 1.
		a.currentPage++;
	}

	public static int getTotalPageCount(XChatAct a) {
		return a.totalPageCount;
	}

	public static float getPageSize(XChatAct a) {
		return a.pageSize;
	}

	public static int getDbTotalDataCount(XChatAct a) {
		return a.dbTotalDataCount;
	}

	public static void fetchPageCount(XChatAct a, String serverJid) {
		// Recounts the stored messages for serverJid and resets paging to page 1.
		a.getPageCount(serverJid);
	}

	public static TextView getTvTitle(XChatAct a) {
		return a.tv_title;
	}

	public static MyChatTextView getTvSend(XChatAct a) {
		return a.tv_send;
	}

	public static Button getBtnSelPic(XChatAct a) {
		return a.btn_SelPic;
	}

	public static void saveChatUser(XChatAct a, ServerInfoVo info) {
		a.saveChatUser2DB(info);
	}

	public static String encodeImageFile(XChatAct a, String picURL) {
		return a.encode(picURL);
	}

	public static void saveSendPicMsg2DB(XChatAct a, int msgType, String text, String url) {
		// Forwards to saveSendMsg2DB for any message type, not just pictures.
		a.saveSendMsg2DB(msgType, text, url);
	}

	public static String getPicPath(XChatAct a) {
		return a.picPath;
	}

	public static void setPicPath(XChatAct a, String v) {
		a.picPath = v;
	}

	public static Bitmap getBmp(XChatAct a) {
		return a.bmp;
	}

	public static void setBmp(XChatAct a, Bitmap v) {
		// Replaces the shared bitmap that getMsg reads and onDestroy recycles.
		a.bmp = v;
	}

	public static ChatHandler getMHandler(XChatAct a) {
		return a.mHandler;
	}

	public static String getCurrentChatServerJid(XChatAct a) {
		return a.currentChatServerJid;
	}

	public static void requestServerMsg(XChatAct a, int reqWhat, String chatJid) {
		// Starts a history load for chatJid, whose result reaches mHandler under the given
		// reqWhat.
		a.getHistoryMsg(reqWhat, chatJid);
	}
}
