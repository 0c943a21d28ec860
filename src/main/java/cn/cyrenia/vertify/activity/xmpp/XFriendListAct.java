/*
 * Lists chat conversations with service accounts and keeps the chat connection going while the
 * screen is open. onCreate sets up the header, then starts the chat service or reuses it depending
 * on XMPPManager's connecting and login state. It loads the list through XmppRequestPool with
 * FriendHistoryLoader and registers a receiver that reloads the list on each "xmpp_receiveMsg"
 * broadcast that carries extras. The list also reloads in onRestart, and ChatLogDeleter removes
 * one conversation's log. Handlers and listeners outside this class read its fields and start
 * loads or deletes through the static methods at the end.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.vertify.activity.xmpp.adapter.ServerFriendsAdapter;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatLogDeleter;
import unnamed.FriendHistoryLoader;
import unnamed.FriendItemClickListener;
import unnamed.FriendItemLongClickListener;
import unnamed.FriendListHandler;
import unnamed.FriendListRefreshListener;

/**
 * 客服好友列表界面
 * 
 *
 */
@SuppressLint("HandlerLeak")
public class XFriendListAct extends XBaseAct implements OnClickListener{
	/**列表数据项*/
	private List<XChartMsgVo> itemList = new ArrayList<XChartMsgVo>();
	/**界面数据部分*/
	private Button btn_back;
	private PullDownListView listView;
	private View view_emp;
	/**
	 * Stays null until set from outside through setFriendsAdapter.
	 */
	private ServerFriendsAdapter adapter;
	
