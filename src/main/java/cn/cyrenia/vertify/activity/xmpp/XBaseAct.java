/*
 * Base for activities that start and stop the chat service XChatService and listen for its
 * connection broadcasts. Subclasses call connnectXmppService to start the service, call
 * regisConnectBroadcast to register receiverReconnect for the "xmpp_connecting" and "xmpp_login"
 * actions, and implement onXmppLogin; onDestroy unregisters that receiver.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.service.XChatService;

import unnamed.XmppStatusReceiver;

/**
 * xmpp服务基类，如果需要处理xmpp登录以及xmpp断开连接，继承自此页面
 *
 */
public abstract class XBaseAct extends BaseAct {
	
	/**
	 * xmpp重连广播接收器
	 */
	private BroadcastReceiver receiverReconnect=new XmppStatusReceiver(XBaseAct.this);

	public TextView tv_tipMsg;
	/**
	 * 启动xmpp服务
	 */
	protected void connnectXmppService(){
		Intent intent=new Intent(XBaseAct.this, XChatService.class);
		startService(intent);
	}
	/**
	 * 销毁xmpp服务
	 */
	protected void disConnnectXmppService(){
		Intent intent=new Intent(XBaseAct.this, XChatService.class);
		stopService(intent);
	}
	/**
	 * 注册网络重连广播
	 */
	protected void regisConnectBroadcast(){
		IntentFilter filter=new IntentFilter();
		//定义广播关键字
		filter.addAction("xmpp_connecting");
		filter.addAction("xmpp_login");
		// Registered as not exported, so broadcasts from other apps cannot reach
		// receiverReconnect.
		registerReceiver(receiverReconnect, filter, RECEIVER_NOT_EXPORTED);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiverReconnect!=null){
			unregisterReceiver(receiverReconnect);
		}
	}
	/**
	 * 此回调方法，表示xmpp已经登录成功
	 */
	public abstract void onXmppLogin();

}
