/*
 * Shows the chat conversation list beneath a header of shortcut rows (friend circle, city forum,
 * offers, nearby services, search), with pull-to-refresh. Chat history is loaded through
 * XmppRequestPool running LoadChatHistoryTask, and deletion through DeleteChatLogTask, both
 * reporting to MsgHandler. Handlers and listeners in other classes reach the message list,
 * adapter, loading dialog, no-network text view and user info through the static accessors at the
 * end. A receiver for "xf_receiveMsg" is registered in onCreateView and unregistered in onDestroy.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;
import cn.cyrenia.mcd.widget.PullableAndAutomoreSwipListView;
import cn.cyrenia.vertify.activity.xmpp.adapter.MsgFragmentAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeleteChatLogTask;
import unnamed.LoadChatHistoryTask;
import unnamed.MsgItemClickListener;
import unnamed.MsgItemRightClickListener;
import unnamed.MsgHandler;
import unnamed.MsgRefreshListener;
import unnamed.MsgRefreshReceiver;
import unnamed.MsgTouchConsumer;
import unnamed.MsgTouchListener;

public class MsgFragment extends Fragment {
	private PullableAndAutomoreSwipListView listview;
	private View view;
	private PullToRefreshLayoutforAutoMoreSwipe ptrl;
	private LinearLayout ll_search;
	private LinearLayout ll_root1, ll_root2, ll_root3, ll_root4;
	private MsgFragmentAdapter adapter;
	private View line_tieba, line_service, line_msg;
	private TextView noNetTView;

	private MsgHandler myHandler;
	/**
	 * Request flags: 1 loads the chat history, 2 deletes one conversation's log.
	 */
	private final int GETFRIEND_LIST = 1;
	private final int DEL_CHAT = 2;
	/**
	 * The same list object is given to the adapter, so code filling it through getMsgList changes
	 * what the adapter displays.
	 */
	private List<XChartMsgVo> simpleData;

	private ClientPersionInfo info;

	private Dialog loadDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.msg_frag, container, false);

		initView();
		IntentFilter filter = new IntentFilter();
		filter.addAction("xf_receiveMsg");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		getActivity().registerReceiver(msgBroadCastReceivers, filter, Context.RECEIVER_NOT_EXPORTED);
		return view;
	}

	@SuppressLint("NewApi")
	private void initView() {
		myHandler = new MsgHandler(this, null);
		simpleData = new ArrayList<XChartMsgVo>();
		LayoutInflater mInflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This local view shadows the field: lookups through view reach the header, while
		// this.view reaches the fragment layout (list, refresh layout, no-network text).
		View view = mInflater1.inflate(R.layout.xf_center_header, null);// 加载头视图
		loadDialog = HQCHApplication.createLoadingDialog(getActivity(), R.string.loading);
		// Shown before the first history request; MsgHandler and others reach it through
		// getLoadDialog.
		loadDialog.show();
		listview = (PullableAndAutomoreSwipListView) this.view.findViewById(R.id.content_view);
		ptrl = (PullToRefreshLayoutforAutoMoreSwipe) this.view.findViewById(R.id.refresh_view);
		ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
		ll_root1 = (LinearLayout) view.findViewById(R.id.ll_root1);
		ll_root2 = (LinearLayout) view.findViewById(R.id.ll_root2);
		ll_root3 = (LinearLayout) view.findViewById(R.id.ll_root3);
		ll_root4 = (LinearLayout) view.findViewById(R.id.ll_root4);

		line_tieba = view.findViewById(R.id.line_tieba);
		line_service = view.findViewById(R.id.line_service);
		line_msg = view.findViewById(R.id.line_msg);

		noNetTView = (TextView) this.view.findViewById(R.id.tv_nonet);
		// The refresh layout needs the list it wraps before the refresh listener is set.
		ptrl.setListView(listview);
		ptrl.setOnRefreshListener(new MsgRefreshListener(this));

		info = new ClientPersionInfo(getActivity());

		// 加载聊天记录
		getRosterFriends(GETFRIEND_LIST);

		// The adapter gets the width of the swipe-revealed right view so items can size it.
		adapter = new MsgFragmentAdapter(getActivity(), simpleData, listview.getRightViewWidth());
		listview.setAdapter(adapter);

		adapter.setListener(new MsgItemRightClickListener(MsgFragment.this));
		listview.setOnItemClickListener(new MsgItemClickListener(MsgFragment.this));

		// The header inflated above becomes the first list row, carrying the shortcut rows.
		listview.addHeaderView(view);

		// 若没有搜索好友权限
		if (HQCHApplication.XMPP_HAVE_ROSTER_POWER == 0) {
			view.findViewById(R.id.ll_search).setVisibility(View.GONE);
		}
		// 同城贴吧
		if ("0".equals(HQCHApplication.haveTieba)) {
			// The constant-first equals means a null flag leaves the row visible; only the exact
			// string "0" hides it.
			ll_root2.setVisibility(View.GONE);
			line_tieba.setVisibility(View.GONE);
		}
		// 公众平台
		if ("0".equals(HQCHApplication.haveService)) {
			ll_root4.setVisibility(View.GONE);
			line_service.setVisibility(View.GONE);
		}
		// 优惠信息
		if ("0".equals(HQCHApplication.haveMsg)) {
			ll_root3.setVisibility(View.GONE);
			line_msg.setVisibility(View.GONE);
		}

		ll_root1.setOnClickListener(new View.OnClickListener() {// 好友圈
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), XfFriendSquareAct.class));
			}
		});
		ll_root2.setOnClickListener(new View.OnClickListener() {// 同城贴吧
					@Override
					public void onClick(View v) {
						startActivity(new Intent(getActivity(), XfTiebaAct.class));
					}
				});

		ll_root3.setOnClickListener(new View.OnClickListener() {// 优惠信息
					@Override
					public void onClick(View v) {
						getActivity().startActivity(new Intent(getActivity(), XfMsgActivity.class));
					}
				});
		ll_root4.setOnClickListener(new View.OnClickListener() {// 附近服务
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), XfServiceAccountAct.class);
						// An empty "type" extra is sent to the service account screen.
						intent.putExtra("type", "");
						getActivity().startActivity(intent);
					}
				});
		view.setOnTouchListener(new MsgTouchListener(MsgFragment.this));
		view.setOnTouchListener(new MsgTouchConsumer(MsgFragment.this));
		ll_search.setOnClickListener(new View.OnClickListener() {// 搜索

					@Override
					public void onClick(View v) {
						startActivity(new Intent(getActivity(), XfSearchFriend.class));

					}
				});
	}

	private void getRosterFriends(int flag) {
		// The task receives this fragment so it can work on its list and views; doRequest is
		// passed the pool itself.
		XmppRequestPool friendListPool = new XmppRequestPool(flag, myHandler, new LoadChatHistoryTask(MsgFragment.this));
		friendListPool.doRequest(friendListPool);
	}

	private void delRosterChatLogs(int flag, XChartMsgVo xlvo) {
		// The delete task carries the conversation to remove; results return to myHandler under
		// the given flag.
		XmppRequestPool friendListPool = new XmppRequestPool(flag, myHandler,
				new DeleteChatLogTask(MsgFragment.this, xlvo));
		friendListPool.doRequest(friendListPool);
	}

	// 收到信息
	protected BroadcastReceiver msgBroadCastReceivers = new MsgRefreshReceiver(MsgFragment.this);

	private void regisMsgBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("xf_receiveMsg");
		getActivity().registerReceiver(msgBroadCastReceivers, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after unregistering so a later call cannot unregister the same receiver again.
		if (msgBroadCastReceivers != null) {
			getActivity().unregisterReceiver(msgBroadCastReceivers);
			msgBroadCastReceivers = null;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// 加载聊天记录
		XmppRequestPool friendListPool = new XmppRequestPool(GETFRIEND_LIST, myHandler,
				new LoadChatHistoryTask(MsgFragment.this));
		friendListPool.doRequest(friendListPool);
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static List<XChartMsgVo> getMsgList(MsgFragment a) {
		// Returns the list the adapter is built on; callers that change it must notify the adapter
		// to refresh the screen.
		return a.simpleData;
	}

	public static MsgFragmentAdapter getAdapter(MsgFragment a) {
		return a.adapter;
	}

	public static Dialog getLoadDialog(MsgFragment a) {
		return a.loadDialog;
	}

	public static TextView getNetErrorView(MsgFragment a) {
		return a.noNetTView;
	}

	public static ClientPersionInfo getUserInfo(MsgFragment a) {
		return a.info;
	}

	public static void loadData(MsgFragment a, int flag) {
		a.getRosterFriends(flag);
	}

	public static void deleteChatLog(MsgFragment a, int flag, XChartMsgVo vo) {
		// Lets the item listeners start deletion of a conversation's log with a chosen flag.
		a.delRosterChatLogs(flag, vo);
	}
}
