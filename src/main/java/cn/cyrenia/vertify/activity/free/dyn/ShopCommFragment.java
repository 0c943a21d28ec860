/*
 * Shows a paged list of shop comments in a scrollable container, requesting pages of 20 through a
 * web service pool and appending each returned batch to one shared list. The static factory stores
 * the group id and parent detail screen in static fields shared by every instance, so it must run
 * before the view is built. Static helpers let other classes push results, the total count and the
 * filter type into a given instance. A reload from page one happens whenever the fragment becomes
 * visible after its view exists.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollAbleFragment;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableHelper;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.adapter.ShopCommListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.FragmentControlListener;
import unnamed.FootRefreshListener;
import unnamed.ResultHandler;

/** 
 * 商城评论fragment
 */
public class ShopCommFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {
	private ShopCommListAdapter adapter;
	private PullDownListView listView;

	private View view;

	private ResultHandler handler;
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getNewShopCommList";

	/**
	 * Next page to request; it only advances when a non-empty batch arrives.
	 */
	private int currPage = 1;
	private ArrayList<CommListInfoVo> itemList = new ArrayList<CommListInfoVo>();
	private String count;
	private boolean isViewCreated;
	private String type = "";
	private static String groupId;

	/**
	 * Read in initWidget, so newInstance must set it before onCreateView runs.
	 */
	private static DynShopDetail dynShopDetail;
	
	public ShopCommFragment(){
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.page_product_comment_list, null);// 解析布局
		initWidget();
		isViewCreated = true;
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility can be reported before the view exists; the flag keeps the request from
		// running without a list view or handler.
		if(isVisibleToUser && isViewCreated){
			currPage = 1;
			getDetail(1);
		}
	}

	private void initWidget() {
		listView = (PullDownListView) view.findViewById(R.id.ptrl);
		handler = new ResultHandler(this, null);

		if (dynShopDetail != null) {
			dynShopDetail.setFragmentControl(new FragmentControlListener(this));
		}
		listView.setonFootRefreshListener(new FootRefreshListener(this));
	}

	/**
	 * 请求详情数据
	 * 
	 */
	private void getDetail(int type) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("groupId", groupId);
		map.put("type", this.type);
		map.put("currPage", currPage);
		map.put("pageSize", 20);
		// The reply comes back through the handler under GETDETAIL_WHAT.
		WebServicePool pool = new WebServicePool(GETDETAIL_WHAT, handler, "json", PublicUtil.map2Json(map), "http://ws.service.example",
				YYGYContants.DYN_SUBURL_PRODUCT, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}


	/**
	 * 设置评论数据
	 */
	private void setData(ArrayList<CommListInfoVo> itemListTemp) {

		// A first-page result replaces the list instead of appending, so a reload does not
		// duplicate rows.
		if (currPage == 1) { // 重新加载
			itemList.clear();
		}

		if (itemListTemp != null && itemListTemp.size() > 0) {
			itemList.addAll(itemListTemp);
			// With 20 rows per page, a first batch of 20 moves currPage from 1 to 2; an empty
			// batch leaves it unchanged.
			currPage++;
		}

		if(adapter == null){
			adapter = new ShopCommListAdapter(getContext(), itemList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();//刷新
		}

		if(itemList.size() == 0){
			HQCHApplication.instance.initToast("暂无内容",Toast.LENGTH_SHORT);
		}
		
		if (itemList != null&&itemList.size() > 0) {
			// The footer compares the server total with rows loaded, e.g. count "45" against 20
			// rows.
			listView.onFootNodata(FunctionPublic.str2int(count),itemList.size());
			
		}else {
			listView.onFootNodata(0, 0);			
		}
	}

	public static void reloadFirstPage(ShopCommFragment fragment,int type){
		fragment.getDetail(1);
	}

	/**
	 * Overwrites the static fields for all instances, not just the one returned.
	 */
	public static ShopCommFragment newInstance(DynShopDetail fragmentControl,String groupId){
		ShopCommFragment.dynShopDetail = fragmentControl;
		ShopCommFragment.groupId = groupId;
		return new ShopCommFragment();
	}

	public static void applyData(ShopCommFragment fragment,ArrayList<CommListInfoVo> itemList){
		fragment.setData(itemList);
	}

	public static String setCount(ShopCommFragment fragment,String count){
		fragment.count = count;
		return count;
	}

	public static PullDownListView getListView(ShopCommFragment fragment){
		return fragment.listView;
	}

	public static int resetPage(ShopCommFragment fragment,int page){
		fragment.currPage = 1;
		return 1;
	}

	public static String setType(ShopCommFragment fragment,String type){
		fragment.type = type;
		return type;
	}

	@Override
	public View getScrollableView() {
		return listView;
	}
	

}
