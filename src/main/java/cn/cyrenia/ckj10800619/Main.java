/*
 * Hosts the client's whole UI as an ActivityGroup: an embedded PageGroup activity fills the middle
 * area and an optional navigation activity fills the bottom area. onCreate sets up helpers and
 * screen metrics, then initClient either launches InitClient to copy resources or parses the
 * existing clientBase.json directly. The copy path resumes in onActivityResult on result 100, and
 * both paths then run parserClientBase, initClientBase and createPageGroup in that order. Parsed
 * settings are pushed into static fields of HQCHApplication and YYGYContants for the rest of the
 * app. The class also manages a floating overlay view tied to onResume and onPause, and a location
 * lookup whose result is broadcast.
 */
package cn.cyrenia.ckj10800619;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.JavaAESCryptor;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import cn.cyrenia.mcd.vo.base.ClientBaseVo;
import cn.cyrenia.mcd.vo.base.PowerLevelVo;
import cn.cyrenia.mcd.vo.navigation.NavigationHistoryVo;
import cn.cyrenia.mcd.widget.DialogOneBtn;
import cn.cyrenia.mcd.widget.MyFloatView;
import cn.cyrenia.vertify.PageGroup;
import cn.cyrenia.vertify.activity.bottommenu.NavigationTab2;
import cn.cyrenia.vertify.activity.service.LBSService;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.InitClient;
import cn.cyrenia.vertify.base.OnActivityGroupResultListener;
import cn.cyrenia.vertify.base.SetAct;
import cn.cyrenia.vertify.base.YygyResourceDirGenerator;
import cn.cyrenia.vertify.network.FileUpdater;
import cn.cyrenia.vertify.network.PublicRequest;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import unnamed.PowerLevelListType;
import unnamed.MenuKeyThread;
import unnamed.FinishClickListener;
import unnamed.CancelListener;
import unnamed.MainPopupWindow;

/**
 * Children run through getLocalActivityManager, and their decor views are added into this
 * activity's own layout rows.
 */
public class Main extends ActivityGroup implements View.OnClickListener
{

	private ImageView img;

	/** 菜单扩展 */
	private LinearLayout ll_checkupdate,ll_more,ll_exit,ll_setting;

	/**
	 * Static accessors let outside code read and set the four menu row views of a given instance;
	 * nothing in this class assigns them itself.
	 */
	public static void setLlSetting(Main main, LinearLayout ll) { main.ll_setting = ll; }
	public static void setLlCheckupdate(Main main, LinearLayout ll) { main.ll_checkupdate = ll; }
	public static void setLlMore(Main main, LinearLayout ll) { main.ll_more = ll; }
	public static void setLlExit(Main main, LinearLayout ll) { main.ll_exit = ll; }
	public static LinearLayout getLlSetting(Main main) { return main.ll_setting; }
	public static LinearLayout getLlCheckupdate(Main main) { return main.ll_checkupdate; }
	public static LinearLayout getLlMore(Main main) { return main.ll_more; }
	public static LinearLayout getLlExit(Main main) { return main.ll_exit; }

	public LinearLayout linearLayoutMain;
	public LinearLayout linearLayoutMiddle; // 主体
	public PageGroup pageGroup;
	public LinearLayout linearLayoutBottom;
	/**
	 * Static and shared across the process; it stays null until parserClientBase finds and parses
	 * the file, which is why onCreate null-checks it before starting services.
	 */
	public static ClientBaseVo clientBaseVo;
	/**
	 * startCheckUpdate sets this to true, so a later initClient skips its automatic FileUpdater
	 * run.
	 */
	public boolean manualCheckUpdate = false; // 判断是否是手动升级

	// 判断是否完成文件更新

	public boolean finish = false;

	private MainPopupWindow myMenu;

	/**
	 * Value 2 selects module-helper mode. It is read from the intent only when ISASSIT_VIEW is set
	 * and otherwise keeps its static value.
	 */
	public static int startType = 0;
	public String startPageId;//开始页面id
	public String baseFileName;//clientBase

	/**
	 * Holds the resource directory plus a trailing separator, because createBottom appends file
	 * names straight onto it; it stays null when no resource directory exists.
	 */
	private String sdcardPath;

	/**
	 * Despite its name, this is the LocalActivityManager that owns the embedded PageGroup and
	 * bottom navigation children.
	 */
	private LocalActivityManager locationManager;

