/*
 * Shows the detail of one order's review. On creation it reads the order id from the launching
 * intent and sends a request for that order's review list, built with
 * LiveServiceCheckSingleCommHandler as its handler. The static methods at the end let code outside
 * the class store the returned list, render it, reach the progress view or send the request again.
 * Rendering uses only the first item of the list: the member's head image, name, time, score and
 * text, up to nine picture thumbnails in rows of three, and the merchant reply if there is one.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveServiceCheckSingleCommHandler;

/**
 * 平台服务查看单个订单评论详情
 */
public class LiveServiceCheckSingleComm extends BaseAct implements OnClickListener{

	private Button btn_back;
	private RelativeLayout rel_topMenu;
	private RemoteImageView iv_head;
	private TextView tv_name;
	private TextView tv_time;
	private TextView tv_score;
	private TextView tv_content;
	private LinearLayout ll_dynRoot;
	private TextView tv_reply;
	private LoadDataProgress load;
	private LiveServiceCheckSingleCommHandler handler;//处理请求
	private String orderId;
	
	/**
	 * Tag handed to WebServicePool along with the handler; the first load uses it, and loadDetail
	 * lets outside code pass it or another value.
	 */
	private final int GETDETAIL_WHAT = 1;
	/**
	 * Remote method name; it returns a list of comments, of which setData shows only the first
	 * entry.
	 */
	private final String METHOD_GETDETAIL = "getServiceShopCommList";
	/**
	 * Shared by every thumbnail listener: each click clears it and refills it with all picture
	 * URLs before starting the viewer.
	 */
	ArrayList<String> urls = new ArrayList<String>();
	/**
	 * Filled from outside through setItemList; setData reads index 0, so it must hold at least one
	 * item before bindData is called.
	 */
	ArrayList<CommListInfoVo> itemList;
	/**
	 * The first comment, kept in a field because the click listeners read its picture list later,
	 * when they fire.
	 */
	CommListInfoVo tempVo;
	int pos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.livetervice_check_singlecomm);
		Intent intent = this.getIntent();
		// Read before initWidget, since initWidget sends the request that carries this id right
		// away; a missing extra leaves it null.
		orderId = intent.getStringExtra("orderId");
		initWidget();
	}

	private void initWidget(){
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_memberentry_root);
		btn_back = (Button) findViewById(R.id.btn_memberentry_back);
		
		iv_head = (RemoteImageView) findViewById(R.id.iv_livecheckcomm_head);
		tv_name = (TextView) findViewById(R.id.tv_livecheckcomm_name);
		tv_time = (TextView) findViewById(R.id.tv_livecheckcomm_time);
		tv_score = (TextView) findViewById(R.id.tv_livecheckcomm_score);
		tv_content = (TextView) findViewById(R.id.tv_livecheckcomm_content);
		ll_dynRoot = (LinearLayout) findViewById(R.id.ll_livercheckcomm_dynRoot);
		tv_reply = (TextView) findViewById(R.id.tv_livecheckcomm_reply);
		
		load = (LoadDataProgress) findViewById(R.id.load);
		
		// Created before getDetail below, because the request object is given this handler.
		handler = new LiveServiceCheckSingleCommHandler(this,null);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_topMenu);
		
		btn_back.setOnClickListener(this);
		getDetail(GETDETAIL_WHAT);
	}
	
	/**
	 * 获取评论详情
	 */
	private void getDetail(int what)
	{
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("orderId", orderId);
		// Only the first page of up to 20 comments for this member and order is requested.
		paramsMap.put("currPage", 1);
		paramsMap.put("pageSize", 20);
		WebServicePool wsPool = new WebServicePool(what, handler, "json", map2Json(paramsMap),"http://ws.service.example", YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		wsPool.doRequest(wsPool);
	}
	
	private void setData(){
		// Only the first comment of the list is shown; any further entries are ignored.
		if(itemList.get(0) != null){
			tempVo = itemList.get(0);
			// Thumbnails go in rows of three: indices 0 to 2 here, 3 to 5 when there are more than
			// three, and 6 to 8 when there are more than six, so pictures past index 8 get no
			// thumbnail. For example, 7 pictures give rows of 3, 3 and 1.
			if(tempVo.getPicList().size()>0){
				LinearLayout tempLinear = new LinearLayout(this);
				tempLinear.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				
				// Removes earlier rows so a second bindData does not stack thumbnails twice; this
				// is only reached when there is at least one picture.
				ll_dynRoot.removeAllViews();
				
				for(int i=0;i<tempVo.getPicList().size();i++){
					
					if(i<3){
						// Copied into a final local so each listener keeps its own picture index
						// as the viewer's start position.
						final int index = i;
						RemoteImageView tempImg = new RemoteImageView(this);
						ViewGroup.LayoutParams symParam = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						
						tempImg.setImageUrl(tempVo.getPicList().get(i).getPicUrl());
						tempImg.setScaleType(ScaleType.FIT_XY);
						tempLinear.addView(tempImg, symParam);
						// addView turned the plain ViewGroup params into
						// LinearLayout.LayoutParams, so this cast holds, and the margins set
						// afterwards apply at the next layout pass.
						LayoutParams tempParam1 = (LayoutParams) tempImg.getLayoutParams();
						tempParam1.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
						tempImg.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The viewer gets every picture URL, including those past the
								// ninth that have no thumbnail; for example, tapping the fifth of
								// 11 pictures opens all 11 at index 4.
								urls.clear();
								for(int i=0;i<tempVo.getPicList().size();i++){
									if(itemList != null&&tempVo.getPicList().size()>0){
										urls.add(tempVo.getPicList().get(i).getPicUrl());
									}
								}
								Intent intent = new Intent(LiveServiceCheckSingleComm.this, PhotoViewPagerActivity.class);
								intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, urls);
								// Each thumbnail opens the viewer at its own index in the list.
								intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, index);
								
								startActivity(intent);
							}
						});
					}
				}
				ll_dynRoot.addView(tempLinear,param);
			}
			
			// Second row: the loop scans every index, but only indices 3 to 5 pass the filter.
			if(tempVo.getPicList().size()>3){
				LinearLayout tempLinear = new LinearLayout(this);
				tempLinear.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				
				for(int i=0;i<tempVo.getPicList().size();i++){
					
					if(i>=3&&i<6){
						final int index = i;
						RemoteImageView tempImg = new RemoteImageView(this);
						ViewGroup.LayoutParams symParam = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						
						tempImg.setImageUrl(tempVo.getPicList().get(i).getPicUrl());
						tempImg.setScaleType(ScaleType.FIT_XY);
						tempLinear.addView(tempImg, symParam);
						LayoutParams tempParam1 = (LayoutParams) tempImg.getLayoutParams();
						tempParam1.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
						tempImg.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								urls.clear();
								for(int i=0;i<tempVo.getPicList().size();i++){
									if(itemList != null&&tempVo.getPicList().size()>0){
										urls.add(tempVo.getPicList().get(i).getPicUrl());
									}
								}
								Intent intent = new Intent(LiveServiceCheckSingleComm.this, PhotoViewPagerActivity.class);
								intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, urls);
								intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, index);
								
								startActivity(intent);
							}
						});
					}
					
				}
				ll_dynRoot.addView(tempLinear,param);
			}
			
			// Third and last row, limited to indices 6 to 8.
			if(tempVo.getPicList().size()>6){
				LinearLayout tempLinear = new LinearLayout(this);
				tempLinear.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				
				for(int i=0;i<tempVo.getPicList().size();i++){
					
					if(i>=6&&i<9){
						pos = i;
						final int index = i;
						RemoteImageView tempImg = new RemoteImageView(this);
						ViewGroup.LayoutParams symParam = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						
						tempImg.setImageUrl(tempVo.getPicList().get(i).getPicUrl());
						tempImg.setScaleType(ScaleType.FIT_XY);
						tempLinear.addView(tempImg, symParam);
						LayoutParams tempParam1 = (LayoutParams) tempImg.getLayoutParams();
						tempParam1.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
						tempImg.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								urls.clear();
								for(int i=0;i<tempVo.getPicList().size();i++){
									if(itemList != null&&tempVo.getPicList().size()>0){
										urls.add(tempVo.getPicList().get(i).getPicUrl());
									}
								}
								
								Intent intent = new Intent(LiveServiceCheckSingleComm.this, PhotoViewPagerActivity.class);
								intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, urls);
								intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, index);
								
								startActivity(intent);
							}
						});
					}
					
				}
				ll_dynRoot.addView(tempLinear,param);
			}
			
			// The head image is loaded rounded, with 12dp converted to pixels for the rounding.
			iv_head.setImageUrlRound(tempVo.getMemberHeadUrl(), PublicUtil.dip2px(12));
			tv_name.setText(tempVo.getMemberName());
			// The comment time and the regular value share one line, separated by a tab.
			tv_time.setText(tempVo.getCommTime()+"\t"+tempVo.getRegular());
			tv_score.setText(tempVo.getTotalScore());
			tv_content.setText(tempVo.getCommContent());
			
			// With no reply, the whole reply view is hidden instead of showing the prefix alone.
			if(StringUtil.isNotNull(tempVo.getReplyContent())){
				tv_reply.setText("商家回复："+tempVo.getReplyContent());
			}else{
				tv_reply.setVisibility(View.GONE);
			}
		}
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.btn_memberentry_back:
				this.finish();
				break;
			default:
				break;
		}
	}

	

	// 供handler和重新加载监听调用
	public static LoadDataProgress getLoad(LiveServiceCheckSingleComm owner) {
		return owner.load;
	}

	public static void setItemList(LiveServiceCheckSingleComm owner, ArrayList<CommListInfoVo> itemList) {
		owner.itemList = itemList;
	}

	public static void bindData(LiveServiceCheckSingleComm owner) {
		owner.setData();
	}

	public static void loadDetail(LiveServiceCheckSingleComm owner, int what) {
		owner.getDetail(what);
	}
}
