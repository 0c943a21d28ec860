/*
 * Keeps an XMPP chat session alive in the background and turns incoming chat stanzas into stored
 * messages, broadcasts and notifications. Each start runs init, which registers the user through a
 * web service when no JID user name is known and otherwise logs in. Every request reports back to
 * myHandler under a WHAT_* task id. Incoming chat messages reach receiveMsg, which routes by the
 * third underscore-separated part of the sender JID: "0" goes to doChatMsg2, which stores through
 * RoasterMessageDao, and anything else goes to doChatMsg, which stores through ServerMessageDao.
 * The public static methods at the end let the listener, filter, receiver and task classes call
 * private members and read the per-message fields that doChatMsg2 leaves behind.
 */
package cn.cyrenia.vertify.activity.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.xf.XfHandleNewFriend;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.XmppRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.w3c.dom.Node;

import unnamed.XChatStanzaListener;
import unnamed.XChatMessageFilter;
import unnamed.OfflineMessageRequest;
import unnamed.XmppLoginRequest;
import unnamed.SaveApplyFriendTask;
import unnamed.XChatStatusReceiver;
import unnamed.XChatServiceHandler;

public class XChatService extends Service{
	private Context mContext;
	
	private StanzaFilter stanzaFilter;
	private StanzaListener stanzaListener;
	/**
	 * Passed to every request pool together with a WHAT_* task id, so one handler receives the
	 * results of login, registration and offline-message requests.
	 */
	private XChatServiceHandler myHandler = new XChatServiceHandler(this, null);
	protected ClientPersionInfo info;
	private NotificationManager myNotiManager;
	/**
	 * Server-message and friend-request notifications share id 0, so each replaces the one before;
	 * roster messages use id 1, so they keep their own slot.
	 */
	private static final int NOTIF_CONNECTED = 0;
	private static final int NOTIF_CONNECTED1 = 1;
	
	/** 是否在注册jabber */
	private boolean isReging = false;
	
	/**
	 * Task ids handed to the request pools; reConnect posts WHAT_RECONNECT_XMPP straight to
	 * myHandler instead.
	 */
	private static final int WHAT_LOGIN_XMPP = 1;//登录xmpp
	private static final int WHAT_RECONNECT_XMPP = 2;//重连
	private static final int WHAT_REGI_XMPP = 3;//注册xmpp
	private static final int WHAT_GETOFFLINE_MSG = 4;//获取离线消息
	
	//重连广播接受者
	private BroadcastReceiver receiverReconnect = new XChatStatusReceiver(this); 
	/**
	 * Guards against registering receiverReconnect twice, since init runs on every start command;
	 * onUnbind clears it.
	 */
	private boolean isReceiverRegistered = false;
	//是否登录中
	public static boolean isLogining = false;
	/** 消息时间 */
	private String delayTime;
	/** 消息结构体 */
	private Node delayItem;
	/**
	 * Like delayTime and delayItem, read and written only through the static accessors below; this
	 * class never uses them itself.
	 */
	private String offlineTime;
	private Node offlineItem;
	
	/** 消息来自（发消息方） */
	private String fromJID;
	/** 消息接收方 */
	private String toJID;
	/** 请求验证内容（添加好友使用） */
	private String validate;
	/** 消息呢称 （添加好友使用） */
	private String nickName;
	/** 好友头像 （添加好友使用） */
	private String headUrl;
	