	public WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(); // 声明一个WindowManager.LayoutParams对象
	private WindowManager wm = null; // 定义需要的WindowManager对象，这是个系统服务，不是普通的类
	private MyFloatView myFV = null; // 悬浮窗自定义View
	/**
	 * Guards addView and removeView so the floating view is attached at most once and never
	 * removed while detached.
	 */
	private boolean windowIsShow = false; // 当前页面的转悬浮窗是否出现


	/**
	 * Created lazily in getLocation, and only when a Baidu key exists; onDestroy stops it.
	 */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener();


	/** 下载更新 */
	private FileUpdater fileUpdater;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // The layout must be set before initBaseInfo, because that method looks views up with
        // findViewById.
        setContentView(R.layout.main);
        //初始化基本信息
        initBaseInfo();

        if(HQCHApplication.ISASSIT_VIEW){//判断是否启动模块小助手
        	// A missing extra yields 1, the normal client path.
        	startType = getIntent().getIntExtra("startType",1);
        	if(startType == 2){//模块小助手

        		baseFileName = "modelBase.json";
        		startPageId = getIntent().getStringExtra("startPageId");
        	}else{//普通
        		baseFileName = "clientBase.json";
        	}
		}

        //资源目录不可用时提示错误
	 	if(HQCHApplication.instance.getResourceDir()==null){
	 		// Without a resource directory initClient is skipped, so no config is parsed and no
	 		// page group is built.
	 		showSDCardErrorMessage();
	 	}else{
	 		this.sdcardPath = HQCHApplication.instance.getResourceDir() + File.separator ;
	 		initClient();
	 	}

	 	//是否启动lbs，只有正式版开启
	 	if(!HQCHApplication.ISASSIT_VIEW && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("lbs_on_off", HQCHApplication.isLBSopen)){
	 		startService(new Intent(this, LBSService.class));
	 	}
	 	if(clientBaseVo != null && clientBaseVo.getHaveXmppServicePower()==1){
	 		startService(new Intent(this, XChatService.class));
	 	}
	 	
	 	if(clientBaseVo != null && clientBaseVo.getMsg_haveFriends()==1){
	 		startService(new Intent(this, XChatService.class));
	 	 
	 	}
		// getLocation and createView run after config loading; onResume, which shows the overlay,
		// runs after onCreate, so wmParams is filled by then.
		getLocation();