	/**获取得到好友凯门信息的What*/
	private final int GETFRIEND_WHAT=1;
	private final int DEL_CHATLOG_WHAT=2;
	private TextView tv_tip;
	private FriendListHandler myHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xservice_friendlist);

		initTopMenu();
		initWidget();
		// The message receiver is registered after initWidget, so the first load is already on its
		// way.
		regisMsgBroadcast();
	}

	private void initTopMenu(){
		RelativeLayout top=(RelativeLayout)findViewById(R.id.top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, top);
		btn_back=(Button)findViewById(R.id.back);
		btn_back.setBackgroundResource(R.drawable.top_back_btn);
		TextView tv_title=(TextView)findViewById(R.id.header_title);
		tv_title.setText("客服消息");
		btn_back.setOnClickListener(this);
	}
	
	/**
	 * 初始化小部件以及参数信息
	 */
	private void initWidget(){
		loadDialog=createLoadingDialog(R.string.wait);
		myHandler=new FriendListHandler(XFriendListAct.this);
		view_emp=findViewById(R.id.view_emp);
		tv_tip=(TextView)findViewById(R.id.tip);
		//默认开发模式，显示连接状态
		if(HQCHApplication.DEBUG){
			tv_tip.setVisibility(View.VISIBLE);
		}else{
			tv_tip.setVisibility(View.GONE);
		}
		// Shares the tip view with XBaseAct's public tv_tipMsg field.
		tv_tipMsg=tv_tip;
		listView=(PullDownListView)findViewById(R.id.fgByOrder_listView_content);
		listView.setOnItemClickListener(new FriendItemClickListener(XFriendListAct.this));
		listView.setOnItemLongClickListener(new FriendItemLongClickListener(XFriendListAct.this));
		listView.setFooterDividersEnabled(false);
		listView.setHeaderDividersEnabled(false);
		listView.onFootNodata(0, 0);
		listView.setonRefreshListener(new FriendListRefreshListener(this), true);
		
		//开启xmpp连接服务
		regisConnectBroadcast();
		// regisConnectBroadcast runs first, so status broadcasts sent after the service starts are
		// caught. If not connecting, the service starts with "连接中..."; if connecting but not
		// logged in, it is started again with "登录中..."; otherwise the tip reads "登录成功".
		if(!XMPPManager.isXmppConnecting()){
			tv_tip.setText("连接中...");
			connnectXmppService();
		}else if(XMPPManager.isXmppConnecting() && !XMPPManager.isXmppLogin()){
			 //登录中
			tv_tip.setText("登录中...");
			connnectXmppService();
		}else{//已经登录
			tv_tip.setText("登录成功");
		}
		// The list is requested whatever the connection state is.
		getServiceFriends(GETFRIEND_WHAT);
	}
	
	
	/**
	 * 获取服务号好友列表
	 * @param reqType
	 */
	private void getServiceFriends(int reqType){
		// Each call builds a new task that gets myHandler and a FriendHistoryLoader bound to this
		// activity.
		XmppRequestPool task = new XmppRequestPool(reqType, myHandler, new FriendHistoryLoader(this));
		task.doRequest(task);
	}

	/**
	 * 删除聊天记录
	 * @param reqType
	 * @param vo
	 */
	private void delServiceChatLogs(int reqType, XChartMsgVo vo){
		// Same path as a load, but the deleter gets the conversation to remove.
		XmppRequestPool task = new XmppRequestPool(reqType, myHandler, new ChatLogDeleter(this,vo));
		task.doRequest(task);
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			
			default:
				break;
		}
	}

	/**
	 * 接受数据的广播
	 */
	protected BroadcastReceiver msgBroadCastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			// Broadcasts without extras are ignored; any broadcast with extras reloads the whole
			// list, whatever it holds.
			if (bundle != null) {
				//刷新列表
				getServiceFriends(GETFRIEND_WHAT);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Unregisters the message receiver before super.onDestroy, where XBaseAct unregisters the
		// connection receiver; clearing the field keeps a repeated call from unregistering twice.
		if (msgBroadCastReceiver != null) {
			unregisterReceiver(msgBroadCastReceiver);
			msgBroadCastReceiver = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onXmppLogin() {
		// Only changes the tip text; the list is not reloaded here.
		tv_tip.setText("登录成功");
	}
	

	/**
	 * 注册广播
	 */
	private void regisMsgBroadcast(){
		IntentFilter filter=new IntentFilter();
		//定义广播关键字
		filter.addAction("xmpp_receiveMsg");
		registerReceiver(msgBroadCastReceiver, filter, RECEIVER_NOT_EXPORTED);
	}
	
	@Override
	protected void onRestart() {
		// Reloads whenever the activity comes back after being stopped, sending the request before
		// super.onRestart.
		getServiceFriends(GETFRIEND_WHAT);
		super.onRestart();
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static List<XChartMsgVo> getChatList(XFriendListAct a) {
		return a.itemList;
	}

	public static PullDownListView getListView(XFriendListAct a) {
		return a.listView;
	}

	public static View getEmptyView(XFriendListAct a) {
		return a.view_emp;
	}

	public static ServerFriendsAdapter getFriendsAdapter(XFriendListAct a) {
		return a.adapter;
	}

	public static void setFriendsAdapter(XFriendListAct a, ServerFriendsAdapter v) {
		a.adapter = v;
	}

	/**
	 * All three dialog getters return the same loadDialog, so showing or closing one acts on all
	 * of them.
	 */
	public static android.app.Dialog getLoadDialog(XFriendListAct a) {
		return a.loadDialog;
	}

	public static android.app.Dialog getDeleteDialog(XFriendListAct a) {
		return a.loadDialog;
	}

	public static android.app.Dialog getProgressDialog(XFriendListAct a) {
		return a.loadDialog;
	}

	/**
	 * All four Context getters return the same mContext.
	 */
	public static Context getAdapterContext(XFriendListAct a) {
		return a.mContext;
	}

	public static Context getLoadContext(XFriendListAct a) {
		return a.mContext;
	}

	public static Context getDeleteContext(XFriendListAct a) {
		return a.mContext;
	}

	public static Context getStartContext(XFriendListAct a) {
		return a.mContext;
	}

	public static void loadData(XFriendListAct a, int reqType) {
		a.getServiceFriends(reqType);
	}

	/**
	 * The conversation is passed through unchanged; deletes and loads report to the same
	 * myHandler.
	 */
	public static void deleteChatLog(XFriendListAct a, int reqType, XChartMsgVo vo) {
		a.delServiceChatLogs(reqType, vo);
	}
}
