/*
 * Shows a live-service shop. The shopId extra and an optional summary come from the intent. The
 * summary supplies the notice text and the starting favourite state, and the detail request then
 * goes out with reply id 1. ShopDetailHandler receives replies and uses the static accessors to
 * store the detail, redraw through setData, read or set isFav and reach the favourite icon.
 * Tapping the icon sends a favourite or unfavourite request with id 2, or opens login for a guest.
 * Tapping the picture strip opens BusinessActivity with every URL from picVos and extraPicVos.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeVo;
import cn.cyrenia.mcd.vo.reserve.liveService.ShopDetaiInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ShopDetailHandler;

/**
 * 商家信息：店铺资料、店面图片，收藏店铺；图片点击进入商家相册
 */
public class ShopDetail extends BaseAct implements View.OnClickListener {

	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private ImageView iv_collect;
	private RemoteImageView img_logo;
	private TextView tv_name, tv_notice;
	private LinearLayout ll_pics;
	private LoadDataProgress load;
	private ShopDetailHandler handler;
	private String shopId;
	private LiveServiceDetailHomeVo homeVo;//商家首页传过来的信息
	private ShopDetaiInfoVo detailInfoVo;
	/**
	 * Starts false and becomes true only if the summary's isCollect is "1". After that, this class
	 * changes it only through setFav.
	 */
	private boolean isFav;

	/**
	 * Both lists start empty, so tapping the pictures before they are filled opens the album with
	 * no URLs.
	 */
	public ArrayList<PicListVo> picVos = new ArrayList<PicListVo>();//商家图片
	public ArrayList<PicListVo> extraPicVos = new ArrayList<PicListVo>();//店面图片

	/**
	 * Reply ids that keep detail replies and favourite replies apart.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getLiveServiceShopDetail";
	private final int COLLECTION_WHAT = 2;
	private final String METHOD_COLLECTION = "liveServiceCollection";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liveservice_shop_info);
		HQCHApplication.addActivity(this);
		shopId = getIntent().getStringExtra("shopId");
		homeVo = (LiveServiceDetailHomeVo) getIntent().getSerializableExtra("detailInfoVo");

		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		iv_collect = (ImageView) findViewById(R.id.shop_info_collect);
		img_logo = (RemoteImageView) findViewById(R.id.shop_info_logo);
		tv_name = (TextView) findViewById(R.id.shop_info_name);
		tv_notice = (TextView) findViewById(R.id.shop_info_notice);
		ll_pics = (LinearLayout) findViewById(R.id.shop_info_pics);
		load = (LoadDataProgress) findViewById(R.id.load);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

		if (homeVo != null) {
			// Any value other than "1", including null, counts as not favourited.
			isFav = "1".equals(homeVo.getIsCollect());
			tv_notice.setText(homeVo.getNotice());
		}
		// The icon is set even without a summary, and then shows the not-favourited image.
		iv_collect.setImageResource(isFav ? R.drawable.icon_property_detail_focus_2 : R.drawable.icon_property_detail_focus_1);

		// The handler is created before getDetail, which passes it into the request.
		handler = new ShopDetailHandler(this, null);
		getDetail(GETDETAIL_WHAT);

		btn_back.setOnClickListener(this);
		iv_collect.setOnClickListener(this);
		ll_pics.setOnClickListener(this);
	}

	private void getDetail(int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("shopId", shopId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	/** operateType 1：收藏，0：取消收藏 */
	private void collectionShop(int what, String operateType) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("type", "2");
		map.put("operateType", operateType);
		map.put("shopId", shopId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.LIVESERVICE_BASE, METHOD_COLLECTION);
		pool.doRequest(pool);
	}

	/** 店铺资料及店面图片 */
	private void setData(ArrayList<PicListVo> pics) {
		// The name and logo are drawn only once a detail has been stored; the pictures are redrawn
		// either way.
		if (detailInfoVo != null) {
			img_logo.setImageUrl(detailInfoVo.getPicUrl());
			tv_name.setText(detailInfoVo.getName());
		}
		// Cleared first so that repeated calls replace the strip instead of adding to it.
		ll_pics.removeAllViews();
		if (pics != null) {
			for (PicListVo pic : pics) {
				RemoteImageView img = new RemoteImageView(this);
				// Each picture gets a fixed 80 by 80 size after conversion by PublicUtil.dip2px.
				img.setLayoutParams(new LinearLayout.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80)));
				img.setImageUrl(pic.getPicUrl());
				ll_pics.addView(img);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.shop_info_collect:
				// A guest is sent to login and no request is made.
				if (getInfo().getUserId() == null) {
					startActivity(new Intent(this, YYGYContants.getLoginClass()));
					return;
				}
				// Sends the opposite of the current state: when favourited it sends "0" to remove,
				// otherwise "1" to add. isFav and the icon are not changed here.
				collectionShop(COLLECTION_WHAT, isFav ? "0" : "1");
				break;
			case R.id.shop_info_pics:
				// 商家相册：商家图片和店面图片
				ArrayList<String> urls = new ArrayList<String>();
				// Shop pictures come first, then storefront pictures, and a null list is treated
				// as empty.
				for (PicListVo pic : picVos == null ? new ArrayList<PicListVo>() : picVos) {
					urls.add(pic.getPicUrl());
				}
				for (PicListVo pic : extraPicVos == null ? new ArrayList<PicListVo>() : extraPicVos) {
					urls.add(pic.getPicUrl());
				}
				Intent intent = new Intent(this, BusinessActivity.class);
				// The URL list is passed under the key "business".
				intent.putStringArrayListExtra("business", urls);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	// 供handler和重新加载监听调用
	public static LoadDataProgress getLoad(ShopDetail owner) {
		return owner.load;
	}

	public static void setDetailInfoVo(ShopDetail owner, ShopDetaiInfoVo detailInfoVo) {
		owner.detailInfoVo = detailInfoVo;
	}

	public static ShopDetaiInfoVo getDetailInfoVo(ShopDetail owner) {
		return owner.detailInfoVo;
	}

	public static void applyData(ShopDetail owner, ArrayList<PicListVo> pics) {
		owner.setData(pics);
	}

	public static boolean isFav(ShopDetail owner) {
		return owner.isFav;
	}

	/**
	 * Only stores the flag. The icon from getCollectionIcon has to be updated separately.
	 */
	public static void setFav(ShopDetail owner, boolean isFav) {
		owner.isFav = isFav;
	}

	public static boolean verifyResult(ShopDetail owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	public static ImageView getCollectionIcon(ShopDetail owner) {
		return owner.iv_collect;
	}

	/**
	 * Repeats the detail request with the given reply id.
	 */
	public static void requestDetail(ShopDetail owner, int what) {
		owner.getDetail(what);
	}
}
