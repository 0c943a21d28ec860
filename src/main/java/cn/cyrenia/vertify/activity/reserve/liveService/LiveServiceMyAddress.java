/*
 * Lists the member's service addresses. On creation it requests the list, with
 * LiveServiceMyAddressHandler as the request handler. The static methods at the end expose private
 * state and actions to code outside the class, such as feeding data back, checking results,
 * deleting an address or reloading. The edit label switches an edit flag on every address; the add
 * button opens NewAddMyAddress. Returning from any activity started here reloads the list.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.MyAddressAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveServiceMyAddressActionListener;
import unnamed.LiveServiceMyAddressHandler;
import unnamed.LiveServiceMyAddressItemClickListener;
import unnamed.LiveServiceMyAddressRefreshListener;

/**
 * 平台服务，我的地址页面
 */
public class LiveServiceMyAddress extends BaseAct implements OnClickListener {

	private LiveServiceMyAddressHandler handler;//处理请求
	private PullDownListView listView;//显示列表
	private MyAddressAdapter adapter;
	
	private Button btn_Back;
	private TextView tv_Addlocation;//编辑
	private Button btn_addlocation;//添加地址
	private RelativeLayout rel_topMenu;
	/**
	 * Public, so code outside the class can show or dismiss it; it is created once in initWidget
	 * with the submitting text.
	 */
	public Dialog loadDialog;
	private LoadDataProgress load;// 进度条
	
	/**
	 * Tags given to WebServicePool with the handler: 1 for loading the list and 2 for deleting one
	 * address.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getMyServiceAddressList";
	private final int DELADDRESS_WHAT = 2;
	private final String METHOD_DELADDRESS = "deleteServiceAddress";
	
	/**
	 * Owned by this activity; setData replaces its contents, and the adapter is built over this
	 * same list, so changes to its items show after notifyDataSetChanged.
	 */
	private ArrayList<MyAddressListInfroVo> addressList = new ArrayList<MyAddressListInfroVo>();//地址列表
	
	/**
	 * Whether the list is in edit mode; flipped by each tap on the edit label.
	 */
	private boolean isShowEdit = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.livetervice_myaddress);
		HQCHApplication.addActivity(LiveServiceMyAddress.this);
		
		initWidget();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget()
	{
		btn_Back = (Button) findViewById(R.id.btn_deptAppoint_back);
		tv_Addlocation = (TextView) findViewById(R.id.tv_deptappoint_edit);
		listView = (PullDownListView) findViewById(R.id.lv_livemyaddress_list);
		load = (LoadDataProgress) findViewById(R.id.livemyaddress_load);
		btn_addlocation = (Button) findViewById(R.id.btn_livemyaddress_add);
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_deptappoint_root);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,btn_addlocation);
		
		// Created before initListView and getDetail, since the listeners and the request are set
		// up after it.
		handler = new LiveServiceMyAddressHandler(this, null);
		initListView();
		
		// Built before the first request is sent.
		loadDialog = createLoadingDialog(R.string.submiting);
		getDetail(GETDETAIL_WHAT);
		
		btn_Back.setOnClickListener(this);
		btn_addlocation.setOnClickListener(this);
		tv_Addlocation.setOnClickListener(this);
		
	}
	

	/** 初始化显示列表 */
	@SuppressLint("SimpleDateFormat")
	private void initListView()
	{
		listView.setOnItemClickListener(new LiveServiceMyAddressItemClickListener(this));
		listView.setonRefreshListener(new LiveServiceMyAddressRefreshListener(LiveServiceMyAddress.this), true);
		listView.onFootNodata(0, 0);
	}
	
	/**
	 * 获取地址列表
	 */
	private void getDetail(int what)
	{
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		paramsMap.put("memberId", getInfo().getUserId());
		// Only appId and memberId are sent, so the full address list of the signed-in member is
		// requested.
		WebServicePool wsPool = new WebServicePool(what, handler, "json", map2Json(paramsMap),"http://ws.service.example", YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		wsPool.doRequest(wsPool);
	}
	
	/**
	 * 删除地址
	 */
	private void delAddress(int what,String id){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		paramsMap.put("memberId", getInfo().getUserId());
		// Only the id is sent; the local list is not changed here, and the view updates only when
		// a later load replaces it.
		paramsMap.put("addressId", id);
		WebServicePool wsPool = new WebServicePool(what, handler, "json", map2Json(paramsMap),"http://ws.service.example", YYGYContants.LIVESERVICE_BASE, METHOD_DELADDRESS);
		wsPool.doRequest(wsPool);
	}
	
	/**
	 * 设置显示列表数据
	 */
	private void setData(ArrayList<MyAddressListInfroVo> itemList){
		
		// Cleared and refilled rather than replaced, so the list instance returned by
		// getAddressList stays the one being shown.
		addressList.clear();
		addressList.addAll(itemList);
		
		// A fresh adapter is created and set on every load, sized to the current count.
		adapter=new MyAddressAdapter(LiveServiceMyAddress.this, addressList, addressList.size());
		
		listView.setAdapter(adapter);
		adapter.setListener(new LiveServiceMyAddressActionListener(LiveServiceMyAddress.this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 刷新
		getDetail(GETDETAIL_WHAT);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.btn_deptAppoint_back:
				this.finish();
				break;
			case R.id.tv_deptappoint_edit:
				// Every address gets the same edit flag before the adapter redraws; the null check
				// covers a tap before the first load has finished.
				if(isShowEdit)
				{
					isShowEdit = false;
					for(int i=0;i<addressList.size();i++)
					{
						addressList.get(i).setEdit(false);
					}
					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
					
				}else{
					isShowEdit = true;
					for(int i=0;i<addressList.size();i++)
					{
						addressList.get(i).setEdit(true);
					}
					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case R.id.btn_livemyaddress_add:
				// Request code 6 is not checked in onActivityResult, which reloads for any result.
				startActivityForResult(new Intent(LiveServiceMyAddress.this, NewAddMyAddress.class), 6);
				break;
		}
	}

	// 供地址列表的handler和监听器调用
	public static PullDownListView getListView(LiveServiceMyAddress owner) {
		return owner.listView;
	}

	public static LoadDataProgress getLoad(LiveServiceMyAddress owner) {
		return owner.load;
	}

	public static void applyData(LiveServiceMyAddress owner, ArrayList<MyAddressListInfroVo> itemList) {
		owner.setData(itemList);
	}

	public static boolean verifyResult(LiveServiceMyAddress owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	public static void loadDetail(LiveServiceMyAddress owner, int what) {
		owner.getDetail(what);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public static ArrayList<MyAddressListInfroVo> getAddressList(LiveServiceMyAddress owner) {
		return owner.addressList;
	}

	public static void performDelete(LiveServiceMyAddress owner, int what, String addressId) {
		owner.delAddress(what, addressId);
	}
}
