/*
 * Shows the user's friend roster as a letter-indexed list with a side letter bar, a banner for
 * pending friend requests, and entry points to search and the blacklist. Each onResume clears the
 * shared static rosterList and asks WebServicePool for the roster of the logged-in user's JID
 * local part. The response goes to FriendRosterHandler, which reaches this fragment's adapter,
 * comparator, progress view and current entry through the static accessors at the end. Side-bar
 * touches arrive in showTextView, which scrolls to the first entry with that letter, and tapping
 * an entry opens XfChatAct. A receiver for "xf_add_friend" registered in onCreate is handed this
 * fragment.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.DividerItemDecoration;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.StickyDecoration;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.RosterListVo;
import cn.cyrenia.mcd.widget.CircleTextView;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MySlideView;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.FriendFragmentAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.ecity.android.tinypinyin.Pinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FriendRefreshReceiver;
import unnamed.FriendRosterHandler;

public class FriendFragment extends Fragment implements View.OnClickListener, MySlideView.onTouchListener,
		FriendFragmentAdapter.onItemClickListener {
	private LoadDataProgress load;
	private View view;
	private LinearLayout ll_newfriend, ll_search;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private FriendFragmentAdapter adapter;

	private FriendRosterHandler handler;
	/**
	 * Request flag passed to WebServicePool with the handler; onResume uses it for every roster
	 * fetch.
	 */
	private final int GET_ROSTERLIST = 1;
	private RoasterInfoVo rInfoVo;
	private RosterListVo rosterListVo;
	/**
	 * Static, so it outlives any one fragment and is shared by all instances; the adapter is built
	 * on this same list object, so filling or clearing it changes what the adapter shows once it
	 * is notified.
	 */
	public static List<RosterListVo> rosterList = new ArrayList<RosterListVo>();
	/**
	 * Index letters for the side bar: 27 entries, "A" to "Z" then "#", filled in initView.
	 */
	public static List<String> pinyinList = new ArrayList<String>();
	/**
	 * LinkedHashSet keeps insertion order, so pinyinList comes out in A to Z order with "#" last.
	 */
	private Set<String> firstPinYin = new LinkedHashSet<String>();
	public List<RosterListVo> tempVoList = new ArrayList<RosterListVo>();

	private MySlideView mySlideView;
	private CircleTextView circleTxt;

	private TextView tv_msg, tv_num;
	private String from;

	private String selfJid;

	private PinyinComparator pinyinComparator;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.xf_center_frag, container, false);
		// findView must run before initView, which uses mySlideView and recyclerView assigned
		// there.
		findView();
		initView();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("xf_add_friend");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; onDestroy unregisters
		// it.
		getActivity().registerReceiver(msgBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Deprecated
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	private void findView() {
		ll_newfriend = (LinearLayout) view.findViewById(R.id.ll_newfriend);
		ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
		ll_newfriend.setOnClickListener(this);
		ll_search.setOnClickListener(this);
		view.findViewById(R.id.ll_blacklist).setOnClickListener(this);
		tv_num = (TextView) view.findViewById(R.id.tv_num);
		tv_msg = (TextView) view.findViewById(R.id.tv_msg);

		mySlideView = (MySlideView) view.findViewById(R.id.slideView);
		circleTxt = (CircleTextView) view.findViewById(R.id.circle_txt);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

		// Receives the WebServicePool responses started by getFriendList.
		handler = new FriendRosterHandler(this, null);
		load = (LoadDataProgress) view.findViewById(R.id.load);
		rInfoVo = new RoasterInfoVo();
		if (HQCHApplication.selfJid != null) {
			// Keeps only the local part of the JID, e.g. "user01@host" gives "user01"; selfJid
			// stays null when the application has no JID yet.
			selfJid = HQCHApplication.selfJid.split("@")[0];
		}

	}

	private void initView() {
		// The static lists survive fragment recreation; without clearing, pinyinList would get a
		// second set of 27 letters each time the view is rebuilt.
		rosterList.clear();
		firstPinYin.clear();
		pinyinList.clear();
		pinyinComparator = new PinyinComparator();

		// Character codes 65 to 90 are 'A' to 'Z'; 91 is excluded by the bound.
		for (int i = 65; i < 91; i++) {
			firstPinYin.add((char) i + "");
		}
		firstPinYin.add("#");
		for (String h : firstPinYin) {
			pinyinList.add(h);
		}

		mySlideView.setListener(this);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// The adapter gets the static rosterList itself, not a copy made here.
		adapter = new FriendFragmentAdapter(getActivity(), rosterList);
		adapter.setListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		recyclerView.addItemDecoration(new StickyDecoration(getActivity().getApplicationContext()));
	}

	private void setUI() {
		// Banner text names the first stored request's sender; with none stored it falls back to a
		// generic message.
		if (RoasterMessageDao.getInstance(getActivity()).queryFirstInfoVo() != null) {
			tv_msg.setText(RoasterMessageDao.getInstance(getActivity()).queryFirstInfoVo().getRoasterName() + "申请添加你为好友！");
		} else {
			tv_msg.setText("您有新的好友请求消息");
		}

		// The banner hides when no requests are counted; otherwise the count is shown as text,
		// e.g. 3 becomes "3".
		if (RoasterMessageDao.getInstance(getActivity()).getAddFriendCount() == 0) {
			ll_newfriend.setVisibility(View.GONE);
		} else {
			ll_newfriend.setVisibility(View.VISIBLE);
			tv_num.setText(RoasterMessageDao.getInstance(getActivity()).getAddFriendCount() + "");
		}
	}

	/**
	 * 获取好友列表
	 */
	private void getFriendList(int flag) {
		// Request body, turned into JSON by PublicUtil; jid is the local part from findView and is
		// null if no self JID was known then.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("jid", selfJid);// 当前登录用户的JID

		// The flag and handler travel with the request so the response comes back to
		// FriendRosterHandler; "rosterList" names the service method.
		WebServicePool webServicePool = new WebServicePool(flag, handler, "json", map2Json(map),
				"http://ws.chatservice.example", YYGYContants.XMPP_MEG, "rosterList");
		webServicePool.doRequest(webServicePool);
	}

	@Override
	public void onResume() {
		super.onResume();
		mySlideView.setListener(this);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		mySlideView.onWindowVisibilityChanged(View.VISIBLE);
		// Empties the list and notifies the adapter before fetching, so the previous roster is not
		// shown while the new one is requested.
		rosterList.clear();
		adapter.notifyDataSetChanged();
		getFriendList(GET_ROSTERLIST);
		// Re-reads the request count on every resume, so the banner reflects requests handled on
		// XfHandleNewFriend.
		setUI();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_newfriend:
			Intent intent = new Intent(getActivity(), XfHandleNewFriend.class);
			intent.putExtra("fromJid", from);
			startActivity(intent);

			break;
		case R.id.ll_search:
			startActivity(new Intent(getActivity(), XfSearchFriend.class));
			break;
		case R.id.ll_blacklist:
			startActivity(new Intent(getActivity(), XfBlackList.class));
			break;

		default:
			break;
		}
	}

	/**
	 * Created at field initialization, so it already exists when onCreate registers it.
	 */
	protected BroadcastReceiver msgBroadCastReceiver = new FriendRefreshReceiver(FriendFragment.this);

	private void regisMsgBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("xf_add_friend");
		getActivity().registerReceiver(msgBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDestroy() {
		// Cleared after unregistering so a later call cannot unregister the same receiver again.
		if (msgBroadCastReceiver != null) {
			getActivity().unregisterReceiver(msgBroadCastReceiver);
			msgBroadCastReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Brings pos to the top of the list. scrollToPosition alone only makes an item visible, so an
	 * item already on screen needs scrollBy with its top offset. Visible children are indexed from
	 * the first visible item: with firstItem 10 and pos 14, child 4 is the target, and scrolling
	 * by its top puts it at the top edge.
	 */
	private void scrollPosition(int pos) {
		int firstItem = layoutManager.findFirstVisibleItemPosition();
		int lastItem = layoutManager.findLastVisibleItemPosition();
		if (pos <= firstItem) {
			recyclerView.scrollToPosition(pos);
		} else if (pos <= lastItem) {
			int top = recyclerView.getChildAt(pos - firstItem).getTop();
			recyclerView.scrollBy(0, top);
		} else {
			recyclerView.scrollToPosition(pos);

		}
	}

	@Override
	public void showTextView(String text, boolean isHide) {
		// isHide only toggles the letter bubble; the scroll below runs either way.
		if (isHide) {
			circleTxt.setVisibility(View.GONE);
		} else {
			circleTxt.setVisibility(View.VISIBLE);
			circleTxt.setText(text);
		}
		// Stays 0 when no entry starts with the letter, so an unused letter scrolls to the top of
		// the list.
		int position = 0;
		for (int i = 0; i < rosterList.size(); i++) {
			// First letters are upper-cased before comparing, so an entry with "b" matches the
			// side-bar "B".
			if (rosterList.get(i).getFirstLetter().toUpperCase().equals(text)) {
				position = i;
				break;
			}

		}
		// 默认recyclerview滚动到指定position的时候不会滚到顶部,这里加以处理
		scrollPosition(position);
	}

	/**
	 * Converts each character with Pinyin.toPinyin, joins the results and upper-cases the whole
	 * string.
	 */
	public String transformPinYin(String str) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			buffer.append(Pinyin.toPinyin(str.charAt(i)));
		}
		return buffer.toString().toUpperCase();
	}

	@Override
	public void itemClick(int pos) {
		// Copies the tapped entry into a RoasterInfoVo for XfChatAct; the id is the full self JID,
		// not the local part used for the roster request.
		RoasterInfoVo rfVo = new RoasterInfoVo();
		rfVo.setId(HQCHApplication.selfJid);
		rfVo.setRoasterHeadFace(rosterList.get(pos).getHeadUrl());
		rfVo.setRoasterJid(rosterList.get(pos).getJid());
		rfVo.setRoasterName(rosterList.get(pos).getNickName());
		rfVo.setRoasterRemark(rosterList.get(pos).getRemark());

		Intent intent = new Intent(getActivity(), XfChatAct.class);
		// Tells XfChatAct which screen the chat was opened from.
		intent.putExtra(XfChatAct.REQUEST_FROM_PARAM, XfChatAct.REQUEST_FORM_CHATLIST);
		intent.putExtra(XfChatAct.SERVER_INFO_PARAM, rfVo);

		startActivity(intent);
	}

	private String map2Json(Map<String, Object> map) {
		String json = PublicUtil.map2Json(map);
		return json;
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static LoadDataProgress getLoadProgress(FriendFragment a) {
		return a.load;
	}

	public static RoasterInfoVo getRoasterInfo(FriendFragment a) {
		return a.rInfoVo;
	}

	public static RosterListVo getCurrentRoster(FriendFragment a) {
		return a.rosterListVo;
	}

	public static void setCurrentRoster(FriendFragment a, RosterListVo v) {
		a.rosterListVo = v;
	}

	public static PinyinComparator getRosterComparator(FriendFragment a) {
		return a.pinyinComparator;
	}

	public static FriendFragmentAdapter getAdapter(FriendFragment a) {
		return a.adapter;
	}

	public static void loadData(FriendFragment a, int flag) {
		// Lets the handler or receiver start another roster fetch with a flag of its choosing.
		a.getFriendList(flag);
	}

	public static void prepareRefresh(FriendFragment f) {
		// The argument is not used: the static list shared by all instances is cleared, and the
		// adapter still needs notifying to show the change.
		rosterList.clear();
	}
}
