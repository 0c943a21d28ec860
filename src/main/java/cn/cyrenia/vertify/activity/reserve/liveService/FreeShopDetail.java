/*
 * Shows the detail page of one live service, named by the serviceId intent extra. onCreate binds
 * the views and at once requests the detail; setHomeData later fills the page from detailInfoVo
 * along with the picList, commentList and regularList fields. Static accessors let code outside
 * the class read and set the detail object, the favourite flag and the favourite button, and
 * trigger a refresh or a new request. The booking button opens a bottom popup, built once and then
 * cached, where the user picks a specification chip and a service manner before going to the
 * reservation screen. Header and footer taps go back, share, open the shop, start a chat or toggle
 * the favourite through a second request.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.FreeShopDetailInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.RegularList;
import cn.cyrenia.mcd.vo.reserve.liveService.ServiceCommentList;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BannerHolderCreator;
import unnamed.BannerViewHolder;
import unnamed.FreeShopBannerClickListener;
import unnamed.FreeShopDetailHandler;
import unnamed.FreeShopDetailWebClient;
import unnamed.FreeShopPageChangeListener;

@SuppressLint("JavascriptInterface")
public class FreeShopDetail extends BaseAct implements OnClickListener{

	private LoadDataProgress load;
	private Button btn_back;
	private Button btn_share;     //分享
	private ImageView btn_fav;    //收藏
	private MZBannerView mzBannerView; ///轮播
	private RelativeLayout rootview,commRootview;
	private RelativeLayout rel_topMenu;
	private ImageView img_Gohome;
	private TextView tv_Name;
	private TextView tv_Price;
	private TextView tv_Score;
	private TextView tv_Sold;
	private TextView tv_Evaluate;
	private TextView tv_UserName;
	private TextView tv_Time;
	private TextView tv_Gohome;
	private TextView tv_fraction;
	private TextView tv_Content;
	private TextView tv_hisPrice;
	private TextView tv_scoretxt;
	private TextView Notice_of_reservation;
	private Button but_ShowAll;
	private RemoteImageView img_SmallLogo;
	private TextView tv_ShopName;
	private TextView tv_ShopNotice;
	private ImageView img_Personal;
	private TextView tv_Personal;
	private TextView tv_ServiceScore;
	private TextView tv_Expect;
	private TextView liveservice_name;
	private ImageView iv_evaluate,iv_free,iv_detail,iv_tips;
	private View vw_line;
	private WebView mWebView;
	private Button but_Sure;
	private LinearLayout service_linear;
	TextView tv_shopservice,tv_gohome,item_tv_Price;
	RemoteImageView liveservice_specification_logo;
	GradientDrawable myGrad;
	PopupWindow mPopWindow;
	/**
	 * Request codes passed to WebServicePool so replies can be told apart: 1 for the detail load,
	 * 2 for the favourite toggle.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "liveServiceDetail";
	private final int COLLECTION_WHAT = 2;
	private final String METHOD_COLLECTION = "liveServiceCollection";
	private LinearLayout ll_Shop,ll_shop,ll_service,ll_collection,ll_commRoot,ll_comm,ll_shopComm;
	private FreeShopDetailHandler handler;
	private FreeShopDetailInfoVo detailInfoVo;
	/**
	 * Set from the detail's isCollection flag in setHomeData; ll_collection reads it to choose
	 * between sending a remove ("0") or an add ("1") request.
	 */
	private boolean isFav; // 是否已收藏
	
	
	/**
	 * Banner pictures, customer comments and specification entries; setHomeData reads the first
	 * two and showPopupWindow builds one chip per regularList entry.
	 */
	public ArrayList<PicListVo> picList =new ArrayList<PicListVo>();
	public ArrayList<ServiceCommentList> commentList =new ArrayList<ServiceCommentList>();
	public ArrayList<RegularList> regularList =new ArrayList<RegularList>();
	/**
	 * Every specification chip created in the popup, kept so a tap can reset all of them to the
	 * unselected look before highlighting the tapped one.
	 */
	ArrayList<TextView> tv_lists = new ArrayList<TextView>();

	/**
	 * regularId, regularStr and intentPrice hold the current choice and are sent to the
	 * reservation screen; they change on chip taps and on service manner taps.
	 */
	String serviceId, regularId,regularStr,intentPrice;
	/**
	 * Specification entry last tapped in the popup; null until the first chip tap, and while null
	 * the manner buttons fall back to the detail's default prices.
	 */
	RegularList regularVo ;
	int serviceType; //0 为初始值   1为上门  2为到店
	boolean isShowingAll = false ;
	ArrayList<String> pendingStrings = new ArrayList<String>();
	ArrayList<String> selectedStrings = new ArrayList<String>();
	final ArrayList<String> serviceNames = new ArrayList<String>();
	/**
	 * Extra width added to each chip's measured text width when the popup estimates how many chips
	 * fit on a row.
	 */
	private int margin_30 = PublicUtil.dip2px(26);
	private int margin_10 = PublicUtil.dip2px(10);
	private int margin_3 = PublicUtil.dip2px(3);
	private int margin_8 = PublicUtil.dip2px(8);
	/**
	 * Filled only during the first popup build, because mPopWindow is cached afterwards and the
	 * loop never runs again.
	 */
	private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>(); //服务规格行集合

	/**
	 * Static helpers give code outside this class access to private fields and methods; each
	 * setter returns the value it was given.
	 */
	public static FreeShopDetailInfoVo setDetailInfoVo(FreeShopDetail detail, FreeShopDetailInfoVo detailInfoVo) {
		detail.detailInfoVo = detailInfoVo;
		return detailInfoVo;
	}

	public static LoadDataProgress getLoad(FreeShopDetail detail) {
		return detail.load;
	}

	/**
	 * The "what" argument is ignored; this always requests with
	 * GETDETAIL_WHAT.
	 */
	public static void requestDetail(FreeShopDetail detail, int what) {
		detail.getDetail(detail.GETDETAIL_WHAT);
	}

	public static boolean callCheckResult(FreeShopDetail detail, String json, String errorTip, String successTip) {
		return detail.checkResult(json, errorTip, successTip);
	}

	public static boolean setIsFav(FreeShopDetail detail, boolean isFav) {
		detail.isFav = isFav;
		return isFav;
	}

	public static FreeShopDetailInfoVo getDetailInfoVo(FreeShopDetail detail) {
		return detail.detailInfoVo;
	}

	public static void refreshHomeData(FreeShopDetail detail) {
		detail.setHomeData();
	}

	public static boolean getIsFav(FreeShopDetail detail) {
		return detail.isFav;
	}

	public static ImageView getFavButton(FreeShopDetail detail) {
		return detail.btn_fav;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liveservice_shop_detail);
		HQCHApplication.addActivity(this);
		// Read before initWidget because initWidget sends the detail request, which includes
		// serviceId.
		serviceId = getIntent().getStringExtra("serviceId");
		initWidget();
	}

	
	private void initWidget(){
		load = (LoadDataProgress)findViewById(R.id.load);
		vw_line = findViewById(R.id.vw_line);
		mWebView = (WebView) findViewById(R.id.mWebView);
		
		commRootview=(RelativeLayout) findViewById(R.id.commRootview);
		rootview = (RelativeLayout) findViewById(R.id.activity_main);
		
		

		but_Sure=(Button) findViewById(R.id.but_Sure);
		
		tv_fraction=(TextView) findViewById(R.id.tv_fraction);

		btn_back = (Button) findViewById(R.id.btn_back);
		btn_share = (Button) findViewById(R.id.btn_share);
		img_Gohome = (ImageView) findViewById(R.id.img_Gohome);
		tv_Name = (TextView) findViewById(R.id.tv_Name);
		tv_Price = (TextView) findViewById(R.id.tv_Price);
		tv_Score = (TextView) findViewById(R.id.tv_Score);
		tv_Sold = (TextView) findViewById(R.id.tv_Sold);
		tv_Evaluate = (TextView) findViewById(R.id.tv_Evaluate);
		tv_UserName = (TextView) findViewById(R.id.tv_UserName);
		tv_Time = (TextView) findViewById(R.id.tv_Time);
		tv_Gohome = (TextView) findViewById(R.id.tv_Gohome);
		tv_Content = (TextView) findViewById(R.id.tv_Content);
		but_ShowAll = (Button) findViewById(R.id.but_ShowAll);
		img_SmallLogo = (RemoteImageView) findViewById(R.id.img_SmallLogo);
		tv_ShopName = (TextView) findViewById(R.id.tv_ShopName);
		tv_ShopNotice = (TextView) findViewById(R.id.tv_ShopNotice);
		img_Personal = (ImageView) findViewById(R.id.img_Personal);
		tv_Personal = (TextView) findViewById(R.id.tv_Personal);
		tv_ServiceScore = (TextView) findViewById(R.id.tv_ServiceScore);
		tv_Expect = (TextView) findViewById(R.id.tv_Expect);
		service_linear = (LinearLayout) findViewById(R.id.service_linear);
		Notice_of_reservation = (TextView) findViewById(R.id.Notice_of_reservation);
		mzBannerView = (MZBannerView) findViewById(R.id.mzBannerView);
		ll_shop = (LinearLayout)findViewById(R.id.ll_shop);
		ll_Shop = (LinearLayout) findViewById(R.id.ll_Shop);
		ll_service = (LinearLayout) findViewById(R.id.ll_service);
		ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
		btn_fav = (ImageView)findViewById(R.id.btn_fav);
		rel_topMenu = (RelativeLayout)findViewById(R.id.rel_topMenu);
		iv_evaluate = (ImageView)findViewById(R.id.iv_evaluate);
		iv_free = (ImageView)findViewById(R.id.iv_free);
		iv_detail = (ImageView)findViewById(R.id.iv_detail);
		tv_hisPrice = (TextView)findViewById(R.id.tv_hisPrice);
		tv_scoretxt = (TextView)findViewById(R.id.tv_scoretxt);
		iv_tips = (ImageView)findViewById(R.id.iv_tips);
		ll_commRoot = (LinearLayout)findViewById(R.id.ll_commRoot);
		ll_comm = (LinearLayout)findViewById(R.id.ll_comm);
		ll_shopComm = (LinearLayout)findViewById(R.id.ll_shopComm);
		// Created before getDetail below, since the request is given this handler.
		handler = new FreeShopDetailHandler(this);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, but_Sure);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_free);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_evaluate);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_detail);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_tips);
		FunctionPublic.setTextColor(but_ShowAll, HQCHApplication.PERSIONCENTER_TOP_COLOR);
		((GradientDrawable) but_ShowAll.getBackground()).setStroke(1, FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

		// Sent before the click listeners are attached. detailInfoVo stays null until the reply
		// arrives, and the clicks that read it do nothing until then.
		getDetail(GETDETAIL_WHAT);

		btn_back.setOnClickListener(this);
		but_ShowAll.setOnClickListener(this);
		ll_collection.setOnClickListener(this);
		ll_service.setOnClickListener(this);
		ll_shop.setOnClickListener(this);
		ll_Shop.setOnClickListener(this);
		btn_share.setOnClickListener(this);

	}
	//跟新UI,刷新数据
	private void setHomeData()
	{
		if(null != detailInfoVo)
		{
			// isVisit "1" puts an icon in front of the name via a spanned string; any other value
			// shows the plain name.
			if("1".equals(detailInfoVo.getIsVisit())){
				tv_Name.setText(TBaseParam.getSpanStrStartPic(this, detailInfoVo.getName(), R.drawable.tieba_mainpara_top_icon, FunctionPublic.convertColor("#666666"), 52,18));
			}else{
				tv_Name.setText(detailInfoVo.getName());
			}

			// isFree "2" shows tv_hisPrice and "1" hides it; any other value leaves its visibility
			// unchanged.
			if("2".equals(detailInfoVo.getIsFree())){   //是免费预约
				tv_hisPrice.setVisibility(View.VISIBLE);
			}else if("1".equals(detailInfoVo.getIsFree())){      //不是免费预约
				tv_hisPrice.setVisibility(View.GONE);
			}

			tv_Price.setText(YYGYContants.moneyFlag + detailInfoVo.getPriceRange());
			tv_Score.setText(detailInfoVo.getFavorableRate()+"%");
			tv_Sold.setText("已售"+detailInfoVo.getSoldNumber());
			String notice = detailInfoVo.getNotes();
			
			//有评论显示第一条评论，没有则显示暂无评论
			if(commentList == null||commentList.size() == 0){
				commRootview.removeAllViews();
				TextView tabName = new TextView(this);
				tabName.setText("暂无评论");
				tabName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				tabName.setPadding(0, PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10));
				tabName.setGravity(Gravity.CENTER_HORIZONTAL);
				commRootview.addView(tabName);
				tv_Evaluate.setText("(0)");
			}else{
				// Counts above 999 show as 999+ without the brackets; for example 1200 gives 999+,
				// while 42 gives (42).
				if(detailInfoVo.getCommCount()>999){//超过999显示999+
					tv_Evaluate.setText("999+");
				}else{
					tv_Evaluate.setText("("+detailInfoVo.getCommCount()+")");
				}
				
				tv_UserName.setText(commentList.get(0).getMemberName()+"");
				// Shows only the first 10 characters of the comment time; substring throws if the
				// string is shorter than that.
				tv_Time.setText(""+commentList.get(0).getCommTime().substring(0, 10));
				tv_fraction.setText(""+commentList.get(0).getTotalScore());
				tv_Content.setText(""+commentList.get(0).getCommContent());
				// The specification text comes from the first entry of detailInfoVo's own comment
				// list, cast to ServiceCommentList, not from the commentList field.
				tv_Gohome.setText(((ServiceCommentList) detailInfoVo.getServiceCommentList().get(0)).getRegular()+"");
			}
			
			
			//判断是否显示评论
			if("1".equals(detailInfoVo.getIsShowComment())){
				ll_commRoot.setVisibility(View.VISIBLE);
				ll_comm.setVisibility(View.VISIBLE);
				ll_shopComm.setVisibility(View.VISIBLE);
				
			}else{
				ll_commRoot.setVisibility(View.GONE);
				ll_comm.setVisibility(View.GONE);
				ll_shopComm.setVisibility(View.GONE);
				
			}
			img_SmallLogo.setImageUrl(detailInfoVo.getShopPicUrl());
			tv_ShopName.setText(detailInfoVo.getShopName());
			tv_ShopNotice.setText(detailInfoVo.getNotice());
			try {
				
				// The notes arrive URL-encoded; they are decoded as UTF-8 and indented with two
				// full-width spaces.
				Notice_of_reservation.setText("　　"+URLDecoder.decode(detailInfoVo.getNotes(),"utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			
			// Each later check overwrites the label, so the highest threshold passed wins; a score
			// of 4.6 passes 4.0 and 4.5 but not 4.8, so it ends on the label set at 4.5.
			if(detailInfoVo.getCommScore()>1.0f||detailInfoVo.getCommScore()<=1.0f){
				tv_Expect.setText("很差");
			}
			if(detailInfoVo.getCommScore()>2.0f){//2-3分
				tv_Expect.setText("较差");
			}
			
			if(detailInfoVo.getCommScore()>3.0f){//3-4分
				tv_Expect.setText("一般");
			}
			
			if(detailInfoVo.getCommScore()>4.0f){//4-4.5分
				tv_Expect.setText("不错");
			}
			if(detailInfoVo.getCommScore()>4.5){//4.5-4.8分
				tv_Expect.setText("极好");
			}
			if(detailInfoVo.getCommScore()>4.8){//4.8分以上
				tv_Expect.setText("超出预期");
			}
			
			tv_ServiceScore.setText(""+detailInfoVo.getCommScore());
			if("1".equals(detailInfoVo.getIsCollection())){
				
				isFav = true;
				btn_fav.setImageResource(R.drawable.liveservice_collection_do);
			}else{
				isFav = false;
				btn_fav.setImageResource(R.drawable.liveservice_collection_undo);
			}
			// Runs after the threshold checks so that a score of exactly 0 overrides whatever
			// label they chose, and hides the numeric score with its caption.
			if(detailInfoVo.getCommScore() ==0){
				tv_Expect.setText("暂无评论");
				tv_scoretxt.setVisibility(View.GONE);
				tv_ServiceScore.setVisibility(View.GONE);
			}
			
			String shopType = detailInfoVo.getShopType();
			// Shop type "1" shows the certification badge in the theme colour; any other type
			// hides the badge, its text and the divider line.
			if("1".equals(shopType)){
				img_Personal.setImageResource(R.drawable.liveservice_iden);
				img_Personal.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				tv_Personal.setText("企业认证");
				
			}else{
				img_Personal.setVisibility(View.GONE);
				tv_Personal.setVisibility(View.GONE);
				vw_line.setVisibility(View.GONE);
			}
			
			//加载数据
			initWebView();
			mzBannerView.setPages(picList,new BannerHolderCreator(this));
			mzBannerView.start();
			
			String isFree = detailInfoVo.getIsFree();
			//是否免费1 付费 2免费	是否免费
			if("1".equals(isFree)){
				img_Gohome.setVisibility(View.GONE);
				service_linear.setVisibility(View.GONE);
				but_Sure.setText("付费预约");
			}else{
				img_Gohome.setVisibility(View.GONE);
				but_Sure.setText("免费预约");
			}
			
			but_Sure.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A logged-out user is sent to the login screen instead of the popup.
					if(getInfo().getUserId() == null){
						Intent login = new Intent(FreeShopDetail.this, YYGYContants.getLoginClass());
						startActivity(login);
					}else{
						if(detailInfoVo != null){
							showPopupWindow();
						}
					}
					
				}
			});
				
		}
		
		
	}
	
	/**
	 * Builds the selection popup on first call and reuses it afterwards, so its chips, texts and
	 * manner buttons reflect detailInfoVo as it was when the popup was first opened.
	 */
	final void showPopupWindow()
	{
		
		if(mPopWindow == null)
		{
			View view = LayoutInflater.from(this).inflate(R.layout.liveservice_detail_popuwindow, null);
			  
			mPopWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
			mPopWindow.setContentView(view); 
			  
			mPopWindow.setFocusable(true);
			liveservice_specification_logo = (RemoteImageView)view.findViewById(R.id.liveservice_specification_logo);
			liveservice_name = (TextView)view.findViewById(R.id.liveservice_name);
			View close = view.findViewById(R.id.close);
			item_tv_Price = (TextView)view.findViewById(R.id.item_tv_Price);
			tv_shopservice = (TextView)view.findViewById(R.id.tv_shopservice);
			tv_gohome = (TextView)view.findViewById(R.id.tv_gohome);
			Button confirm = (Button)view.findViewById(R.id.btn_confirm);
			TextView tv_specification = (TextView)view.findViewById(R.id.tv_specification);
			LinearLayout ll_standard = (LinearLayout)view.findViewById(R.id.ll_standard);
			LinearLayout ll_specification = (LinearLayout)view.findViewById(R.id.ll_specification);
			tv_specification.setText(detailInfoVo.getRegularName());
			liveservice_name.setText(detailInfoVo.getName());//设置名称
			// Gives the in-store button a fixed view id.
			tv_shopservice.setId(22);
			item_tv_Price.setText(YYGYContants.moneyFlag+detailInfoVo.getPriceRange());//设置传过来的价格
			liveservice_specification_logo.setImageUrlCorner(detailInfoVo.getDefaultServePicUrl(), 10);//默认图片
			// When isStandard is "1" the specification area shows; otherwise it is hidden and
			// serviceManner decides which manner buttons show: "1" home only, "2" store only,
			// anything else both.
			if("1".equals(detailInfoVo.getIsStandard())){//是否标准
				ll_specification.setVisibility(View.VISIBLE);
			}else{
				ll_specification.setVisibility(View.GONE);
				if("1".equals(detailInfoVo.getServiceManner())){
					tv_gohome.setVisibility(View.VISIBLE);
					tv_shopservice.setVisibility(View.GONE);
				}else if("2".equals(detailInfoVo.getServiceManner())){
					tv_gohome.setVisibility(View.GONE);
					tv_shopservice.setVisibility(View.VISIBLE);
				}else{
					tv_gohome.setVisibility(View.VISIBLE);
					tv_shopservice.setVisibility(View.VISIBLE);
				}
			}
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, confirm);
			
			float sumWidth = 0.0f;
			int rows = 0;
			
			// Lays chips out in rows by summing estimated widths. With a limit of 1050 px and
			// chips of 400 px: the first gives 400 and opens row one, the second reaches 800 and
			// joins it, the third reaches 1200, so a new row opens and the sum restarts at 400.
			if(regularList != null && regularList.size() > 0)
			{
				
				for(int i = 0;i<regularList.size();i++)
				{
					RegularList rl = regularList.get(i);
					
					float viewWidth = FreeShopDetail.getTextWidth(mContext,rl.getRegularContent(), 14) + margin_30;
					sumWidth += viewWidth;
					
					if(sumWidth >= (YYGYContants.screenWidth - margin_10))
					{
						rows += 1;
						
						LinearLayout lin = new LinearLayout(mContext);
						lin.setOrientation(LinearLayout.HORIZONTAL);
						linArray.add(lin);
						
						sumWidth = viewWidth;
					}else{
						// Opens the first row when the first chip fits on it; a first chip wider
						// than the limit takes the branch above, which also opens a row.
						if(rows == 0 && linArray.size() ==0){
							
							LinearLayout lin = new LinearLayout(mContext);
							lin.setOrientation(LinearLayout.HORIZONTAL);
							linArray.add(lin);
						}
					}
					
					TextView tv = new TextView(mContext);
					tv.setBackgroundResource(R.drawable.liveservice_specification_undo);
					tv.setPadding(margin_8, margin_3, margin_8, margin_3);
					FunctionPublic.setTextStyle(tv, rl.getRegularContent(), "14", "666666", "0");
					// The tag holds the chip's index as a string so the shared click handler can
					// find its regularList entry.
					tv.setTag(i+"");
					tv.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String key = (String) v.getTag();
							// Price and id start from the in-store values; home-visit values
							// replace them only when the home manner (1) is selected, so with no
							// manner chosen yet the in-store values are used.
							regularVo = regularList.get(FunctionPublic.str2int(key));
							item_tv_Price.setText(regularVo.getShopPrice()+"");
							regularId = regularVo.getShopRegularId();
							intentPrice = regularVo.getShopPrice();
							regularStr = regularVo.getRegularContent();
							if(serviceType == 1){//上门
								
								regularId = regularVo.getHomeRegularId();
								intentPrice = regularVo.getHomePrice();
							}else if(serviceType == 2){//到店
								regularId = regularVo.getShopRegularId();
								intentPrice = regularVo.getShopPrice();
							}
							
							item_tv_Price.setText(intentPrice+"");
							for(int i = 0;i<tv_lists.size();i++){
								tv_lists.get(i).setBackgroundResource(R.drawable.liveservice_specification_undo);
								FunctionPublic.setTextColor(tv_lists.get(i), "666666");
							}
							v.setBackgroundResource(R.drawable.liveservice_specification_do);
							FunctionPublic.setTextColor((TextView)v, "ffffff");
							// The background just set is a GradientDrawable, and its fill is
							// changed to the theme colour to mark the selected chip.
							myGrad = (GradientDrawable) v.getBackground();
							myGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
							liveservice_specification_logo.setImageUrlCorner(regularVo.getRegularPicUrl(), 10);
						}
					});
					
					// Each chip goes into the newest row, which the width check above has just
					// opened or reused.
					linArray.get(linArray.size() - 1).addView(tv);
					
					tv_lists.add(tv);
					// Layout params only exist once the chip has been added to its row, so the
					// margins can only be set after addView.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
					params.setMargins(0, margin_10, margin_10, 0);
				}
			}
			
			
			for (int i = 0; i < linArray.size(); i++) {
				ll_standard.addView(linArray.get(i));
			}
			
			// Chooses home service: the price becomes the detail's default home price, or the
			// selected specification's home price and id when a chip has been tapped, and the
			// in-store button is reset to unselected.
			tv_gohome.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					serviceType = 1;
					
					intentPrice = detailInfoVo.getDefaultHomePrice();
					
					if(regularVo != null){
						regularId = regularVo.getHomeRegularId();
						intentPrice = regularVo.getHomePrice();
					}
					
					item_tv_Price.setText(intentPrice+"");
					tv_shopservice.setBackgroundResource(R.drawable.liveservice_specification_undo);
					FunctionPublic.setTextColor(tv_shopservice, "666666");
					arg0.setBackgroundResource(R.drawable.liveservice_specification_do);
					FunctionPublic.setTextColor((TextView)arg0, "ffffff");
					myGrad = (GradientDrawable) arg0.getBackground();
					myGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				}
			});
			
			// Mirror of the home button for in-store service, using the shop price and shop
			// specification id.
			tv_shopservice.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					serviceType = 2;
					
					intentPrice = detailInfoVo.getDefaultShopPrice();
					if(regularVo != null){
						regularId = regularVo.getShopRegularId();
						intentPrice = regularVo.getShopPrice();
					}
					item_tv_Price.setText(intentPrice+"");
					tv_gohome.setBackgroundResource(R.drawable.liveservice_specification_undo);
					FunctionPublic.setTextColor(tv_gohome, "666666");
					arg0.setBackgroundResource(R.drawable.liveservice_specification_do);
					FunctionPublic.setTextColor((TextView)arg0, "ffffff");
					myGrad = (GradientDrawable) arg0.getBackground();
					myGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				}
			});
			
			close.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mPopWindow.dismiss();
				}
			});
			
			// Hides the button for the manner the service does not offer; calls equals directly,
			// so serviceManner must not be null here.
			if(detailInfoVo.getServiceManner().equals("1")){
				tv_shopservice.setVisibility(View.GONE);
				
			}else if(detailInfoVo.getServiceManner().equals("2")){
				tv_gohome.setVisibility(View.GONE);
			}
			
			detailInfoVo.getServiceManner().equals("1");
			
			mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
			confirm.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// A manner must be picked first; serviceType stays 0 until one of the manner
					// buttons is tapped.
					if(serviceType == 0){
						initToast("请选择服务方式");
					}else{
						Intent toService = new Intent(FreeShopDetail.this,LiveserviceReservationsSure.class);
						toService.putExtra("serviceId", serviceId); // 服务ID
						toService.putExtra("standardId", regularId); // 规格ID
						toService.putExtra("serviceType", serviceType+""); // 服务方式 1为上门2到店
						toService.putExtra("regularStr", regularStr); // 规格名字
						toService.putExtra("isFree",detailInfoVo.getIsFree());
						
						toService.putExtra("serviceId",serviceId);
						toService.putExtra("shopId",detailInfoVo.getShopId());
						toService.putExtra("price",intentPrice);  //服务规格价格
						startActivity(toService);
					}
				}
			});
		}else{
			// Later calls only show the cached popup again and let a touch outside it dismiss it.
			mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
			mPopWindow.setOutsideTouchable(true);
		}
	}

	
	/**
	 * 获得详情
	 */
	private void getDetail(int what){
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId",getInfo().getUserId());
		map.put("serviceId", serviceId);
		WebServicePool task = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.LIVESERVICE_BASE, "liveServiceDetail");
		task.doRequest(task);
		
	}
	
	/**
	 * 收藏/取消收藏
	 */
	private void collectionShop(int what,String operateType){
		// Returns without a request until the detail has loaded, because the shop id comes from
		// it.
		if(detailInfoVo == null){
			return;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		
		// operateType: 0为取消收藏，1为添加收藏
		
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId",getInfo().getUserId());
		map.put("serviceId", serviceId);
		map.put("type", "1");
		map.put("operateType",operateType);
		map.put("shopId",detailInfoVo.getShopId());
		
		WebServicePool task = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.LIVESERVICE_BASE, "liveServiceCollection");
		task.doRequest(task);
		
	}
	
	
		//获得字的宽度
		public static float getTextWidth(Context mContext,String text,int textSize) 
		{
		      TextPaint paint = new TextPaint();
		      paint.setTextSize(FunctionPublic.scaleNumber(14));
		      return paint.measureText(text);
		}
		
		 /**
	     *初始化轮播
	     */
	    private void initBanner(){

	    	mzBannerView.setBannerPageClickListener(new FreeShopBannerClickListener(this));

	    	mzBannerView.addPageChangeLisnter(new FreeShopPageChangeListener(this));
		    mzBannerView.setIndicatorVisible(true);
	    	
	    }
	
	    /**
	     *初始化webview
	     */
	    private void initWebView(){
		WebSettings ws = mWebView.getSettings();

		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
	    ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
	    ws.setLoadWithOverviewMode(true);
	    // Reads from the cache before the network, although the cache is cleared a few lines below
	    // before content loads.
	    ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
	    ws.setJavaScriptEnabled(true);
	    ws.setDomStorageEnabled(true);
	    ws.setDefaultTextEncodingName("UTF-8");

	    // JavaScript and DOM storage are on for the HTML content, while access to local files is
	    // turned off.
	    ws.setAllowFileAccess(false);

	    ws.setDomStorageEnabled(true);

	    mWebView.setVerticalScrollBarEnabled(false);// 取消scrollbar
	    mWebView.clearCache(true);
	    mWebView.setWebViewClient(new FreeShopDetailWebClient(this));
	    
	    try {
		    
			// mainPara arrives URL-encoded; once decoded it is loaded as HTML with no base URL, so
			// relative links in it have nothing to resolve against.
			String contentStr = URLDecoder.decode(detailInfoVo.getMainPara(),"utf-8"); //URL解码内容
			
			mWebView.loadDataWithBaseURL(null, contentStr, "text/html", "utf-8", null);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

		@Override
		public void onClick(View v) {
			// Taps that use detail data return early until detailInfoVo has arrived; ll_shop and
			// ll_Shop both open the same shop page.
			switch (v.getId()) {
				case R.id.btn_back: //返回
					this.finish();
					break;
				case R.id.btn_share: //分享
					if(detailInfoVo == null){
						break;
					}
					Intent it = new Intent(this, ShareAct.class);
					
					Bundle bundle = new Bundle();
					// Share text is the service name in quotes followed by the app name in double
					// angle brackets; the target URL is URL-decoded first.
					bundle.putString("content", "\""+detailInfoVo.getName()+"\" <<" + getString(R.string.app_name) + ">> ");
					try {
						bundle.putString("targetUrl", URLDecoder.decode(detailInfoVo.getShareUrl(),"utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					bundle.putString("imgpath", "");
					bundle.putString("shareType", "");
			
					
					it.putExtras(bundle);
					startActivity(it);
					break;
				case R.id.ll_shop:
				case R.id.ll_Shop: //商家
					if(detailInfoVo == null){
						break;
					}
					Intent details = new Intent(this,LiveServiceDetailHome.class);
					details.putExtra("shopId", detailInfoVo.getShopId());
					startActivity(details);
					break;
				case R.id.ll_service: //私信联系
					if(getInfo().getUserId() == null){
						Intent login = new Intent(this, YYGYContants.getLoginClass());
						startActivity(login);
					}else{
						// Chat needs a login and a service account user name from the detail;
						// otherwise a data-initialisation error toast is shown.
						if (detailInfoVo != null && StringUtil.isNotNull(detailInfoVo.getServiceJIDUserName())) {

							//跳转聊天界面
							ServerInfoVo vo = new ServerInfoVo();
							vo.setId(detailInfoVo.getServiceId());
							vo.setServiceHeadFace(detailInfoVo.getServiceHeadFace());
							vo.setServerJid(detailInfoVo.getServiceJIDUserName());
							vo.setServiceName(detailInfoVo.getServiceUserNickName());
							vo.setIdType(1);
							Intent intent = new Intent(FreeShopDetail.this.mContext, XChatAct.class);
							intent.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FORM_PAGE);
							intent.putExtra(XChatAct.SERVER_INFO_PARAM, vo);
							FreeShopDetail.this.startActivity(intent);
						}else{
							initToast("数据初始化错误");
						}
					}
					break;
				case R.id.ll_collection: //收藏
					if(getInfo().getUserId() == null){
						Intent login = new Intent(this, YYGYContants.getLoginClass());
						startActivity(login);
					}else{
						// The current favourite state picks the operation sent: "0" removes the
						// favourite, "1" adds it.
						if(isFav){
							collectionShop(COLLECTION_WHAT,"0");
						}else{
							collectionShop(COLLECTION_WHAT,"1");
						}
					}
					break;
				case R.id.but_ShowAll: //查看全部评论
					if(detailInfoVo == null){
						break;
					}
					Intent toComment = new Intent(this, CommListDetail.class);
					toComment.putExtra("serviceId", serviceId);
					toComment.putExtra("shopId", detailInfoVo.getShopId());
					startActivity(toComment);
					break;

				default:
					break;
			}
		}

	/**
	 * Click listener tied to one banner view holder, which it keeps in holder.
	 */
	public static class BannerClick implements View.OnClickListener {
		final BannerViewHolder holder;

		public BannerClick(BannerViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {
		}
	}

}
