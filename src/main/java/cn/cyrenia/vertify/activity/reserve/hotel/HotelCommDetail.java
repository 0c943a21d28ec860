/*
 * Lets the user rate a hotel order and publish a review with photos, for the order whose orderId
 * arrives in the launching Intent. initWidget wires four evaluation-type buttons, five rating bars
 * (each with its own listener class), a photo grid and the publish button. onClick records
 * evaluateType and validates the ratings, then releaseComm posts the form fields and image files
 * through HttpUploadFileRequestPool to CommDetailPublishHandler. Photos chosen elsewhere return
 * through onActivityResult, are re-encoded into the upload cache folder and shown via loadAdpater;
 * imagePaths, shared by the grid and the upload step, always ends with the "000000" entry.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.PicGridViewAdapter;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CommDetailImageClickListener;
import unnamed.CommDetailPublishHandler;
import unnamed.CommDetailRatingListener1;
import unnamed.CommDetailRatingListener2;
import unnamed.CommDetailRatingListener3;
import unnamed.CommDetailRatingListener4;
import unnamed.CommDetailRatingListener5;

public class HotelCommDetail extends BaseAct implements View.OnClickListener {
	private RatingBar rBar_total,rBar_healthy,rBar_location,rBar_service,rBar_price;
	private Button btn_back;
	private EditText et;
	private TextView tv_alltxt,tv_healthytxt,tv_locationtxt,tv_servicetxt,tv_pricetxt,tv_publish;
	//顶部菜单背景
	private RelativeLayout rel_topMenu;
	/**
	 * Read from the "orderId" Intent extra in onCreate and sent unchanged with the review; it is
	 * null if the extra is absent.
	 */
	private String orderId;
	private ImageView iv_best,iv_good,iv_normal,iv_bad;
	private LinearLayout ll_best,ll_good,ll_normal,ll_bad;
	private TextView tv_best,tv_good,tv_normal,tv_bad;
	/**
	 * Null until one of the four evaluation buttons is tapped, then "1" (best) through "4" (bad);
	 * publishing is refused while it is null.
	 */
	private String evaluateType;
	private Dialog loadDialog;
	private GridView gridView;
	private PicGridViewAdapter gridAdapter;
	private CommDetailPublishHandler handler;
	/** 请求码 相册图片 */
	private static final int REQUEST_IMAGE = 2;
	
	/* 供图片选择、发表结果及评分监听访问 */
	public static ArrayList<String> getSelectPath(HotelCommDetail detail) {
		return detail.mSelectPath;
	}

	public static void applyImagePaths(HotelCommDetail detail, ArrayList<String> paths, GridView grid) {
		detail.loadAdpater(paths, grid);
	}

	public static Dialog getLoadDialog(HotelCommDetail detail) {
		return detail.loadDialog;
	}

	public static boolean checkSubmitResult(HotelCommDetail detail, String result, String errMsg, String okMsg) {
		return detail.checkResult(result, errMsg, okMsg);
	}

	public static RatingBar getRBarTotal(HotelCommDetail detail) {
		return detail.rBar_total;
	}

	public static TextView getAllTextView(HotelCommDetail detail) {
		return detail.tv_alltxt;
	}

	public static RatingBar getHealthyRatingBar(HotelCommDetail detail) {
		return detail.rBar_healthy;
	}

	public static TextView getHealthyTextView(HotelCommDetail detail) {
		return detail.tv_healthytxt;
	}

	public static RatingBar getLocationRatingBar(HotelCommDetail detail) {
		return detail.rBar_location;
	}

	public static TextView getLocationTextView(HotelCommDetail detail) {
		return detail.tv_locationtxt;
	}

	public static RatingBar getServiceRatingBar(HotelCommDetail detail) {
		return detail.rBar_service;
	}

	public static TextView getServiceTextView(HotelCommDetail detail) {
		return detail.tv_servicetxt;
	}

	public static RatingBar getPriceRatingBar(HotelCommDetail detail) {
		return detail.rBar_price;
	}

	public static TextView getPriceTextView(HotelCommDetail detail) {
		return detail.tv_pricetxt;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_comm_detail);
		orderId = getIntent().getStringExtra("orderId");
		initWidget();
		// Runs on each creation and deletes files left in the upload cache folder, which is where
		// onActivityResult writes the re-encoded photos that the upload reads.
		SDFileUtils.clearFoldeFile(HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD));
	}
	// 已经选择的图片变量;
	private ArrayList<String> mSelectPath = new ArrayList<String>();;
	/**
	 * Must run after setContentView, since every findViewById here looks in that layout; the grid
	 * is prepared first so it already holds the "000000" entry.
	 */
	private void initWidget() {
		gridView = (GridView) findViewById(R.id.gv_pnb_selectpic);
		initGridView(gridView);
		loadDialog = createLoadingDialog(R.string.loading);
		//底部相关按钮
		ll_best = (LinearLayout) findViewById(R.id.ll_hotel_comment_best);
		ll_good = (LinearLayout) findViewById(R.id.ll_hotel_comment_good);
		ll_normal = (LinearLayout) findViewById(R.id.ll_hotel_comment_normal);
		ll_bad = (LinearLayout) findViewById(R.id.ll_hotel_comment_bad);
		//评分
		rBar_total = (RatingBar) findViewById(R.id.rBar_total_star);
		rBar_healthy = (RatingBar) findViewById(R.id.rBar_healthy_star);
		rBar_location = (RatingBar) findViewById(R.id.rBar_location_star);
		rBar_service = (RatingBar) findViewById(R.id.rBar_service_star);
		rBar_price = (RatingBar) findViewById(R.id.rBar_price_star);
		
		//评价内容
		et = (EditText) findViewById(R.id.et_review);

		iv_best = (ImageView) findViewById(R.id.iv_kfxq_hotel_comment_best);
		iv_good = (ImageView) findViewById(R.id.iv_kfxq_hotel_comment_good);
		iv_normal = (ImageView) findViewById(R.id.iv_kfxq_hotel_comment_normal);
		iv_bad = (ImageView) findViewById(R.id.iv_kfxq_hotel_comment_bad);
		
		tv_best = (TextView) findViewById(R.id.tv_kfxq_hotel_comment_best);
		tv_good = (TextView) findViewById(R.id.tv_kfxq_hotel_comment_good);
		tv_normal = (TextView) findViewById(R.id.tv_kfxq_hotel_comment_normal);
		tv_bad = (TextView) findViewById(R.id.tv_kfxq_hotel_comment_bad);
		
		tv_alltxt = (TextView) findViewById(R.id.tv_hotel_comment_all_txt);
		tv_healthytxt = (TextView) findViewById(R.id.tv_hotel_comment_healthy_txt);
		tv_locationtxt = (TextView) findViewById(R.id.tv_hotel_comment_location_txt);
		tv_servicetxt = (TextView) findViewById(R.id.tv_hotel_comment_service_txt);
		tv_pricetxt = (TextView) findViewById(R.id.tv_hotel_comment_price_txt);
		//顶部返回
		rel_topMenu = (RelativeLayout) findViewById(R.id.yh_store_info_rel_top);
		btn_back = (Button) findViewById(R.id.btn_pnb_back);
		tv_publish = (TextView) findViewById(R.id.tv_btn_store_info_sub);
		
		/**顶部菜单背景颜色设置*/
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		
		// Created before any publish can start, because releaseComm passes this handler to the
		// upload request.
		handler = new CommDetailPublishHandler(this,null);
		
		ll_best.setOnClickListener(this);
		ll_good.setOnClickListener(this);
		ll_normal.setOnClickListener(this);
		ll_bad.setOnClickListener(this);
		
		btn_back.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
		//总体评分
		rBar_total.setOnRatingBarChangeListener(new CommDetailRatingListener1(this));
		// Each rating bar gets its own listener class constructed with this activity; the static
		// getters above let each listener reach its bar and text view.
		rBar_healthy.setOnRatingBarChangeListener(new CommDetailRatingListener2(this));
		rBar_location.setOnRatingBarChangeListener(new CommDetailRatingListener3(this));
		rBar_service.setOnRatingBarChangeListener(new CommDetailRatingListener4(this));
		rBar_price.setOnRatingBarChangeListener(new CommDetailRatingListener5(this));
	}
	
	private final int SUBMIT_WHAT = 1;
	private final String METHOD_GETDETAIL = "reserveHotelCommentServlet";
	/**
	 * 发表评论
	 */
	private void releaseComm(int what){
		loadDialog.show();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("checkFlag", PublicUtil.getAESCode());
		if(HQCHApplication.DEBUG)
			paramMap.put("requestType", "1");
		else
			paramMap.put("requestType", "0");
		paramMap.put("appId", "YOUR_APP_ID");		
		paramMap.put("memberId", getInfo().getUserId());
		paramMap.put("orderId", orderId);
		// Scores are truncated to whole stars before sending, so a bar at 3.5 sends "3"; onClick
		// has already rejected any bar below 1.
		paramMap.put("totalScore", (int)rBar_total.getRating()+"");
		paramMap.put("healthScore", (int)rBar_healthy.getRating()+"");
		paramMap.put("locationScore", (int)rBar_location.getRating()+"");
		paramMap.put("serviceScore", (int)rBar_service.getRating()+"");
		paramMap.put("performanceScore", (int)rBar_price.getRating()+"");
		// The trimmed review text is sent even when empty; only the ratings and evaluateType are
		// checked before publishing.
		paramMap.put("commContent", et.getText().toString().trim()+"");
		paramMap.put("evaluateType", evaluateType);
		paramMap.put("deviceType", "1");
		paramMap.put("token",getInfo().getUserToken());
		paramMap.put("imei", YYGYContants.IMEI);
		
		// Works on a copy so the trailing "000000" entry can be dropped without touching the list
		// the grid shows; with only that entry, no files are uploaded. Example: [a.jpg, b.jpg,
		// "000000"] uploads a.jpg and b.jpg.
		tempPaths.clear();
		tempPaths.addAll(imagePaths);
		if(tempPaths.size()>0&&"000000".equals(tempPaths.get(tempPaths.size()-1)))
			tempPaths.remove(tempPaths.size()-1);
		// Keyed by path and kept in insertion order, so each file is sent once in grid order; a
		// repeated path collapses to one entry.
		Map<String, File> params = new LinkedHashMap<String, File>();
		for (int i = 0; i < tempPaths.size(); i++) {
			params.put(tempPaths.get(i).toString(), new File(tempPaths.get(i)));
		}
		HttpUploadFileRequestPool requestPool = new HttpUploadFileRequestPool(
				1,YYGYContants.HOTEL_RESERVE_COMM_SUBMIT, handler,paramMap, params);
		requestPool.doRequest(requestPool);
	}
	
	private ArrayList<String> imagePaths =new ArrayList<String>();
	private ArrayList<String> tempPaths =new ArrayList<String>();
	private void initGridView(GridView view) {
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int densityDpi = getResources().getDisplayMetrics().densityDpi;
		// Columns follow the screen width in whole inches (pixels divided by dpi), with a minimum
		// of 3. Example: 1080 px at 480 dpi gives 2, which is raised to 3; 1440 px at 320 dpi
		// gives 4.
		int gridnum = screenWidth / densityDpi;
		if (gridnum < 3)
			gridnum = 3;
		view.setNumColumns(gridnum);
		view.setOnItemClickListener(new CommDetailImageClickListener(this,view));
		//没有图片时显示一个默认添加
		imagePaths.add("000000");
		gridAdapter = new PicGridViewAdapter(imagePaths, this);
		view.setAdapter(gridAdapter);
	}
	
	private void loadAdpater(ArrayList<String> paths,GridView grid) {
		// Removes one "000000" entry from paths and appends one at the end, so the add entry sits
		// after the photos. paths is changed in place, so a list passed in, such as mSelectPath,
		// keeps that entry too. Example: [x.jpg] becomes [x.jpg, "000000"].
		if (imagePaths != null &&imagePaths.size()>0) {
			imagePaths.clear();
		}
		if(paths.contains("000000")){
			paths.remove("000000");
		}
		paths.add("000000");
		imagePaths.addAll(paths);
			// A new adapter is attached rather than notifying the old one, and the dialog shown by
			// onActivityResult is hidden once the grid is set.
			gridAdapter = new PicGridViewAdapter(imagePaths,this);
		
		grid.setAdapter(gridAdapter);
		loadDialog.hide();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择图片返回
		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
			// Only the image-picker request code with RESULT_OK gets here; the earlier selection
			// is discarded, so the grid shows just this batch.
			loadDialog.show();
			mSelectPath.clear();
			for (int i = 0; i < data.getStringArrayListExtra(
					"select_result").size(); i++) {
				// Each path from the "select_result" extra is passed through
				// ImgUtil.compressBywidth with 640 and 100, then saved to the upload cache folder
				// under the MD5 of the current time in milliseconds plus ".jpg".
				Bitmap bitmap = ImgUtil.compressBywidth(data
						.getStringArrayListExtra("select_result")
						.get(i), 640, 100);
				try {
					String imgName = PublicUtil
							.getMD5Str(System.currentTimeMillis() + "")
							+ ".jpg";
					String disSavePath = ImgUtil.saveMyBitmap(
							bitmap,
							HQCHApplication.mDirGenerator
									.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD),
							imgName, ".jpg");
					mSelectPath.add(disSavePath);

				} catch (IOException e) {
					// On an IOException that image is skipped and the loop continues, so
					// mSelectPath may hold fewer paths than were chosen.
					e.printStackTrace();
				}
			}
			// Called even when nothing was saved, which leaves only the "000000" entry in the grid
			// and still hides the dialog.
			loadAdpater(mSelectPath,gridView);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_hotel_comment_best:
			// The four evaluation buttons share one pattern: set evaluateType, reset all four with
			// changeBtnbg, then highlight the tapped one. The reset must come before the
			// highlight, or it would undo it.
			evaluateType= "1";
			changeBtnbg();
			ll_best.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type3);
			FunctionPublic.setTextColor(tv_best, "#ffffff");
			iv_best.setImageResource(R.drawable.cpxq_top_icon2);
			break;
		case R.id.ll_hotel_comment_good:
			evaluateType= "2";
			changeBtnbg();
			ll_good.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type3);
			FunctionPublic.setTextColor(tv_good, "#ffffff");
			iv_good.setImageResource(R.drawable.cpxq_top_icon1);
			break;
		case R.id.ll_hotel_comment_normal:
			changeBtnbg();
			evaluateType= "3";
			ll_normal.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type3);
			FunctionPublic.setTextColor(tv_normal, "#ffffff");
			iv_normal.setImageResource(R.drawable.kfxq_top_icon1);
			break;
		case R.id.ll_hotel_comment_bad:
			changeBtnbg();
			evaluateType= "4";
			ll_bad.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type3);
			FunctionPublic.setTextColor(tv_bad, "#ffffff");
			iv_bad.setImageResource(R.drawable.cpxq_top_icon3);
			break;
		case R.id.btn_pnb_back: // 返回
			finish();
			break;
		case R.id.tv_btn_store_info_sub: // 确认发表
			// Ratings are checked in the order total, health, location, service, price, and the
			// first bar below one whole star stops with its toast; a bar at 0.5 counts as 0.
			// evaluateType is checked last, so it is reported only once all five ratings pass.
			if((int)rBar_total.getRating()<=0){
				initToast("总评分不能低于一星");
				return;
			}
			if((int)rBar_healthy.getRating()<=0){
				initToast("卫生评分不能低于一星");
				return;
			}
			if((int)rBar_location.getRating()<=0){
				initToast("位置评分不能低于一星");
				return;
			}
			if((int)rBar_service.getRating()<=0){
				initToast("服务评分不能低于一星");
				return;
			}
			if((int)rBar_price.getRating()<=0){
				initToast("价格评分不能低于一星");
				return;
			}
			if(evaluateType==null){
				initToast("请选择评价");
				return;
			}
			releaseComm(SUBMIT_WHAT);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Puts all four evaluation buttons back to their unselected background, grey text and
	 * unselected icon; onClick calls it before highlighting one.
	 */
	private void changeBtnbg() {
		ll_best.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type1);
		ll_good.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type1);
		ll_normal.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type1);
		ll_bad.setBackgroundResource(R.drawable.kfxq_hotel_comment_bg_type1);
		
		FunctionPublic.setTextColor(tv_best, "#666666");
		FunctionPublic.setTextColor(tv_good, "#666666");
		FunctionPublic.setTextColor(tv_normal, "#666666");
		FunctionPublic.setTextColor(tv_bad, "#666666");
		
		iv_best.setImageResource(R.drawable.cpxq_top_icon_unsel2);
		iv_good.setImageResource(R.drawable.cpxq_top_icon_unsel1);
		iv_normal.setImageResource(R.drawable.kfxq_top_icon_unsel1);
		iv_bad.setImageResource(R.drawable.cpxq_top_icon_unsel3);
	}
}