	/**
	 * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, so only in-app
	 * "xmpp_connecting" intents reach the receiver.
	 */
	private void regisBroadcast() {
		if (isReceiverRegistered)
			return;
		isReceiverRegistered = true;
		IntentFilter mFilter=new IntentFilter();
		mFilter.addAction("xmpp_connecting");
		registerReceiver(receiverReconnect, mFilter, RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Kept so that the DAO calls, getInfo and the toasts all use the service as their context.
		this.mContext = this;
	}
	
	@Override
	@SuppressLint("NewApi")
	public int onStartCommand(Intent intent,int flags,int startId)
	{
		// Runs on every startService call, so repeated starts re-check the connection and rebuild
		// the listener pair.
		init();
		return  super.onStartCommand(intent,flags,startId);
	}
    private void init(){
		// A login or registration starts when the connection is either not up or not logged in;
		// with no user id, nothing is requested. Registration is chosen only when no JID user name
		// is stored and no registration is already running.
		if (!XMPPManager.isXmppConnecting()||!XMPPManager.isXmppLogin())  {
			if(getInfo().getUserId()!=null){
				if (getInfo().getUserJIDUserName() == null && !isReging) { 
					xmppReg(WHAT_REGI_XMPP);//未注册，注册后登录
				}else{
					xmppLogin(WHAT_LOGIN_XMPP);
				}
			}
		}
		if (myNotiManager == null) {
			this.myNotiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		}
		// Fresh instances on each init; addPacketListeners attaches whichever pair is current at
		// the time it is called.
		stanzaListener=new XChatStanzaListener(this);
		stanzaFilter=new XChatMessageFilter(this);
		//注册广播接收者
		regisBroadcast();
    	
    }
  
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	

	/**
	 * 获取当前最新的离线消息
	 */
	private void getOffLineMsg(int taskId){
	XmppRequestPool xReq = new XmppRequestPool(taskId, myHandler, new OfflineMessageRequest(this));
    xReq.doRequest(xReq);
	}
	
	/**
	 * 登陆XMPP
	 */
	private void xmppLogin(int taskId) {
		if (isLogining) {
			return;
		}
         // The flag is set before the request goes out, so a second call made while the request
         // runs returns early.
         XmppRequestPool xReq = new XmppRequestPool(taskId, myHandler, new XmppLoginRequest(this));
         isLogining = true;
           xReq.doRequest(xReq);
    }
	
	/** 注册xmpp */
	private void xmppReg(int taskId) {
		// The parameters are serialized to JSON and sent as the "userRegister" call; the reply
		// comes back to myHandler under taskId.
		Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", getInfo().getUserId());
        param.put("userType", 0);
        param.put("appId", "YOUR_APP_ID");
		WebServicePool vertifyPool = new WebServicePool(taskId, myHandler, "json", PublicUtil.map2Json(param), 
				"http://ws.chat-service.example", YYGYContants.XMPP_MEG, "userRegister");
		vertifyPool.doRequest(vertifyPool);
	}

	private void addPacketListeners(){
		// Clears all ack listeners and predicates, and removes stanzaListener before adding it
		// again, so the same listener is never attached twice. A failure to add is only logged.
		XMPPManager.getInstance().getConnection().removeAllStanzaIdAcknowledgedListeners();
		 XMPPManager.getInstance().getConnection().removeAllStanzaAcknowledgedListeners();
		 XMPPManager.getInstance().getConnection().removeAllRequestAckPredicates();

		 XMPPManager.getInstance().getConnection().removeSyncStanzaListener(stanzaListener);
         try {
        	 XMPPManager.getInstance().getConnection().addSyncStanzaListener(stanzaListener, stanzaFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 处理接收到的消息
	 * */
	private void receiveMsg(Message msg){
		String type = msg.getType().toString();
		msg.getExtension("urn:xmpp:delay");
		// Stanzas of any type other than "chat" are ignored.
		if(type.equals("chat")){
			String toJid = XmppStringUtil.getUserJidByFrom(msg.getFrom());
			if (toJid == null)
				return;
			// Example: for the JID "a_b_0@host", splitting on "_" gives ["a", "b", "0@host"], and
			// splitting the third part on "@" yields "0", so the message goes to doChatMsg2.
			// "a_b_17@host" yields "17" and goes to doChatMsg. A JID with fewer than three parts
			// is dropped.
			String[] jidParts = toJid.split("_");
			if (jidParts.length < 3)
				return;
			String[] nameParts = jidParts[2].split("@");
			if (nameParts.length == 0)
				return;
			String mToJid = nameParts[0];
			/** 由于一个jid表示两种消息（1 普通聊天，2  好友等内容） 根据第三位特殊标识来区分 好友等信息为0 */
			if("0".equals(mToJid))
				doChatMsg2(msg);
			else
				doChatMsg(msg);
		}
	}
	
	
	
	/**
	 * Returns true only when the extension exists and its msgType parses as an int; a missing
	 * value makes parseInt throw NumberFormatException. Callers rely on this to parse msgType
	 * again without a try block.
	 */
	private static boolean isValidMsgType(DefaultExtensionElement item) {
		if (item == null)
			return false;
		try {
			Integer.parseInt(item.getValue("msgType"));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	private void doChatMsg(Message msg){
		
		// Messages whose body StringUtil.isNull rejects are dropped before any parsing.
		if (StringUtil.isNull(msg.getBody()))
				return;
		
		DefaultExtensionElement item = (DefaultExtensionElement) msg.getExtension("cyrenia:msg");
		if (!isValidMsgType(item))
			return;
		
		//消息来自
		String msgFrom = XmppStringUtil.getUserJidByFrom(msg.getFrom());
		String msgTo = XmppStringUtil.getUserJidByFrom(msg.getTo());
		
		// Cannot throw here, because isValidMsgType has already parsed the same value.
		int msgtype	= Integer.parseInt(item.getValue("msgType"));
				
		ServerInfoVo serverInfo = new ServerInfoVo();
		serverInfo.setServerJid(msgFrom);
		
		XChartMsgVo mSingleMsg = new XChartMsgVo();	
		mSingleMsg.setUserJid(msgTo);
		mSingleMsg.setServerJid(msgFrom);
		mSingleMsg.setAppId("YOUR_APP_ID");
		mSingleMsg.setMsgContentType(msgtype);
		mSingleMsg.setMsgContent(msg.getBody());
		// Received messages default to send type 2; a message from the user's own JID is changed
		// to send type 1 with send status 2 below.
		mSingleMsg.setSendType(2);
		mSingleMsg.setCreateTime(DateUtil.getCurDateStr());
		
		// Messages whose sender equals their receiver are skipped entirely.
		if ((msg.getBody() != null) && !msgFrom.equals(msgTo)) {
		
				// For the user's own JID the record's user and server JIDs are swapped, but on
				// this path it is neither stored nor broadcast.
				if(msgFrom.equals(XmppStringUtil.getJidByName(getInfo().getUserJIDUserName(),HQCHApplication.XMPP_SERVER_NAME)))//服务器自己发的(不回发广播接收者)
				{
					mSingleMsg.setUserJid(msgFrom);
					mSingleMsg.setServerJid(msgTo);
					mSingleMsg.setSendStatus(2);
					mSingleMsg.setSendType(1);
					
				}else{//其他人发的
					ServerMessageDao dao = ServerMessageDao.getInstance(mContext);
					
					// If the latest stored message from this sender has a time and
					// DateUtil.getTimeDiffent2Min returns a positive value for it, a timeline
					// entry is saved and broadcast first, so it comes before the new message.
					XChartMsgVo lastMsg = dao.getLatestMessageByFrom(msgTo,msgFrom);
					if(lastMsg!=null){
						
						String tempTime =lastMsg.getCreateTime();
						if(tempTime!=null){
							long disTime = DateUtil.getTimeDiffent2Min(tempTime);
							if (disTime > 0) {
								XChartMsgVo TimelineVo=saveTimeLine(tempTime,msgFrom);
								if(TimelineVo!=null){
									//通知listview进行刷新
									XmppMethod.sendMsgBoradCast(mContext, msgFrom, TimelineVo);
								}
							}
						}
					}
					
					// The message is marked read (1) only when the chat screen is active and
					// showing this sender; otherwise it stays unread (0) and a notification is
					// raised.
					if ((HQCHApplication.currentChatServerJID != null)
							&& (HQCHApplication.currentChatServerJID.equals(msgFrom))
							&& HQCHApplication.isChatActive) {// 聊天界面开着
						mSingleMsg.setReadStatus(1);
						
					} else {// 聊天界面关闭了																						
						mSingleMsg.setReadStatus(0);

						
						showNotification(R.drawable.ic_launcher, "新消息", msg.getBody(), serverInfo,
								XChatAct.class);
					}
					// The message is saved before the two broadcasts go out: one addressed to the
					// sender's JID, and one with the action "xmpp_receiveMsg".
					ServerMessageDao.getInstance(mContext).saveXIMMessage(mSingleMsg);
					
					//消息接收广播
					XmppMethod.sendMsgBoradCast(mContext, msgFrom, mSingleMsg);
					XmppMethod.sendMsgBoradCast(mContext, mSingleMsg, "xmpp_receiveMsg");
				}
		}
	}
	
	 //处理收到的消息函数（不包括离线消息)
	 //1 解析消息
	 //2 根据消息中做出不同的处理，构造消息实体（包括通知，广播等）
	 private void doChatMsg2(Message msg) {
		
		 if (StringUtil.isNull(msg.getBody()))
			 return;
			
			DefaultExtensionElement item = (DefaultExtensionElement) msg
					.getExtension("cyrenia:msg");
			if (!isValidMsgType(item))
				return;
			
			//消息来自
			this.fromJID = XmppStringUtil.getUserJidByFrom(msg.getFrom());
			this.toJID = XmppStringUtil.getUserJidByFrom(msg.getTo());
			
			int msgtype	= Integer.parseInt(item.getValue("msgType"));
			this.nickName = item.getValue("friendName");
			this.validate = item.getValue("validate");
			this.headUrl  = item.getValue("headUrl");
			RoasterInfoVo roasterInfo = new RoasterInfoVo();
			roasterInfo.setRoasterJid(fromJID);
			
			XChartMsgVo mSingleMsg = new XChartMsgVo();	
			mSingleMsg.setUserJid(toJID);
			mSingleMsg.setServerJid(fromJID);
			mSingleMsg.setAppId("YOUR_APP_ID");
			mSingleMsg.setMsgContentType(msgtype);
			mSingleMsg.setMsgContent(msg.getBody());
			mSingleMsg.setCreateTime(DateUtil.getCurDateStr());
		 
			// Types 4, 5 and 6 carry over as the send type, type 7 is handled separately and
			// returns, and every other type becomes send type 2.
			if (msgtype == 4) // 接受到订阅请求
			{
				mSingleMsg.setSendType(4);
				
			} else if (msgtype == 5) // 添加好友请求被拒绝
			{
				mSingleMsg.setSendType(5);
				
			} else if (msgtype == 6) // 添加好友请求被同意
			{
				// On an accepted request, the sender is saved or updated as a roster entry, using
				// the name and avatar taken from the extension.
				mSingleMsg.setSendType(6);
				
				
				//添加进数据库
				RoasterInfoVo rosterInfo = new RoasterInfoVo();
				rosterInfo.setAppId("YOUR_APP_ID");
				rosterInfo.setRoasterJid(fromJID);
				rosterInfo.setUserJid(toJID);
				
				rosterInfo.setRoasterHeadFace(this.headUrl);
				rosterInfo.setRoasterName(this.nickName);
				
				RoasterMessageDao.getInstance(XChatService.this).saveOrUpdateRosterInfo(rosterInfo);
				
			} else if (msgtype == 7) { // 返回我的好友信息(这里的消息是系统消息，来自server)
				//把请求添加好友的用户保存到数据库中
				SaveApplyFriendTask saveApplyTask = new SaveApplyFriendTask(this); 
				new Thread(saveApplyTask).start();	//直接启线程了
				
				sendBroadCasts(XChatService.this);
				return;
			} else {
				mSingleMsg.setSendType(2);
			}
			
			if ((msg.getBody() != null) && !fromJID.equals(toJID)) {
				// Unlike doChatMsg, a message from the user's own JID ends processing here.
				if(fromJID.equals(XmppStringUtil.getJidByName(getInfo().getUserJIDUserName(),HQCHApplication.XMPP_SERVER_NAME)))//服务器自己发的(不回发广播接收者)
				{
					return;
				}

				//计算时间差，显示时间线
				RoasterMessageDao dao = RoasterMessageDao.getInstance(mContext);
				
				// Same timeline rule as doChatMsg, but both the lookup and the save go through
				// RoasterMessageDao.
				XChartMsgVo lastMsg = dao.getLatestMessageByFrom(toJID,fromJID);
				if(lastMsg!=null){
					
					String tempTime =lastMsg.getCreateTime();
					if(tempTime!=null){
						long disTime = DateUtil.getTimeDiffent2Min(tempTime);
						if (disTime > 0) {
							XChartMsgVo TimelineVo = saveTimeLine2(tempTime, fromJID);
							if(TimelineVo!=null){
								XmppMethod.sendMsgBoradCast(mContext, fromJID, TimelineVo);
							}
						}
					}
				}
				
				if ((HQCHApplication.currentChatServerJID != null)
						&& (HQCHApplication.currentChatServerJID.equals(fromJID))
						&& HQCHApplication.isChatActive) {// 聊天界面开着
					mSingleMsg.setReadStatus(1);

				} else {// 聊天界面关闭了																					
					mSingleMsg.setReadStatus(0);
					// Passes msgtype so that showNotification2 can swap the collapsed text for
					// type 2.
					showNotification2(R.drawable.ic_launcher, "新消息", msg.getBody(), roasterInfo,
							XfChatAct.class,msgtype);
				}

				RoasterMessageDao.getInstance(mContext).saveXIMMessage(mSingleMsg);
				
				//消息接收广播
				XmppMethod.sendMsgBoradCast(mContext, fromJID, mSingleMsg);
				XmppMethod.sendMsgBoradCast(mContext, mSingleMsg, "xf_receiveMsg");
            }
			
	 }
	
	/**
	 * 模拟系统通知
	 * @param icon
	 * @param tickerText
	 * @param content
	 * @param serverJID
	 * @param activityToStart 打开的页面
	 */
	private void showNotification(int icon, final String tickerText, final String content, ServerInfoVo serverJID,
			Class<? extends Activity> activityToStart) {
		// The custom layout shows the title and the body; the builder also sets the same title and
		// text for the standard view.
		RemoteViews rviews_start = new RemoteViews(getPackageName(), R.layout.dialog_info);

		rviews_start.setTextViewText(R.id.showTitle, tickerText);
    	rviews_start.setTextViewText(R.id.showContent, content);

        Intent i = new Intent(this, activityToStart);
        i.putExtra(XChatAct.SERVER_INFO_PARAM,serverJID);
        i.putExtra(XChatAct.REQUEST_FROM_PARAM,XChatAct.REQUEST_FORM_NOTIFICATION);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, each new notification replaces the extras
        // of the previous pending intent, so a tap opens the most recent sender. FLAG_IMMUTABLE is
        // required on newer Android versions.
        PendingIntent startIntent = PendingIntent.getActivity(this, 0,i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); 

		Notification mNotification = new NotificationCompat.Builder(
				getApplicationContext())
				.setSmallIcon(R.drawable.ic_launcher)
				.setContent(rviews_start)
				.setContentIntent(startIntent)
				.setNumber(0).setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true).setContentTitle(tickerText)
				.setContentText(content).build();

		myNotiManager.notify(NOTIF_CONNECTED, mNotification);
	}
	
	private void showNotification2(int icon, final String tickerText, final String content, RoasterInfoVo roasterInfo,
			Class<? extends Activity> activityToStart,int msgType) {
		RemoteViews rviews_start = new RemoteViews(getPackageName(), R.layout.dialog_info);

		rviews_start.setTextViewText(R.id.showTitle, tickerText);
    	rviews_start.setTextViewText(R.id.showContent, content);

        Intent i = new Intent(this, activityToStart);
        i.putExtra(XfChatAct.SERVER_INFO_PARAM,roasterInfo);
        i.putExtra(XfChatAct.REQUEST_FROM_PARAM,XfChatAct.REQUEST_FORM_NOTIFICATION);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent startIntent = PendingIntent.getActivity(this,0, i,
                  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); 

        String contentStr = content;
        // For msgType 2 only the collapsed text becomes the fixed label; the RemoteViews above
        // still holds the raw body.
        if(msgType == 2){
        	contentStr = "图片";
        }
		Notification mNotification = new NotificationCompat.Builder(
				getApplicationContext())
				.setSmallIcon(R.drawable.ic_launcher)
				.setContent(rviews_start)
				.setContentIntent(startIntent)
				.setNumber(112).setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true).setContentTitle(tickerText)
				.setContentText(contentStr).build();

		myNotiManager.notify(NOTIF_CONNECTED1, mNotification);
	} 
	
	@Override
	public void onDestroy() {
		// A failure while disconnecting is only logged, so the receiver is still unregistered and
		// the alarm still cancelled.
		try {
			if (XMPPManager.getInstance().getConnection() != null) {
				
				XMPPManager.getInstance().disonnection();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//注销广播
		if(receiverReconnect != null)
			unregisterReceiver(receiverReconnect);
	     stopAlarm(XChatService.class);
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		unregisterReceiver(receiverReconnect);
		// Reset so that the next init registers the receiver again.
		isReceiverRegistered = false;
		return super.onUnbind(intent);
	}

	/**
	 * Created lazily on first use and then cached; later calls return the same instance.
	 */
	public ClientPersionInfo getInfo() {
		if (info == null) {
			info = new ClientPersionInfo(mContext);
		}
		return info;
	}
	

	/**
	 * Sends a "xmpp_login" broadcast with the status as an int extra; the helper classes call it
	 * through broadcastLoginStatus.
	 */
	private void sendLoginBroadCase(int statuNow) {
		Intent intent = new Intent();
		intent.setAction("xmpp_login");
		intent.putExtra("status", statuNow);
		sendBroadcast(intent);
	}

	protected void initToast(String info) {
		Toast.makeText(mContext, info, Toast.LENGTH_LONG).show();
	}

	
	
	
	private void reConnect() {
		// Posts WHAT_RECONNECT_XMPP to myHandler after 5 * 1000 ms, which is 5 seconds. Each call
		// queues another message, so two calls lead to two reconnect attempts.
		myHandler.sendEmptyMessageDelayed(WHAT_RECONNECT_XMPP, 5 * 1000);
	}


	
	

	/**
	 * Builds a timeline entry with send type 0, content type 1 and the current time, and saves it
	 * through ServerMessageDao. It returns null when saving throws, so the caller skips the
	 * broadcast.
	 */
	private XChartMsgVo saveTimeLine(String timeStr , String serverJid){
	
		XChartMsgVo mSingleMsg = null;
		try {
				mSingleMsg = new XChartMsgVo();
				mSingleMsg.setAppId("YOUR_APP_ID");
				mSingleMsg.setServerJid(serverJid);
				mSingleMsg.setUserJid(getInfo().getUserJIDUserName());
				mSingleMsg.setSendType(0);
				mSingleMsg.setMsgContentType(1);
				mSingleMsg.setCreateTime(DateUtil.getCurDateStr());
				ServerMessageDao.getInstance(this).saveXIMMessage(mSingleMsg);
				
		
		} catch (Exception e) {
			mSingleMsg = null;
			e.printStackTrace();
		}
		return mSingleMsg;
	
	}
	
	/**
	 * Same as saveTimeLine, but stores the entry through RoasterMessageDao for the roster path.
	 */
	private XChartMsgVo saveTimeLine2(String timeStr , String serverJid){
		XChartMsgVo mSingleMsg = null;
		try {
				mSingleMsg = new XChartMsgVo();
				mSingleMsg.setAppId("YOUR_APP_ID");
				mSingleMsg.setServerJid(serverJid);
				mSingleMsg.setUserJid(getInfo().getUserJIDUserName());
				mSingleMsg.setSendType(0);
				mSingleMsg.setMsgContentType(1);
				mSingleMsg.setCreateTime(DateUtil.getCurDateStr());
				RoasterMessageDao.getInstance(this).saveXIMMessage(mSingleMsg);
		
		} catch (Exception e) {
			mSingleMsg = null;
			e.printStackTrace();
		}
		return mSingleMsg;
	
	}
	
	
	/**
	 *添加jid到黑名单
	 * @param serverJid
	 */
	public XChartMsgVo addToBlackList(String serverJid){
			// Stores a marker record whose createTime holds a label instead of a date. There is no
			// try block, so a failure while saving reaches the caller.
			XChartMsgVo mSingleMsg = null;
			mSingleMsg = new XChartMsgVo();
			mSingleMsg.setAppId("YOUR_APP_ID");
			mSingleMsg.setServerJid(serverJid);
			mSingleMsg.setUserJid(getInfo().getUserJIDUserName());
			mSingleMsg.setSendType(0);
			mSingleMsg.setMsgContentType(1);
			mSingleMsg.setCreateTime("已经被拉黑");
			RoasterMessageDao.getInstance(this).saveXIMMessage(mSingleMsg);
			return mSingleMsg;
		}

	public void stopAlarm(Class<?> clazz) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(mContext.getApplicationContext(), clazz);
        // cancel matches alarms by an equivalent intent for the same component with request code
        // 0, so only alarms scheduled that way for clazz are removed.
        PendingIntent alarmPendingIntent = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(alarmPendingIntent);
    }

	
	/**
	 * Opens XfHandleNewFriend with the sender and the text. Request code 1 with
	 * FLAG_CANCEL_CURRENT discards any earlier pending intent. Because it uses id 0, it replaces a
	 * showNotification notification and can be replaced by one.
	 */
	private void sendNotifycation(String msg, int icon, String fromJid) {
		String title = "您有新的好友请求消息!";
	
		Intent service = new Intent(mContext, XfHandleNewFriend.class);
		service.putExtra("fromJid", fromJid);
		service.putExtra("msg", msg);
		
		PendingIntent pi = PendingIntent.getActivity(mContext, 1, service,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new NotificationCompat.Builder(mContext)
				.setSmallIcon(icon).setTicker("新的好友请求消息")
				.setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND)
				.setContentTitle(title).setContentText("点击处理").setContentIntent(pi).build();
		
		myNotiManager.notify(NOTIF_CONNECTED, notification);
	}
	
	/**
	 * Sends an "xf_add_friend" broadcast with no extras.
	 */
	private static void sendBroadCasts(Context context) {
		Intent actionIntent = new Intent();
		actionIntent.setAction("xf_add_friend");
		context.sendBroadcast(actionIntent);
	}

	// 供 unnamed 包中的监听器、任务访问
	public static void runInit(XChatService s) {
		s.init();
	}

	public static void broadcastLoginStatus(XChatService s, int status) {
		s.sendLoginBroadCase(status);
	}

	public static void requestOfflineMsg(XChatService s, int taskId) {
		s.getOffLineMsg(taskId);
	}

	public static void runAddPacketListeners(XChatService s) {
		s.addPacketListeners();
	}

	/**
	 * Sets isReging to the given value, which may be true or false.
	 */
	public static void clearRegingFlag(XChatService s, boolean reging) {
		s.isReging = reging;
	}

	public static void loginXmpp(XChatService s, int taskId) {
		s.xmppLogin(taskId);
	}

	public static void receiveMsg2(XChatService s, Message msg) {
		s.receiveMsg(msg);
	}

	public static void delayReconnect(XChatService s) {
		s.reConnect();
	}

	/**
	 * These accessors give the helper classes shared delay and offline state that survives between
	 * their calls.
	 */
	public static Node getOfflineItem(XChatService s) {
		return s.offlineItem;
	}

	public static void setOfflineItem(XChatService s, Node item) {
		s.offlineItem = item;
	}

	public static String getOfflineTime(XChatService s) {
		return s.offlineTime;
	}

	public static void setOfflineTime(XChatService s, String time) {
		s.offlineTime = time;
	}

	public static Node getDelayItem(XChatService s) {
		return s.delayItem;
	}

	public static void setDelayItem(XChatService s, Node item) {
		s.delayItem = item;
	}

	public static String getDelayTime(XChatService s) {
		return s.delayTime;
	}

	public static void setDelayTime(XChatService s, String time) {
		s.delayTime = time;
	}

	public static void handleRosterMsg(XChatService s, Message msg) {
		s.doChatMsg2(msg);
	}

	public static void handleServerMsg(XChatService s, Message msg) {
		s.doChatMsg(msg);
	}

	public static Context getContext(XChatService s) {
		return s.mContext;
	}

	/**
	 * Returns the value left by the latest doChatMsg2 call that got past validation, or null if
	 * none has run.
	 */
	public static String getFromJID(XChatService s) {
		return s.fromJID;
	}

	public static String getToJID(XChatService s) {
		return s.toJID;
	}

	public static String getNickName(XChatService s) {
		return s.nickName;
	}

	public static String getValidate(XChatService s) {
		return s.validate;
	}

	public static String getHeadUrl(XChatService s) {
		return s.headUrl;
	}

	public static void sendFriendNotification(XChatService s, String msg, int icon, String fromJid) {
		s.sendNotifycation(msg, icon, fromJid);
	}
}
