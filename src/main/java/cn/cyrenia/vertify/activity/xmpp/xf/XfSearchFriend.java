/*
 * Shows a friend search screen whose results list is backed by searchList, the same list the
 * adapter is built on. onCreate inflates the layout, and initView looks up the views, builds the
 * handler and adapter, and attaches the cancel, item-click and editor-action listeners. A search
 * runs only through triggerSearch, which calls searchFriend to hide the empty view and hand an
 * XmppRequestPool the what code, myHandler and a SearchFriendTask bound to this activity. The
 * static accessors give the helper classes the adapter, list, views and toast method, so initView
 * must have run before any of them is used.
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
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.SearchFriendAdapter;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchResultItemClickListener2;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFriendTask;
import unnamed.SearchFriendHandler;

/**
 * 搜索好友
 */

public class XfSearchFriend extends BaseAct implements View.OnClickListener {
	private EditText et_search;
	private Button btn_cancle;
	private PullDownListViewAutoLoad lv;
	private LoadDataProgress load;
	private RelativeLayout rl_root;

	/**
	 * This instance is given to the adapter in initView and returned by getSearchList, so it
	 * should be changed in place rather than reassigned.
	 */
	private List<RoasterInfoVo> searchList = new ArrayList<RoasterInfoVo>();
	private SearchFriendAdapter adapter;
	private SearchFriendHandler myHandler;
	private static final int SEARCH_WHAT = 1; //搜索好友
	private View emp_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_xf_search_friend);
		this.initView();
	}

	/**
	 * 初始化控件
	 *
	 */
	private void initView() {
		et_search = (EditText)findViewById(R.id.xf_search_friend_et_search);
		btn_cancle = (Button)findViewById(R.id.xf_search_friend_btn_cancle);
		lv = (PullDownListViewAutoLoad)findViewById(R.id.xf_search_friend_lv);
		load = (LoadDataProgress)findViewById(R.id.xf_search_load);
		rl_root = (RelativeLayout)findViewById(R.id.xf_search_friend_rl_root);
		rl_root.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

		emp_view = findViewById(R.id.xf_search_friend_emp_view);
		// Created here because searchFriend passes it to every request; a search started before
		// initView would pass null.
		myHandler = new SearchFriendHandler(this,null);
		et_search.setFocusable(true);

		adapter = new SearchFriendAdapter(this, searchList);
		lv.setAdapter(adapter);
		load.hidden();

		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		// With hideFlags HIDE_NOT_ALWAYS this call toggles the keyboard, so it opens if it was
		// hidden when the screen appeared.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 

		btn_cancle.setOnClickListener(this);
		lv.setOnItemClickListener(new SearchResultItemClickListener2(this));
		et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	
	/**
	 * 搜索好友
	 *
	 */
	private void searchFriend(int what){
		// Hides the empty-result view before the new request starts, so an earlier empty state is
		// not shown while it runs.
		emp_view.setVisibility(View.GONE);
		// The what code and myHandler go to the pool along with a task built from this activity,
		// and the pool then passes itself to its own doRequest.
		XmppRequestPool inter = new XmppRequestPool(what, myHandler,new SearchFriendTask(this));
		inter.doRequest(inter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xf_search_friend_btn_cancle:
			finish();
			break;

		default:
			break;
		}

	}


	// 供 unnamed 包中的处理器、监听器访问

	public static SearchFriendAdapter getAdapter(XfSearchFriend a) {
		return a.adapter;
	}

	public static View getEmptyView(XfSearchFriend a) {
		return a.emp_view;
	}

	public static LoadDataProgress getLoad(XfSearchFriend a) {
		return a.load;
	}

	public static EditText getSearchInput(XfSearchFriend a) {
		return a.et_search;
	}

	/**
	 * Returns the field itself, so callers read and change the same list the adapter was built on.
	 */
	public static List<RoasterInfoVo> getSearchList(XfSearchFriend a) {
		return a.searchList;
	}

	public static void showToast(XfSearchFriend a, String msg) {
		a.initToast(msg);
	}

	public static void showErrorToast(XfSearchFriend a, String msg) {
		a.initToast(msg);
	}

	public static void triggerSearch(XfSearchFriend a, int what) {
		a.searchFriend(what);
	}
}
