/*
 * A configurable banner widget that cycles headline rows and opens a detail screen when a row is
 * tapped. The constructor copies the source id and side paddings from the item config. init then
 * inflates the layout, applies the paddings as margins and sends a web request, handing it a
 * FlipperHandler built on this view. The static setFlipperVo and showData are the entry points
 * that store the returned vo and build the rows, so setData depends on setFlipperVo having run
 * first. Taps are routed by each item's dynamic type to a target activity, with type, detailId and
 * sourceId used as shared scratch state.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.free.SelfViewBannerVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.FlipperHandler;

/** 
 * 自定义控件-广播 
 */
public class SelfViewFlipper extends RelativeLayout implements ISelfView{

	/**
	 * Receives one inflated row per gallery item in setData; rows are appended and never removed.
	 */
	private ViewFlipper flipper;
	private RemoteImageView iv_head,iv_background;
	/**
	 * Created in init before getDetail runs, because the request is given this handler together
	 * with GETDETAIL_WHAT.
	 */
	private FlipperHandler handler;
	private LinearLayout ll_root;
	Context context;
	/**
	 * type, detailId and sourceId are overwritten on every tap by setClick or selfFlipperClick, so
	 * they only hold the values of the last tapped item.
	 */
	int type;
	String detailId,sourceId;
	/**
	 * Request code given to WebServicePool along with the handler to identify this request.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getDynamicHeadline";
	/**
	 * Stays null until setFlipperVo is called; setData and both click paths read it.
	 */
	SelfViewBannerVo selfViewFlipperVo;
	private String flipperSourceId;//广播sourceId
	/**
	 * Stored as strings and turned into pixel margins in init through str2int and dip2px.
	 */
	private String paddingLeft,paddingRight;

	// 供 FlipperHandler 写入数据并显示
	public static void setFlipperVo(SelfViewFlipper view, SelfViewBannerVo vo) {
		view.selfViewFlipperVo = vo;
	}

	public static void showData(SelfViewFlipper view) {
		// Builds rows from whatever vo was stored last; a second call appends another full set
		// after the existing rows.
		view.setData();
	}
	
	/**
	 * The config fields must be copied before init, because init reads the paddings and getDetail
	 * reads flipperSourceId; a null config leaves all three null.
	 */
	public SelfViewFlipper(Context context,SelfDefineItemVo selfDefineItemVo) {
		super(context);
		this.context = context;
		if(selfDefineItemVo!=null){
			this.flipperSourceId = selfDefineItemVo.getSourceId();
			this.paddingLeft = selfDefineItemVo.getPaddingLeft();
			this.paddingRight = selfDefineItemVo.getPaddingRight();
		}
		init();
	}