		createView();
		PublicRequest publicRequest = new PublicRequest();
		publicRequest.checkAppState();
		publicRequest.checkLoginActive();
	 	
    }
    
    /**
     * 初始化应用所需基本信息
     */
    private void initBaseInfo(){
        // Helper and directory generator are created only when still null, so an existing global
        // instance is reused.
        if(!HQCHApplication.ISASSIT_VIEW){
            // 提前执行应用校验
            PageGroup.jniCheckAPP(this);
            
            //初始化帮助类与资源目录
    		if(HQCHApplication.mHelper == null){
    			HQCHApplication.mHelper = new ClientInitInfoHelpler(this,"10800619");
    		}
    		if(HQCHApplication.mDirGenerator == null){
    			HQCHApplication.mDirGenerator = YygyResourceDirGenerator.getInstance("10800619");
    		}
    		
    		HQCHApplication.baseImgCachePath = HQCHApplication.getInstance().getResourceDir()+File.separator+HQCHApplication.IMAGE_CACHE_PATH+File.separator;
        }
        
        // onResume sets this global again, so it points back to this activity after another screen
        // returns.
        HQCHApplication.mainActivity = this;//设置当前页面到全局变量
        
        //初始化menu
        myMenu = new MainPopupWindow(this,this.getApplicationContext());
        
        // Must run before createView, which positions the overlay from screenHeight.
        initBaseDesplaySize();//初始化屏幕尺寸信息
        
        linearLayoutMain = (LinearLayout) findViewById(R.id.main_linearlayout_main);
        linearLayoutMiddle = (LinearLayout) findViewById(R.id.main_linearlayout_middle);
        linearLayoutBottom = (LinearLayout) findViewById(R.id.main_linearlayout_bottom);
        
        img = (ImageView) findViewById(R.id.main_img_start);
        locationManager = this.getLocalActivityManager();
    }
    
    /**
     * 初始化屏幕尺寸信息，保存到全局变量中
     */
    private void initBaseDesplaySize(){
   	 	DisplayMetrics dm = new DisplayMetrics();
   	 	getWindowManager().getDefaultDisplay().getMetrics(dm);
   	 	YYGYContants.screenHeight = dm.heightPixels;
   	 	YYGYContants.screenWidth = dm.widthPixels;
   	 	// The width-based scale computed here is later used by createBottom to scale the
   	 	// navigation bar height.
   	 	YYGYContants.scaleUnite = ClientInitInfoHelpler.getScaleFloat(YYGYContants.screenWidth);
   	 	YYGYContants.dpi = dm. 	densityDpi;
   	 	YYGYContants.dpiScaleUnite = ClientInitInfoHelpler.getScaleDipFloat(YYGYContants.dpi);
   	 	YYGYContants.PRODUCT_INFO_HEIGHT = PublicUtil.dip2px(YYGYContants.PRODUCT_INFO_BASEHEIGHT);
    }
    
    /**
     * Returns the hashCode of the package's first signing signature as a decimal string; any
     * exception, such as an unknown package, leaves it at "0".
     */
    public static String getSig(Context context, String pkgName){
        int sign = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signs = pi.signatures;
            sign = signs[0].hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return sign + "";
    }
    
    /**
     * Builds the floating view and its window parameters without showing it; showWall adds it
     * later. TYPE_PHONE makes it an overlay window, RGBA_8888 keeps its background transparent,
     * and the two flags let touches outside it reach the windows below. With gravity at top-left,
     * x and y are offsets from that corner: if dip2px(150) returns 450 on a 1920-pixel-high
     * screen, y is 1470. The view is a 72 dp square.
     */
    private void createView(){
    	wm = (WindowManager) getApplicationContext()  
    .getSystemService(getApplication().WINDOW_SERVICE);  
  
	    myFV = new MyFloatView(getApplicationContext(), wmParams, wm);  
	    
		    
	    wmParams.type = LayoutParams.TYPE_PHONE; // 设置window type  
	    wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明  
	
	    // 设置flagL  
	    wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE|LayoutParams.FLAG_NOT_TOUCH_MODAL;  
	
	    // 调整悬浮窗口至左上角  
	    wmParams.gravity = Gravity.LEFT | Gravity.TOP;  
	
	    wmParams.x = 0; //0  
	    wmParams.y = YYGYContants.screenHeight - PublicUtil.dip2px(150);  
	    
	
	    wmParams.width = PublicUtil.dip2px(72f);  
	    wmParams.height = PublicUtil.dip2px(72f); 
    }

	/**
	 * Creates .nomedia entries so media scanners skip the resource folders, then picks a load
	 * path. Assistant view always copies from the bundled resources. An init flag of 0 also
	 * copies, as does a non-zero flag with a stored copy time that differs from the fixed stamp.
	 * Otherwise, including when the stored time is null, the file is parsed directly.
	 */
	protected void initClient() {
		//增加.nomdeida文件
        File nomediaPath = new File(HQCHApplication.mDirGenerator.getyygyPath()+"/10800619/.nomedia");
        if(!nomediaPath.exists()){
     	   nomediaPath.mkdir();
        }
        
        File nomediaPathNew = new File(HQCHApplication.mDirGenerator.getyygyPath()+".nomedia");
        if(!nomediaPathNew.exists()){
        	nomediaPathNew.mkdir();
        }
        
        //模块小助手从本地读取资源文件
        if(HQCHApplication.ISASSIT_VIEW){
        	initClinetFromRecource();
        }else{
    		//读取更新标示
    		int updateFlag = HQCHApplication.mHelper.getInitFlag();
    		// onActivityResult writes the same fixed stamp after a successful copy, so the next
    		// launch takes the direct branch.
    		if(updateFlag==0){
    			//clientBase不存在，从本地拷贝
    			initClinetFromRecource();
    		}else if(updateFlag!=0&&(HQCHApplication.mHelper.getLastCopyTime()!=null&&!"2018-05-30 16:00:043".equals(HQCHApplication.mHelper.getLastCopyTime()))){
    			//已经更新文件，但是不是最新时间戳，重新拷贝
    			initClinetFromRecource();
    		}else{
    			try {
    				//非手动请求升级的情况下才调用
					if(!manualCheckUpdate){
						// Starts the update before parsing, and only when the user has not asked
						// for a manual check.
						new FileUpdater(this,false,0).execute((Void) null);
					}
					
					parserClientBase();
					initClientBase();
					createPageGroup();	
				} catch (Exception e) {
					// Any failure while parsing or building falls back to copying the resources
					// again.
					e.printStackTrace();
					//异常情况下重新拷贝
					initClinetFromRecource();
				} 
    		}
        }
	}

	//解析clientBase
	protected void parserClientBase() throws FileNotFoundException,UnsupportedEncodingException {
		// Clears the old permission entries first, so a second parse does not keep stale page
		// levels.
		PublicUtil.clearPowerLevel();
		File file;
		if(HQCHApplication.ISASSIT_VIEW){
			file = new File(HQCHApplication.instance.getResourceDir(),baseFileName);
		}else{
			file = new File(HQCHApplication.instance.getResourceDir(),"clientBase.json");
		}
		
		// When the file is missing, checkClientBase shows the start image and this method returns
		// without touching clientBaseVo.
		boolean checkSuccess = checkClientBase(file);//判断配置文件是否存在
		if(checkSuccess){
			//文件存在
			img.setVisibility(View.GONE);
			
			FileInputStream fis = new FileInputStream(file);
			clientBaseVo = JsonParserUtil.parseJson2Vo(fis, ClientBaseVo.class);

			HQCHApplication.haveTieba = clientBaseVo.getMsg_haveTieba();		//贴吧权限
			HQCHApplication.haveService = clientBaseVo.getMsg_haveService();			//在线客服权限
			HQCHApplication.haveMsg = clientBaseVo.getMsg_haveNews();				//消息权限
			HQCHApplication.XMPP_HAVE_ROSTER_POWER = clientBaseVo.getMsg_haveFriends(); //好友权限
			HQCHApplication.haveSpread = clientBaseVo.getHaveSpread();
			HQCHApplication.haveMiniApp = clientBaseVo.getJumpMiniApp();
			HQCHApplication.miniAppId = clientBaseVo.getMiniAppId();
			// These flags are only ever switched on here; a value other than "1" leaves any
			// earlier true value in place.
			if("1".equals(clientBaseVo.getThirdLogin())){
				HQCHApplication.haveThirdLogin = true; //是否允许第三方登录
			}
			if("1".equals(clientBaseVo.getAutoLogin())){
				HQCHApplication.haveFreeLogin = true; //可以自由登录
			}
			
			// The symbol is URL-decoded as UTF-8, so "%24" becomes "$". If the result is still
			// empty the yen sign is used, and "#" marks "no symbol" and becomes empty.
			if(StringUtil.isNotNull(clientBaseVo.getCurrencySymbol())){
				YYGYContants.moneyFlag = URLDecoder.decode(clientBaseVo.getCurrencySymbol(),"utf-8");
			}
			if(StringUtil.isNull(YYGYContants.moneyFlag)){//为空则显示RMB起
				YYGYContants.moneyFlag = "\u00a5";//保存为unicode不会有乱码
			}
			if("#".equals(YYGYContants.moneyFlag)){//为了在没有币符情况下，保存为空
				YYGYContants.moneyFlag = "";
			}
			
			if(clientBaseVo != null){
				if(StringUtil.isNotNull(clientBaseVo.getStyle_userCenterNavBgColor())){
					HQCHApplication.PERSIONCENTER_TOP_COLOR = clientBaseVo.getStyle_userCenterNavBgColor();
				}else{
					HQCHApplication.PERSIONCENTER_TOP_COLOR = HQCHApplication.PERSIONCENTER_DEFAULT_COLOR;
				}
				//设置欢迎词等页面顶部背景色
				HQCHApplication.mHelper.setTopMenuBgColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);
				if(clientBaseVo.getPowertip() != null){//阅读权限提示页
					new ClientPersionInfo(this).updateUserPowerTip(clientBaseVo.getPowertip().getTipTitle(), clientBaseVo.getPowertip().getTipUrl());
				}
				
				// levelData is AES-decrypted once; that text is parsed first as a single
				// PowerLevelVo for appId and loginFlag, then as the "item" list.
				if(StringUtil.isNotNull(clientBaseVo.getLevelData())){
					String levelDataStr = JavaAESCryptor.decrypt2Str(clientBaseVo.getLevelData()); //解析json权限
					PowerLevelVo powerLevelVo = JsonParserUtil.parseJson2Vo(levelDataStr, PowerLevelVo.class);
					String appId = null;
					if(powerLevelVo!=null){
						appId = powerLevelVo.getAppId();
						clientBaseVo.setLoginFlag(powerLevelVo.getLoginFlag());
					}
					// The appId must equal the id string given to the helper in initBaseInfo. A
					// mismatch closes the activity and System.exit(0) ends the whole process.
					if("10800619".equals(appId)){//匹配
						ArrayList<PowerLevelVo> levelList = JsonParserUtil.parseJson2List(levelDataStr,new PowerLevelListType(this).getType(),"item");
						if(levelList != null){
							for(PowerLevelVo vo:levelList){
								PublicUtil.out(vo.toString());
								// Each level string is split on commas and stored by page id, so
								// level "1,3" is stored as ["1","3"].
								YYGYContants.POWER_LEVEL_MAP.put(vo.getPageId(), vo.getLevel().split(","));
							}
						}
					}else{
						PublicUtil.out("权限文件验证失败");
						finish();
						System.exit(0);
					}
				}else{
					PublicUtil.out("权限文件levelData节点查找失败");
				}
		
			}
			
		}
	}
    
	/**
	 * Starts the copy with request code 1; onActivityResult then branches on the result code,
	 * where 100 means success and -100 shows an error toast.
	 */
	private void initClinetFromRecource() {
        Intent intent = new Intent(this,InitClient.class);
        intent.putExtra("sdcardPath", sdcardPath);
        startActivityForResult(intent, 1);
	}
	
	/**
	 * Needs clientBaseVo to be non-null. removeAllActivities destroys every embedded child, so
	 * each call starts a fresh PageGroup, which is then fetched back by the same "PageGroup" id.
	 */
	protected void createPageGroup(){
	  
        //为了PageGroup1能使用anctivitygroup的功能，重新启动一个PageGroup1的内嵌activity
        Intent pageGroupIntent = new Intent(this,PageGroup.class);
        linearLayoutMiddle.removeAllViews();	//删除所有的view
        locationManager.removeAllActivities();
        Window w = locationManager.startActivity("PageGroup", pageGroupIntent);
        View view = w.getDecorView();
        linearLayoutMiddle.addView(view,new LinearLayout.LayoutParams( 
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        pageGroup = (PageGroup) locationManager.getActivity("PageGroup");
        
        // In module-helper mode the requested start page replaces the config's nPageId before
        // navigation.
        if(startType == 2)
        {
			//加载完成后默认切换首页
			clientBaseVo.setnPageId(startPageId);
	        pageGroup.goNextPage(clientBaseVo.getId()+"",startPageId,false,"","");//应用单nPageId为该应用的id
        }else
        {
	        pageGroup.goNextPage(clientBaseVo.getId()+"",clientBaseVo.getnPageId(),false,"","");//应用单nPageId为该应用的id
        }
	}
	
	/**
	 * Returns false for a missing file, after showing the start image and starting MenuKeyThread
	 * with this activity.
	 */
	private boolean checkClientBase(File file){
		boolean result = true;
		
		if(!file.exists()){//文件不存在
			//先显示启动图
			img.setVisibility(View.VISIBLE);
			result = false;
			
			new MenuKeyThread(this).start();			
		}
		
		return result;
	}
	
	protected void initClientBase() {
		// Only the exact string "1" turns full screen on.
		if(clientBaseVo!=null&&"1".equals(clientBaseVo.getFullScreenFlag())){//判断是否是全屏
			//设置全屏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
    	setTheme(android.R.style.Theme_Translucent_NoTitleBar);	
		
		//为主背景设置背景
		FunctionPublic.setBackground(linearLayoutMain,"1","","ffffff");
		
		int vipFlag = HQCHApplication.mHelper.getVipFlag();
		// The helper's display, ad and share settings are copied from the config only while the
		// stored VIP flag is 0.
		if(clientBaseVo!=null&&vipFlag==0){
            HQCHApplication.mHelper.updateIsShowAD(clientBaseVo.getIsShowAD());
            HQCHApplication.mHelper.updateIsShowWall(clientBaseVo.getIsWall());
            HQCHApplication.mHelper.updateIsShowMore(clientBaseVo.getIsShowMore());
            HQCHApplication.mHelper.updateShowWaterMarker(clientBaseVo.getStartPageWatermark());
            HQCHApplication.mHelper.updateIsShowDeclare(clientBaseVo.getDisclaimerDeclare());
            HQCHApplication.mHelper.updateIsVip(clientBaseVo.getIsVip());
            //微博分享内容获取内容
            String shareUrl = clientBaseVo.getShareUrl()==null?"":clientBaseVo.getShareUrl();
            // Null parts become empty, so content "Hi" with no URL stores "Hi " with a trailing
            // space.
            String shareContent = clientBaseVo.getShareContent()==null?"":clientBaseVo.getShareContent();
            HQCHApplication.mHelper.updateWeiboShareContent(shareContent+" "+shareUrl);
            HQCHApplication.mHelper.updateVipFlag();
		}
	}

	/**
	 * Does nothing in assistant view, when createView has not run, or when the view is already
	 * attached.
	 */
	public void showWall(){
		if(!HQCHApplication.ISASSIT_VIEW){
			if(wm!=null&&myFV != null&&!windowIsShow){
			    windowIsShow = true;  
			    wm.addView(myFV, wmParams); 
		    }
		}
	}
	
	public void hiddenWall(){
		if(!HQCHApplication.ISASSIT_VIEW){
			if(wm!=null&&myFV != null&&windowIsShow){
				windowIsShow = false;  
				wm.removeView(myFV);  
			}
		}
	}
	
	/**
	 * An empty string or "0" hides the badge; any other value, null included, is passed to setNum
	 * and shown.
	 */
	public void setWallNum(String msgNum)
	{
		if(myFV != null)
		{//更新消息个数
			if("".equals(msgNum)||"0".equals(msgNum))
			{
				myFV.showHiddenNum(false);
			}else
			{
				myFV.setNum(msgNum);
				myFV.showHiddenNum(true);
			}
		}

	}
	

	/**
	 * 刷新下底部信息，全局更新
	 */
	public void refBottom(String isShow,String footId,String selectedIndex){
		// Only toggles visibility and updates the selection of an existing NavigationTab2
		// registered under "foot_<footId>.json", for example "foot_3.json"; it never creates one.
		if("0".equals(isShow)){
			linearLayoutBottom.setVisibility(View.GONE);
		}else{
			linearLayoutBottom.setVisibility(View.VISIBLE);
			String navFileName = "foot_"+footId+".json";
			
			if(locationManager.getActivity(navFileName)!=null){
				Activity act = locationManager.getActivity(navFileName);
				if(act instanceof NavigationTab2)	// 样式2
				{
					((NavigationTab2)act).setSelectItem(selectedIndex);
				}
			
			}
		}
	}
	
	/**
	 * 创建下底部菜单
	 * @param isShow
	 * @param footId
	 */
	public int createBottom(String isShow,String footId,String parentPageId){
		// Returns the bar height in pixels: 0 when hidden or the file is missing, otherwise sys_h
		// times scaleUnite truncated, so 50 at scale 1.5 gives 75.
		int height = 0;
		if("0".equals(isShow)){
			linearLayoutBottom.setVisibility(View.GONE);
		}else{
			linearLayoutBottom.setVisibility(View.VISIBLE);
			Intent intent = null;
			String navFileName = "foot_"+footId+".json";
			
			File file = new File(sdcardPath+navFileName);
			
			if(!file.exists()){
				Toast.makeText(this, navFileName+" 不存在", Toast.LENGTH_LONG).show();
			}else{
				//读取文件			
				String json = SDFileUtils.readFileSD(file);
				BasePageItemVo vo = JsonParserUtil.parseJson2Vo(json, NavigationHistoryVo.class);
				
				height = (int)(vo.getSys_h()*YYGYContants.scaleUnite);
				// Only module type 2001 gets an activity. For other types the height is still
				// returned, but the bottom area is shown empty.
				switch (vo.getSys_moduleType()) {
				case 2001:	//样式2
					// An existing child's intent is reused with an updated parent page id;
					// otherwise a new intent carries the JSON path.
					if(locationManager.getActivity(navFileName)!=null){
						intent = locationManager.getActivity(navFileName).getIntent();
						intent.putExtra("fPageid", parentPageId);
					}else{
						intent = new Intent(this,NavigationTab2.class);
						intent.putExtra("navJson", file.getAbsolutePath());
						intent.putExtra("fPageid", parentPageId);
					}
					break;
				default:
					break;
				}
				
				if(intent!=null){
					startBottomActivity(navFileName, intent);
				}
			}
		}
		return height;
	}
	
	protected void startBottomActivity(String navFileName,Intent intent){
		linearLayoutBottom.removeAllViews();	//删除所有的view
		// The child is registered under the navigation file name, the same id refBottom and
		// createBottom later look up.
		Window w = locationManager.startActivity(navFileName, intent);
        View view = w.getDecorView();
        linearLayoutBottom.addView(view,new LinearLayout.LayoutParams( 
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
	}
	
	/** 处理资源初始化结果，其余结果转给当前子页面 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is examined, so the branch is chosen the same way whatever the request
		// code was.
		if (resultCode == -100) {
			Toast.makeText(this, R.string.toast_upload_error, Toast.LENGTH_SHORT)
					.show();
		}else if(resultCode == 100){//资源拷贝完成
			// Storing the fixed stamp lets the next initClient skip the copy.
			HQCHApplication.mHelper.updateLastCopyTime("2018-05-30 16:00:043");
			
			try {
				parserClientBase();
				initClientBase();
				createPageGroup();	
				
				if(!HQCHApplication.ISASSIT_VIEW){
					// Unlike the direct path in initClient, the updater starts here only after the
					// pages are built, and never in assistant view.
					new FileUpdater(this,false,0).execute((Void) null);
				}
			}catch (Exception e) {
					e.printStackTrace();
			} 
			
		}else {
			// Any other result goes to the current embedded child, but only if it implements
			// OnActivityGroupResultListener.
			Activity activity = locationManager.getCurrentActivity();
			if (activity instanceof OnActivityGroupResultListener) {
				((OnActivityGroupResultListener) activity)
						.onActivityGroupResult(requestCode, resultCode, data);
			}
		}
	}
	
	private void showSDCardErrorMessage(){
		// Both the confirm button and cancelling the dialog get handlers built with this activity.
		DialogOneBtn dialogOneBtn = new DialogOneBtn.Builder(this)
	    					.setTitle(R.string.sdcard_error_tilte).setMessage(R.string.sdcard_error)
	                        .setPositiveButton(R.string.confirm, new FinishClickListener(this)).create();
	    //错误，请点击确定后关闭应用后重新操作！取消按钮关闭应用
	    dialogOneBtn.setOnCancelListener(new CancelListener(this));

		dialogOneBtn.show();
	}
	
	@Override
	protected void onResume() {
		HQCHApplication.mainActivity = this;
		// The overlay is shown when the helper says the wall is on, or when the stored VIP value
		// equals VIP_0.
		if("1".equals(HQCHApplication.mHelper.getIsShowWall())||YYGYContants.VIP_0.equals(HQCHApplication.mHelper.getIsVip()))
		{
			HQCHApplication.mainActivity.showWall();	
		} 
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		// The overlay is attached through the application's WindowManager, so it is removed on
		// every pause and re-added on resume.
		hiddenWall();
	}
	
	@Override
	protected void onDestroy() {
		
		// Detaches the overlay first; a view added with addView stays attached until it is
		// removed.
		hiddenWall();

		/**上传日志文件*/
		PublicRequest.updateLogFile();

		PublicRequest request = new PublicRequest();
		request.saveUseLog("1",PublicRequest.getLogFile());//上传中间商应用退出日志
		
		// The client exists only if getLocation took the Baidu branch.
		if(mLocationClient!=null){
			mLocationClient.stop();
		}
		
		super.onDestroy();
	}

	
	public String getPKGName()
	{
		return HQCHApplication.getInstance().PKGNAME;
	}
	
	/**
	 * Same lookup as getSig but returns the raw int, with 0 on failure.
	 */
	public int getKey(Context context, String pkgName){
        int key = 0;
	    PackageManager pm = context.getPackageManager();
	    try {
	        PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
	        Signature[] signs = pi.signatures;
	        key = signs[0].hashCode();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return key;
	}
	
	public int getMinHeight()
	{
		// View.getHeight returns 0 before the first layout pass.
		return linearLayoutMain.getHeight();
	}
	
	public LinearLayout getMainBg()
	{
		return linearLayoutMain;
	}

	@Override
	public void onClick(View v) {
		
		// The popup is dismissed before dispatching; a click on any other id, such as the "more"
		// row, only dismisses it.
		this.myMenu.dismiss();
		
		switch (v.getId()) {
		case R.id.popwindow_ll_setting://设置
			startActivity(new Intent(this,SetAct.class));
			break;
		case R.id.popwindow_ll_checkupdate://升级
			startCheckUpdate();
			break;
		case R.id.popwindow_ll_exit://退出
			finish();
			break;

		default:
			break;
		}
	}
	
	private void startCheckUpdate() {
		// Setting the flag first stops initClient from starting its own automatic update later.
		manualCheckUpdate = true;
		if (fileUpdater == null) {
			fileUpdater = new FileUpdater(this,true,0);
		} 
		// The reference is cleared after execute, so every manual check builds a new FileUpdater.
		if (!fileUpdater.isCancelled()) {
			fileUpdater.execute((Void) null);	
			fileUpdater = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		 
		// Back is always consumed: it goes to the page group for in-page navigation, or finishes
		// when no page group was built.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			
			this.myMenu.dismiss();
			
			if(pageGroup == null){
				
				finish();
			}else{
				pageGroup.onKeyDown(keyCode, event);
			}
			

			return true;
		}else if(keyCode==KeyEvent.KEYCODE_MENU){
			// Menu toggles the popup anchored at the bottom of the main layout and returns false,
			// leaving further handling to the system.
			if(myMenu.isShowing())
				myMenu.dismiss();
			else {
				myMenu.showAtLocation(linearLayoutMain, Gravity.BOTTOM, 0, 0);
			}
			return false;
		}else {
			return false;
		}

     }
	
	 private void getLocation() {
        // Without a Baidu key, location is requested through PublicRequest instead.
        if(YYGYContants.HAS_BAIDUKEY){
            if (null == mLocationClient) {
                mLocationClient = new LocationClient(
                        getApplicationContext());
                mLocationClient.registerLocationListener(myListener);
                LocationClientOption option = new LocationClientOption();
                // Uses bd09ll coordinates with address lookup; scan span 0 asks for a single fix
                // per request.
                option.setCoorType("bd09ll"); // 设置坐标类型,详细看百度sdk说明
                option.setIsNeedAddress(true); // 设置是否需要地址
                option.setScanSpan(0); // 设置是否定位多次
                mLocationClient.setLocOption(option);
            }
            
            // start is called only once per client, but every call still issues a fresh
            // requestLocation.
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
            //请求百度定位
            mLocationClient.requestLocation();
        }else{
        	PublicRequest reqeuest = new PublicRequest();
        	reqeuest.getLocation();
        }
    }
 
    /**
     * Only re-requests a fix; it does nothing until getLocation has created the Baidu client.
     */
    public void getBaiduLocation(){
		 if (null != mLocationClient) {
	        	mLocationClient.requestLocation();
	        }
	 }
 
 /**
  * A non-static inner class, so it can call this activity's sendOrderedBroadcast. It stores the
  * fix as "longitude,latitude", such as "116.4,39.9", along with the city and address.
  */
 public class MyLocationListener implements BDLocationListener {

     @Override
     public void onReceiveLocation(BDLocation location) {
    	//更新
    	 YYGYContants.LOCATION=location.getLongitude()+","+location.getLatitude();
    	 HQCHApplication.mHelper.setBaiduCityCode(location.getCityCode());
    	 HQCHApplication.mHelper.setBaiduCityName(location.getCity());
         //并且发送广播
    	 Intent intent = new Intent();
         intent.setAction(YYGYContants.BROADCAST_ACTION_LOCATION);
       
         YYGYContants.LOCATION_NAME = location.getCity()+location.getDistrict();
         YYGYContants.LOCATION_DETAIL_STREET = location.getAddrStr();
         YYGYContants.LOCATION_DETAIL = location;
         //广播
         intent.putExtra("cityName", location.getCity()+"");
         intent.putExtra("cityCode", location.getCityCode()+"");
         sendOrderedBroadcast(intent,null);
     }

 }
    
    
   
}