	public void init(){
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View view = layoutInflater.inflate(R.layout.selfview_flipper, null);

		this.addView(view, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		flipper = (ViewFlipper) view.findViewById(R.id.selfview_flipper);
		
		ll_root = (LinearLayout) view.findViewById(R.id.selfview_flipper_ll_root);
		// This cast only works while ll_root's parent in selfview_flipper is a FrameLayout; any
		// other parent type throws ClassCastException here.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_root.getLayoutParams();
		// Only the horizontal margins are set, and top and bottom are forced to 0; for example,
		// paddingLeft "10" becomes dip2px(10) pixels of left margin.
		layoutParams.setMargins(PublicUtil.dip2px(FunctionPublic.str2int(paddingLeft)),
				0, PublicUtil.dip2px(FunctionPublic.str2int(paddingRight)), 0);
		ll_root.setLayoutParams(layoutParams);

		iv_head = (RemoteImageView) view.findViewById(R.id.selfview_flipper_iv_head);
		iv_background = (RemoteImageView) view.findViewById(R.id.selfview_flipper_iv_background);
		handler = new FlipperHandler(this);
		//加载数据
		getDetail(GETDETAIL_WHAT);
	}
	
	/**
	 * 加载配置详情的接口
	 */
	private void getDetail(int what) {
		// Sends appId and this banner's sourceId as JSON to getDynamicHeadline; nothing is
		// returned here, since the request carries handler and what instead.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");
		paramsMap.put("sourceId", flipperSourceId);

		WebServicePool pool = new WebServicePool(
				what,
				handler,
				"json",
				PublicUtil.map2Json(paramsMap),
				"http://ws.service.example",
				YYGYContants.BUY_SUBURL_PRODUCT,
				METHOD_GETDETAIL);
		pool.doRequest(pool);
	}
	
	//设置数据
	private void setData(){
		// With a null vo, as before any data arrives, the widget stays empty and does not flip.
		if(selfViewFlipperVo != null){

			iv_head.setImageUrl(selfViewFlipperVo.getHeadLineIcon());

			// backgroundType "1" paints the rgb colour and "2" loads a picture URL; any other
			// value leaves the background view as inflated.
			if("1".equals(selfViewFlipperVo.getBackgroundType())){//颜色
				FunctionPublic.setBackgroundColor(selfViewFlipperVo.getRgb(), iv_background);
			}else if("2".equals(selfViewFlipperVo.getBackgroundType())){
				iv_background.setImageUrl(selfViewFlipperVo.getBackgroundpicUrl());
			}

			// Each gallery item becomes one row, in list order; an empty list still starts
			// flipping, with no rows.
			for(int i=0;i<selfViewFlipperVo.getGalleryList().size();i++){
				View view = LayoutInflater.from(context).inflate(R.layout.selfview_flipper_item, null);
				
				TextView tv_name = (TextView) view.findViewById(R.id.selfview_flipper_item_tv_name);
				tv_name.setText(selfViewFlipperVo.getGalleryList().get(i).getName()+"");
				ImageView type_icon = (ImageView) view.findViewById(R.id.selfview_flipper_item_type_icon);
				// Labels "1" to "5" choose a type icon; any other label keeps the icon set in
				// selfview_flipper_item.
				if("1".equals(selfViewFlipperVo.getGalleryList().get(i).getLabel())){
					type_icon.setImageResource(R.drawable.circle_home_rmxx);
				}else if("2".equals(selfViewFlipperVo.getGalleryList().get(i).getLabel())){
					type_icon.setImageResource(R.drawable.circle_home_zxfw);
				}else if("3".equals(selfViewFlipperVo.getGalleryList().get(i).getLabel())){
					type_icon.setImageResource(R.drawable.circle_home_sjtz);
				}else if("4".equals(selfViewFlipperVo.getGalleryList().get(i).getLabel())){
					type_icon.setImageResource(R.drawable.icon_hylt);
				}else if("5".equals(selfViewFlipperVo.getGalleryList().get(i).getLabel())){
					type_icon.setImageResource(R.drawable.circle_home_gywm);
				}
				//给上面textViews加上点击事件
				tv_name.setOnClickListener(new selfFlipperClick(this, i));
				// Only tv_name gets the listener. The listener keeps index i and looks the item up
				// in selfViewFlipperVo at tap time, so replacing the vo later changes what that
				// row opens.
				flipper.addView(view);
			}
			// Each row stays up for 2500 ms.
			flipper.setFlipInterval(2500);//循环的时间间隔
			// Flipping starts only after every row has been added.
			flipper.startFlipping();
		}
	}

	//根据条目的类型跳转到对应页面
	protected void setClick(int position) {
		// Reads the item at position and starts the activity chosen by its dynamic type. The
		// handled types are 2, 5, 8, 10, 12, 14 and 16 to 20; any other type does nothing.
		// position must be a valid index into the gallery list.
		type = selfViewFlipperVo.getGalleryList().get(position).getDynamicType();
		detailId = selfViewFlipperVo.getGalleryList().get(position).getDynamincId();
		sourceId = selfViewFlipperVo.getGalleryList().get(position).getSourceId();
		switch (type) {
		case 2://单图文   FW：单图文详情
			// The target receives the id wrapped in a DynMsgListReturnVo, serialized into a Bundle
			// stored under "bund", along with type 2.
			Bundle bund = new Bundle();
			DynMsgListReturnVo  listReturnVo = new DynMsgListReturnVo();
			listReturnVo.setId(detailId);
			Intent de = new Intent(context, DynMsgDetail.class);
			de.putExtra("type", 2);
			bund.putSerializable("vo", listReturnVo);
			de.putExtra("bund", bund);
			context.startActivity(de);
			break;
		case 5://FW  商品详情
			Intent gt2 = new Intent(context, BuyProductDetail.class);
			gt2.putExtra("id", detailId);
			context.startActivity(gt2);
			break;
		case 8:
			Intent guigroup = new Intent(context, NewShopAct.class);
			guigroup.putExtra("groupId",detailId);
			context.startActivity(guigroup);
			break;
		case 10:
			Intent formSub = new Intent(context,DynMsgSubmit3011Act.class);
			formSub.putExtra("jumpType", 1);
			formSub.putExtra("formId", detailId);
			context.startActivity(formSub);
			break;
		case 12:
			Intent shop = new Intent(context,DynPaySourceBase.class);
			shop.putExtra("sourceId", detailId);
			context.startActivity(shop);
			break;
		case 14://酒店详情
			Intent hotel = new Intent(context, HotelDetail.class);
			hotel.putExtra("hotelId", detailId);
			context.startActivity(hotel);
			break;
		case 16:
			Intent detail = new Intent(context, LiveServiceDetailHome.class);
			detail.putExtra("shopId", detailId);
			context.startActivity(detail);
			break;
		case 17:
			Intent fFlipper = new Intent(context, FreeShopDetail.class);
			fFlipper.putExtra("serviceId", detailId);
			context.startActivity(fFlipper);
			break;
		case 18:
			Intent lFlipper = new Intent(context, LiveServiceBase.class);
			lFlipper.putExtra("liveServiceSortSourceId", detailId);
			context.startActivity(lFlipper);
			// Types 18 and 19 pass the id under the same key but open different activities.
			break;
		case 19:
			Intent liveFlipper = new Intent(context, LiveServiceShopBase.class);
			liveFlipper.putExtra("liveServiceSortSourceId", detailId);
			context.startActivity(liveFlipper);
			break;
		case 20://信息发布详情
			Intent info = new Intent(context, InfoReleaseDetail.class);
			info.putExtra("infoReleaseId", detailId);
			context.startActivity(info);
			break;
		}
	}

	/**
	 * The ISelfView lifecycle hooks are empty, so this view does nothing of its own when the host
	 * pauses, resumes or is destroyed.
	 */
	@Override
	public void onDestroy() {		
	}

	@Override
	public void onPause() {		
	}

	@Override
	public void onResume() {		
	}

	/**
	 * Always reports false.
	 */
	@Override
	public boolean isOnMethod() {
		return false;
	}

	/**
	 * A static nested listener with an explicit reference to the widget, created once per row;
	 * position is that row's index in the gallery list.
	 */
	static class selfFlipperClick implements View.OnClickListener {
		final SelfViewFlipper selfView;
		private int position;

		public selfFlipperClick(SelfViewFlipper selfView, int num) {
			this.selfView = selfView;
			position = num;
		}

		@Override
		public void onClick(View v) {
			// Looks the item up at tap time and stores its fields on the widget before choosing
			// the target activity.
			selfView.type = selfView.selfViewFlipperVo.getGalleryList().get(position).getDynamicType();
			selfView.detailId = selfView.selfViewFlipperVo.getGalleryList().get(position).getDynamincId();
			selfView.sourceId = selfView.selfViewFlipperVo.getGalleryList().get(position).getSourceId();
			switch (selfView.type) {
			case 2://单图文   FW：单图文详情
				Bundle bund = new Bundle();
				DynMsgListReturnVo  listReturnVo = new DynMsgListReturnVo();
				listReturnVo.setId(selfView.detailId);
				Intent de = new Intent(selfView.context, DynMsgDetail.class);
				de.putExtra("type", 2);
				bund.putSerializable("vo", listReturnVo);
				de.putExtra("bund", bund);
				selfView.context.startActivity(de);
				break;
			case 5://FW  商品详情
				Intent gt2 = new Intent(selfView.context, BuyProductDetail.class);
				gt2.putExtra("id", selfView.detailId);
				selfView.context.startActivity(gt2);
				break;
			case 8:
				Intent guigroup = new Intent(selfView.context, NewShopAct.class);
				guigroup.putExtra("groupId",selfView.detailId);
				selfView.context.startActivity(guigroup);
				break;
			case 10:
				Intent formSub = new Intent(selfView.context,DynMsgSubmit3011Act.class);
				formSub.putExtra("jumpType", 1);
				formSub.putExtra("formId", selfView.detailId);
				selfView.context.startActivity(formSub);
				break;
			case 12:
				Intent shop = new Intent(selfView.context,DynPaySourceBase.class);
				shop.putExtra("sourceId", selfView.detailId);
				selfView.context.startActivity(shop);
				break;
			// Type 13 is the only case that also passes the item's sourceId, plus its name as
			// "title".
			case 13://FW  信息分类
				Intent category = new Intent(selfView.context, InfoSubCategorySourceList.class);
				category.putExtra("categoryAppSub", selfView.detailId);
				category.putExtra("sourceId", selfView.sourceId);
				category.putExtra("title",selfView.selfViewFlipperVo.getGalleryList().get(position).getName());
				selfView.context.startActivity(category);
				break;
			case 14://酒店详情
				Intent hotel = new Intent(selfView.context, HotelDetail.class);
				hotel.putExtra("hotelId", selfView.detailId);
				selfView.context.startActivity(hotel);
				break;
			case 16:
				Intent detail = new Intent(selfView.context, LiveServiceDetailHome.class);
				detail.putExtra("shopId", selfView.detailId);
				selfView.context.startActivity(detail);
				break;
			case 17:
				Intent fFlipper = new Intent(selfView.context, FreeShopDetail.class);
				fFlipper.putExtra("serviceId", selfView.detailId);
				selfView.context.startActivity(fFlipper);
				break;
			case 18:
				Intent lFlipper = new Intent(selfView.context, LiveServiceBase.class);
				lFlipper.putExtra("liveServiceSortSourceId", selfView.detailId);
				selfView.context.startActivity(lFlipper);
				break;
			case 19:
				Intent liveFlipper = new Intent(selfView.context, LiveServiceShopBase.class);
				liveFlipper.putExtra("liveServiceSortSourceId", selfView.detailId);
				selfView.context.startActivity(liveFlipper);
				break;
			case 20://信息发布详情
				Intent info = new Intent(selfView.context, InfoReleaseDetail.class);
				info.putExtra("infoReleaseId", selfView.detailId);
				selfView.context.startActivity(info);
				break;

			}
		}
	}
}
