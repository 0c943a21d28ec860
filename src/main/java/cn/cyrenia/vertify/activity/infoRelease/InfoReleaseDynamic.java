/*
 * Builds a publish form at runtime from a template fetched from the server, collects what the user
 * types and picks, checks it, and uploads it with any chosen pictures. onCreate reads the category
 * ids from the Intent, and initWidget sends the detail request with the InfoReleaseDynamicHandler
 * built for this activity. The static accessors expose private state, such as templateVo,
 * infoReleaseId and the selection lists, to code outside the class. initDynWidget adds one row per
 * template item to rootView and stores each input view in etList, tagged with its item index.
 * Picker results arrive in onActivityResult and fill shared lists; the publish click walks etList,
 * builds subDataList and hands it to infoRelease, which posts it as JSON with the image files.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSinglePicVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.vo.inforelease.InfoSelectTagVo;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ImageGridAdapter2;
import unnamed.ImageGridClickListener;
import unnamed.InfoReleaseDynamicHandler;

/**
 * 发布中心-发布
 * 标题输入或EditText输入
 * 
 */
public class InfoReleaseDynamic extends BaseAct implements View.OnClickListener  {
    
    private static final int KEY_REQUIRE = 4;
    
    private RelativeLayout rel_topMenu;
    private LinearLayout rootView;
    private TextView tv_price;
    private TextView tv_price_txt;
    private TextView tv_publish;
    private TextView tv_title;
    
    private LoadDataProgress load;
    /**
     * Service method name passed to WebServicePool in getDetail.
     */
    private final String METHOD_GETDETAIL = "infoReleaseDetail";
    /**
     * GETDETAIL_WHAT and SUBMIT_WHAT are the message codes given to the two requests, so the
     * handler can tell a template reply from a submit reply.
     */
    private final int GETDETAIL_WHAT = 1;
    private final int SUBMIT_WHAT = 11;
    /**
     * Built in initWidget before getDetail runs, because both network requests are given this
     * handler to deliver their replies.
     */
    private InfoReleaseDynamicHandler handler;
    
    /**
     * Read from the launching Intent in onCreate and sent as categoryId and categorySubId in
     * getDetail.
     */
    private String cateId,subCateId;
    
    //动态生成的值
    private InfoReleaseEditTemplateVo templateVo;
    /**
     * Set from templateVo in initDynWidget. Every etList and ivList view carries an index into
     * this list as its tag, so the list must keep its order once the widgets exist.
     */
    private ArrayList<InfoReleaseEditTemplateItemVo> itemList;
    
    //选择图片用的参数
    private GridView gridView;
    private ImageGridAdapter2 gridAdapter;
    /**
     * Backing list for the image grid adapter. After initGridView or loadAdpater it always ends
     * with the "000000" sentinel entry, which infoRelease strips off before building the upload.
     */
    private ArrayList<String> imagePaths=new ArrayList<String>();
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_IMAGE_SINGLE = 22;    
    
    //选择分类用的参数
    private static final int REQUEST_CATEGORY = 3;
    //标签选择
    private static final int REQUEST_TAG = 5;
    //配置选择
    private static final int REQUEST_CONFIGURE = 6;
    //操作按钮
    private Button mButton;
    private String infoReleaseId;//由detail接口返回的信息发布id
    private String title;//发布标题
    
    private Dialog loadDialog;
    
	private ArrayList<String> tempPaths = new ArrayList<String>();//提交到服务器的图片集合
    
	private String TAG = InfoReleaseDynamic.class.getSimpleName();
    /**
     * Saved paths of the compressed grid images, without the sentinel; onClick treats an empty
     * list as no picture chosen for a type-8 item.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * Holds at most one entry per template item id, because REQUEST_IMAGE_SINGLE removes the older
     * entry for the same id before adding the new one.
     */
    private ArrayList<InfoReleaseSinglePicVo> mSelectPath_single = new ArrayList<InfoReleaseSinglePicVo>();
    
    Context context = this;
    private String picPath;
    
    //日期选择器
    private int pos;
    int mYear;
    int mMonth;
    int mDay;
    
    private StringBuffer date;
    
    private EditText textView;
    
    private boolean isWriteAll = true;//是否已经输入完整
    
    /**
     * Label and configuration containers, each tagged with its template item id, so
     * onActivityResult can find the container to refill from the cateId extra.
     */
    private ArrayList<View> viewList = new ArrayList<View>();
    
    //可编辑输入的控件list
    private ArrayList<TextView> etList = new ArrayList<TextView>();
    //单张图片用的控件list
    private ArrayList<RemoteImageView> ivList = new ArrayList<RemoteImageView>();
    //存分类id
    private ArrayList<ItemOptions> itemOptionsList = new ArrayList<ItemOptions>();
    
    //提交到服务器的数组
    private ArrayList<InfoReleaseSubTemplateVo> subDataList = new ArrayList<InfoReleaseSubTemplateVo>();
    
    //解析成json
    private Gson g = new Gson();
    private String jsonString;
    private DisplayMetrics dm;//屏幕参数
	
    private int margin_5 =  PublicUtil.dip2px(5);
    private int margin_10 = PublicUtil.dip2px(10);
    private int margin_30 = PublicUtil.dip2px(30);
    /**
     * Scratch list of row layouts used while flowing labels or configuration items into lines; it
     * is emptied after each container is filled so the next pass starts with no rows.
     */
    private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>();

    /**
     * These four counters are incremented once per matching item while initDynWidget builds the
     * form, and onClick compares them with the sizes of the selection lists to decide whether
     * every picker of that type has a result.
     */
    private int itemType4_num = 0;//图片数量
    private int itemType5_num = 0;//label标签数量
    private int itemType9_num = 0;//配置数量
    private int itemType2_num = 0;//分类数量
    
    private boolean isRelease=false;//记录当前的提交动作是否正在进行中；防止多次提交
    
    private String configOptionIds;//配置分类
    /**
     * Both lists hold one entry per template item id, since the REQUEST_TAG and REQUEST_CONFIGURE
     * branches drop any older entry with the same cateId first.
     */
    private ArrayList<InfoSelectTagVo> tagList = new ArrayList<InfoSelectTagVo>();//标签选择器
    private ArrayList<InfoSelectTagVo> configure = new ArrayList<InfoSelectTagVo>();//配置选择器
    
    /**
     * Nothing in this class adds to these two lists; they are reachable through the static
     * getters, and onClick reads them by templateItemId.
     */
    private ArrayList<InfoReleaseSubTemplateVo> linkSelecTemplateList = new ArrayList<InfoReleaseSubTemplateVo>();//二级联动
    private ArrayList<InfoReleaseSubTemplateVo> selecTemplateList = new ArrayList<InfoReleaseSubTemplateVo>();//无联动
    
    /**
     * Counts date pickers at build time, so onClick counts each of them as answered in the type-2
     * total.
     */
    private int timePickNum = 0;//时间选择器数量
    
    private String depp;
    
    //供外部处理类访问的辅助方法
    public static InfoReleaseEditTemplateVo setTemplateVo(InfoReleaseDynamic dynamic, InfoReleaseEditTemplateVo templateVo) {
        // Assigns the template on the given activity and returns the same object, so a caller can
        // assign and use it in one expression.
        dynamic.templateVo = templateVo;
        return templateVo;
    }

    public static String setInfoReleaseId(InfoReleaseDynamic dynamic, String infoReleaseId) {
        dynamic.infoReleaseId = infoReleaseId;
        return infoReleaseId;
    }

    public static ArrayList<String> getSelectPath(InfoReleaseDynamic dynamic) {
        return dynamic.mSelectPath;
    }

    public static void requestDetail(InfoReleaseDynamic dynamic, int what) {
        dynamic.getDetail(dynamic.GETDETAIL_WHAT);
    }

    public static void refreshGrid(InfoReleaseDynamic dynamic, ArrayList<String> list, GridView view) {
        dynamic.loadAdpater(list, view);
    }

    public static boolean callCheckResult(InfoReleaseDynamic dynamic, String s, String s1, String s2) {
        return dynamic.checkResult(s, s1, s2);
    }

    //提交结束后复位提交状态
    public static boolean resetRelease(InfoReleaseDynamic dynamic, boolean released) {
        // Clears the in-progress flag so that infoRelease will accept the next submit; the result
        // is always false.
        dynamic.isRelease = false;
        return false;
    }

    public static LoadDataProgress getLoad(InfoReleaseDynamic dynamic) {
        return dynamic.load;
    }

    public static void toast(InfoReleaseDynamic dynamic, String s) {
        dynamic.initToast(s);
    }

    public static InfoReleaseEditTemplateVo getTemplateVo(InfoReleaseDynamic dynamic) {
        return dynamic.templateVo;
    }

    public static void showToast(InfoReleaseDynamic dynamic, String s) {
        dynamic.initToast(s);
    }

    public static TextView getPriceTitleView(InfoReleaseDynamic dynamic) {
        return dynamic.tv_price_txt;
    }

    public static TextView getPriceView(InfoReleaseDynamic dynamic) {
        return dynamic.tv_price;
    }

    /**
     * initDynWidget reads templateVo straight away, so setTemplateVo must be called before this.
     */
    public static void buildDynWidget(InfoReleaseDynamic dynamic) {
        dynamic.initDynWidget();
    }

    public static Dialog getLoadDialog(InfoReleaseDynamic dynamic) {
        return dynamic.loadDialog;
    }

    public static String getInfoReleaseId(InfoReleaseDynamic dynamic) {
        return dynamic.infoReleaseId;
    }

    public static ArrayList<InfoReleaseEditTemplateItemVo> getItemList(InfoReleaseDynamic dynamic) {
        return dynamic.itemList;
    }

    public static ArrayList<InfoReleaseSubTemplateVo> getLinkSelecTemplateList(InfoReleaseDynamic dynamic) {
        return dynamic.linkSelecTemplateList;
    }

    public static ArrayList<TextView> getEtList(InfoReleaseDynamic dynamic) {
        return dynamic.etList;
    }

    public static ArrayList<InfoReleaseSubTemplateVo> getSelecTemplateList(InfoReleaseDynamic dynamic) {
        return dynamic.selecTemplateList;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The super call and setContentView must come first, because initWidget looks up views in
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_release_dynamic);
        
        dm = getResources().getDisplayMetrics();      
        // Any of these three extras may be absent, in which case the value is null; title then
        // shows as "null发布" in the header.
        cateId = getIntent().getStringExtra("cateId");
        subCateId = getIntent().getStringExtra("subCateId");
        title = getIntent().getStringExtra("title");
        
        // Also sends the detail request, so the form is built only once the template reply
        // arrives.
        initWidget();
        // Compressed picture copies from onActivityResult are written into this same upload
        // folder, so emptying it here clears files left from an earlier visit.
        SDFileUtils.clearFoldeFile(HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD));
        
    }
    
    /**
     * Binds the fixed header views and the click targets, then creates the handler and the loading
     * dialog, and finally requests the template.
     */
    private void initWidget(){
        rel_topMenu = (RelativeLayout)findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        
        tv_price_txt = (TextView)findViewById(R.id.tv_priceTitle);
        rootView = (LinearLayout)findViewById(R.id.lin_dynamic);
        tv_price = (TextView)findViewById(R.id.tv_price);
        tv_publish = (TextView)findViewById(R.id.tv_publish);
        tv_title = (TextView)findViewById(R.id.tv_title);
       
        findViewById(R.id.tv_back).setOnClickListener(this);
        tv_title.setText(title + "发布");
        tv_publish.setOnClickListener(this);
        load = (LoadDataProgress)findViewById(R.id.load);
        // Must be assigned before the getDetail call at the end of this method, which hands it to
        // the request.
        handler = new InfoReleaseDynamicHandler(this, null);
        loadDialog = createLoadingDialog(R.string.act_info_release_dialogTip);
        
        // Runs last so that every view and the handler the reply may touch are already set up.
        getDetail(GETDETAIL_WHAT);
    }
    
    private void initGridView(GridView gridView) { 
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Columns come from screen width in pixels divided by densityDpi, with at least 3: for
        // example, 1080 / 480 gives 2, so 3 columns are used, while 1440 / 320 gives 4.
        int columnNumber = screenWidth / densityDpi < 3 ? 3 : screenWidth / densityDpi;
        gridView.setNumColumns(columnNumber); 
        gridView.setOnItemClickListener(new ImageGridClickListener(this, gridView)); 
        
        // Each call appends one more sentinel to imagePaths, so the grid first shows just that
        // cell; loadAdpater rebuilds the list so the sentinel is the last entry.
        imagePaths.add("000000");
        gridAdapter = new ImageGridAdapter2(this, imagePaths);
        gridView.setAdapter(gridAdapter);
    } 
    
    //获取分类详情（接口返回模板后动态生成控件）
    private void getDetail(int what){
    	// Request fields are the app id, the current user id from getInfo and the two category
    	// ids; the map is turned into JSON by map2Json before sending.
    	Map<String, Object> map = new HashMap<String, Object>();
        
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("categoryId", cateId);
        map.put("categorySubId", subCateId);
        
        // The what code comes back with the reply through handler, which is how the detail reply
        // is told apart from the submit reply.
        WebServicePool wsPool = new WebServicePool(what,handler,"json",map2Json(map),"http://ws.service.example",YYGYContants.INFO_RELEASE_BASE,METHOD_GETDETAIL);
        wsPool.doRequest(wsPool);
    }
    
    /**
     * 动态加载相应的控件
     */
    private void initDynWidget(){
    	// Obtained up front, but used only to inflate the type-8 picture grid layout.
    	final LayoutInflater linf = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
    	
    	// With no template items nothing is built, itemList stays unset and etList stays empty; a
    	// publish click then finds subDataList empty and shows the incomplete toast.
    	if(templateVo.getTemplateItem() != null){
    		itemList = templateVo.getTemplateItem();
    		for (int i = 0; i < itemList.size(); i++) {
	        	
				if("1".equals(itemList.get(i).getItemType())){//标题或文本
					LinearLayout itemLin = new LinearLayout(context);
					itemLin.setOrientation(LinearLayout.HORIZONTAL);
					itemLin.setBackgroundResource(R.drawable.bg_zeroconner);
					itemLin.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
					
					LinearLayout.LayoutParams llParms;
					//textType为1时只显示一个输入框
					if ("1".equals(itemList.get(i).getTextType())) {
						// textType "1" gives a single centred 60dp input with the title as its
						// hint; every other textType gives a 44dp row of title, input and
						// right-hand text.
						llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(60));
						EditText eidtTextView = new EditText(context);
						eidtTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
						eidtTextView.setHint(itemList.get(i).getTitle()+"");
						eidtTextView.setTextColor(FunctionPublic.convertColor("#666666"));
						eidtTextView.setBackgroundResource(R.drawable.bg_zeroconner);
						// The maximum length comes from the template string converted by
						// FunctionPublic.str2int, so each field's limit is set per item by the
						// server.
						eidtTextView.setFilters(new InputFilter[] {new LengthFilter(FunctionPublic.str2int(itemList.get(i).getMaxTextLength()))});
						itemLin.addView(eidtTextView);
						
						itemLin.setGravity(Gravity.CENTER);
						eidtTextView.setGravity(Gravity.CENTER);
			        	eidtTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FunctionPublic.scaleNumber("18"));
			        	//设置Edit输入框时，其默认光标出现在其前面的问题
			        	eidtTextView.setFocusable(true);
			        	eidtTextView.setCursorVisible(true);
			        	eidtTextView.setFocusableInTouchMode(true);
			        	eidtTextView.requestFocus();
			        	fixTextCursor(eidtTextView);
			        	
			        	// The tag is the item index i, not the position in etList; onClick and
			        	// onActivityResult use it to look up the template item.
			        	eidtTextView.setTag(i);
			        	etList.add(eidtTextView);
					}else{
						// The row is 44dp high with the title on the left, the input taking the
						// remaining weight, and getRightContent text on the right.
						llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44));
						
						TextView textView = new TextView(context);
						LinearLayout.LayoutParams tv1Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
						FunctionPublic.setTextStyle(textView, "14", "#999999", "0");
						
						textView.setPadding(0, 0, 	PublicUtil.dip2px(5), 0);
						textView.setGravity(Gravity.CENTER_VERTICAL);
						textView.setBackgroundResource(2131230732);
						textView.setText(itemList.get(i).getTitle());
						itemLin.addView(textView,tv1Params);	
						
					    EditText eidtTextView = new EditText(context);
					    eidtTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
					    eidtTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FunctionPublic.scaleNumber("14"));
					    eidtTextView.setTextColor(FunctionPublic.convertColor("#666666"));
					    eidtTextView.setBackgroundResource(R.drawable.bg_zeroconner);
					    eidtTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					    eidtTextView.setFilters(new InputFilter[] {new LengthFilter(FunctionPublic.str2int(itemList.get(i).getMaxTextLength()))});
					    // The tip is shown as a hint only for required items; optional inputs stay
					    // blank.
					    if("1".equals(itemList.get(i).getIsRequired())){
                            eidtTextView.setHint(itemList.get(i).getTextTip()+"");
                        }
					    
						itemLin.addView(eidtTextView);
						//textType为2、3、4、6时，输入框更改输入类型
				    	if("2".equals(itemList.get(i).getTextType()) || "3".equals(itemList.get(i).getTextType()) || "4".equals(itemList.get(i).getTextType()) || "6".equals(itemList.get(i).getTextType())){
				    		// textType 2, 3, 4 and 6 replace the input type with the cap-words
				    		// flag; other textTypes keep the EditText default.
				    		eidtTextView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				    	}
				    	
				    	//设置Edit输入框时，其默认光标出现在其前面的问题
				    	fixTextCursor(eidtTextView);
					    eidtTextView.setTag(i);
		            	etList.add(eidtTextView);
		            	
		            	//最后一个描述用的TextView
					    TextView textView1 = new TextView(context);
					    LinearLayout.LayoutParams tv2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
						FunctionPublic.setTextStyle(textView1, "14", "#999999", "0");
						
						textView1.setPadding(PublicUtil.dip2px(5), 0, 	0, 0);
						textView1.setGravity(Gravity.CENTER_VERTICAL);
						textView1.setBackgroundResource(2131230732);
						// Right-hand text such as a unit comes from the template item's
						// getRightContent.
						textView1.setText(itemList.get(i).getRightContent());
						itemLin.addView(textView1,tv2Params);
					}
	        		
	        		// llParms was set by whichever branch ran above, 60dp or 44dp high.
	        		rootView.addView(itemLin, llParms);	      
	        		
	        		setLine(i);
	        	}else if("2".equals(itemList.get(i).getItemType())){//下拉
	        		// Counted before the selectType is known, so date, linked, unlinked and plain
	        		// dropdowns all add to itemType2_num.
	        		itemType2_num++;
	        		
	        		LinearLayout itemLin = new LinearLayout(context);
	        		itemLin.setOrientation(LinearLayout.HORIZONTAL);
	        		itemLin.setBackgroundResource(R.drawable.bg_zeroconner);
	        		itemLin.setGravity(Gravity.CENTER);
	        		itemLin.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
	        		
	        		TextView textView = new TextView(context);
					LinearLayout.LayoutParams tv1Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					FunctionPublic.setTextStyle(textView, "14", "#999999", "0");
					
					textView.setPadding(0, 0, PublicUtil.dip2px(5), 0);
					textView.setGravity(Gravity.CENTER_VERTICAL);
					textView.setBackgroundResource(2131230732);
					textView.setText(itemList.get(i).getTitle());
					itemLin.addView(textView,tv1Params);				
	        		
					TextView editText = new TextView(context);
					LinearLayout.LayoutParams llParms2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f);
					FunctionPublic.setTextStyle(editText, "15", "#666666", "0");
					editText.setPadding(PublicUtil.dip2px(10), 0, 	PublicUtil.dip2px(10), 0);
					editText.setGravity( Gravity.RIGHT);
					// Like type 1, only required dropdowns show the tip as a hint.
					if("1".equals(itemList.get(i).getIsRequired())){
                        editText.setHint(itemList.get(i).getTextTip()+"");
                    }
					editText.setBackgroundResource(2131230732);
					itemLin.addView(editText,llParms2);
					
					ImageView imageView = new ImageView(context);
					LayoutParams imageParms2 = new LayoutParams(PublicUtil.dip2px(16), PublicUtil.dip2px(16));
					imageView.setImageResource(R.drawable.ic_arrow_right);
					itemLin.addView(imageView,imageParms2);
					
					LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44));
					itemLin.setGravity(Gravity.CENTER_VERTICAL);
					rootView.addView(itemLin, llParms);
					
					// The picked value is written back into this TextView, and onClick requires it
					// to be non-blank when the item is required.
					editText.setTag(i);
					etList.add(editText);
					
					if("5".equals(itemList.get(i).getSelectType())){//时间选择器
						// The date listener takes the etList index of the text view it fills in;
						// the two-level pickers read the template item, so they take i.
						itemLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, etList.size()-1, "2_5"));
						// Incremented at build time, so a date picker adds to the type-2 total in
						// onClick whether or not a date was chosen.
						timePickNum ++ ;
					}else if("2".equals(itemList.get(i).getSelectType())){//二级联动
						if("1".equals(itemList.get(i).getIsLinkage())){
							// getIsLinkage "1" selects the linked two-level picker and "0" the
							// unlinked one; onClick then reads linkSelecTemplateList or
							// selecTemplateList to match.
							itemLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, i, "2_2"));
						}else if("0".equals(itemList.get(i).getIsLinkage())){
							itemLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, i, "2_2_1"));
						}else{
							// Any other getIsLinkage value shows this toast while the form is
							// being built, and the row gets no click listener.
							initToast("暂无可选择数据");
						}
					}else{
						// Every other selectType uses the single-level picker, whose result comes
						// back as REQUEST_CATEGORY.
						itemLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, i, "2_1"));
					}
					
					setLine(i);
	        	}else if("3".equals(itemList.get(i).getItemType())){//文本输入框
	        		EditText editText = new EditText(context);
					// A 140dp free-text box with the tip as its hint; no setLine call follows this
					// type, so no divider is added after it.
					LinearLayout.LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(140));
					editText.setGravity(Gravity.CENTER);
					editText.setHint(itemList.get(i).getTextTip());
					editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FunctionPublic.scaleNumber("15"));
					editText.setTextColor(FunctionPublic.convertColor("#666666"));
					// Caps this box at 500 characters, unlike type 1, which takes its limit from
					// the template.
					editText.setFilters(new InputFilter[] {new LengthFilter(500)});
					//设置Edit输入框时，其默认光标出现在其前面的问题
			    	fixTextCursor(editText);
					rootView.addView(editText,llParms);
					editText.setBackgroundResource(R.drawable.bg_zeroconner);
					
					editText.setTag(i);
					etList.add(editText);
	        	}else if ("4".equals(itemList.get(i).getItemType())) {//单张图片选择器
	        		// Each single-picture item adds one to itemType4_num, and onClick requires
	        		// mSelectPath_single to hold that many pictures.
	        		itemType4_num++;
	        		
	        		LinearLayout itemLin = new LinearLayout(context);
	        		itemLin.setOrientation(LinearLayout.HORIZONTAL);
	        		itemLin.setBackgroundResource(R.drawable.bg_zeroconner);
	        		itemLin.setGravity(Gravity.CENTER);
	        		itemLin.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
	        		
	        		TextView textView = new TextView(context);
					LinearLayout.LayoutParams tv1Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					FunctionPublic.setTextStyle(textView, "14", "#999999", "0");
					
					textView.setPadding(0, 0, PublicUtil.dip2px(5), 0);
					textView.setGravity(Gravity.CENTER_VERTICAL);
					textView.setBackgroundResource(2131230732);
					textView.setText(itemList.get(i).getTitle());
					itemLin.addView(textView,tv1Params);				
	        		
					TextView editText = new TextView(context);
					LinearLayout.LayoutParams llParms2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f);
					FunctionPublic.setTextStyle(editText, "15", "#666666", "0");
					
					editText.setPadding(PublicUtil.dip2px(10), 0, 	PublicUtil.dip2px(10), 0);
					editText.setBackgroundResource(2131230732);
					editText.setGravity( Gravity.RIGHT);
					// The tip is shown as text, not as a hint, next to the picture thumbnail.
					editText.setText(itemList.get(i).getTextTip());
					itemLin.addView(editText,llParms2);
					
					RemoteImageView imageView = new RemoteImageView(context);
					LayoutParams imageParms2 = new LayoutParams(PublicUtil.dip2px(40), PublicUtil.dip2px(40));
					imageView.setImageResource(R.drawable.ic_releasephotodefault);//默认图片—加号
					itemLin.addView(imageView,imageParms2);
					
					LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44));
					rootView.addView(itemLin, llParms);
					
					// The title view goes into etList, so the non-blank text check passes on the
					// title; whether a picture was chosen is judged only by the mSelectPath_single
					// count.
					textView.setTag(i);
					etList.add(textView);
					// REQUEST_IMAGE_SINGLE finds this thumbnail by matching this index's item id
					// against the returned templateId.
					imageView.setTag(i);
					ivList.add(imageView);
					
					itemLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, i, "4"));
					
					setLine(i);
				}else if ("5".equals(itemList.get(i).getItemType())) {//自定义label标签选择器
					// The title text below is "title(tip)", so the etList entry is never blank;
					// the label check in onClick relies on tagList size against itemType5_num.
					itemType5_num++;
					
					//标题布局属性
					LinearLayout.LayoutParams llp_title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					//滚动布局属性
					LinearLayout.LayoutParams llp_scroll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f);
					
					LinearLayout wrapLin = new LinearLayout(context);
					wrapLin.setOrientation(LinearLayout.HORIZONTAL);
					wrapLin.setBackgroundResource(R.drawable.bg_zeroconner);
					wrapLin.setGravity(Gravity.CENTER);
					wrapLin.setPadding(margin_10, 0,margin_10, 0);
					
					TextView txt_title = new TextView(context);					
					FunctionPublic.setTextStyle(txt_title, "14", "#999999", "0");
					
					txt_title.setPadding(0, 0, PublicUtil.dip2px(5), 0);
					txt_title.setGravity(Gravity.CENTER_VERTICAL);
					txt_title.setBackgroundResource(2131230732);
					//拼接文字
					String txtAll = itemList.get(i).getTitle()+"(" + itemList.get(i).getTextTip() +")";
					txt_title.setText(txtAll);
					wrapLin.addView(txt_title,llp_title);
					((LinearLayout.LayoutParams)txt_title.getLayoutParams()).setMargins(0, margin_10, 0, margin_10);
					
					// Chosen labels are later laid out inside this vertical container as
					// horizontal rows by the REQUEST_TAG branch.
					LinearLayout txt_scroll = new LinearLayout(context);
					txt_scroll.setOrientation(LinearLayout.VERTICAL);
					txt_scroll.setBackgroundResource(R.drawable.bg_zeroconner);
					txt_scroll.setGravity(Gravity.CENTER);
					txt_scroll.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
					wrapLin.addView(txt_scroll,llp_scroll);
					
					//自定义图片
					ImageView imageView = new ImageView(context);
					LayoutParams imageParms2 = new LayoutParams(PublicUtil.dip2px(16), PublicUtil.dip2px(16));
					imageView.setImageResource(R.drawable.ic_arrow_right);
					wrapLin.addView(imageView,imageParms2);
					
					LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					rootView.addView(wrapLin, llParms);
					
					txt_title.setTag(i);
					etList.add(txt_title);
					
					//标签选择需要在动态添加
					txt_scroll.setTag(itemList.get(i).getId());	//给标签布局打标签，用于回填选择结果
					// Only type 5 and type 9 containers go into viewList, so the tag and configure
					// branches search just these.
					viewList.add(txt_scroll);
					
					setLine(i);	
					
					wrapLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, i, "5"));
				}else if ("6".equals(itemList.get(i).getItemType())) {//定位模板
					//标题布局属性
					LinearLayout.LayoutParams llp_title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);	
					LinearLayout.LayoutParams llp_edite = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f);	
					
					LinearLayout wrapLin = new LinearLayout(context);
					wrapLin.setOrientation(LinearLayout.HORIZONTAL);
					wrapLin.setBackgroundResource(R.drawable.bg_zeroconner);
					wrapLin.setGravity(Gravity.CENTER);
					wrapLin.setPadding(PublicUtil.dip2px(10), 0,PublicUtil.dip2px(10), 0);
					
					TextView txt_title = new TextView(context);					
					FunctionPublic.setTextStyle(txt_title, "14", "#999999", "0");
					
					txt_title.setPadding(0, 0, PublicUtil.dip2px(5), 0);
					txt_title.setGravity(Gravity.CENTER_VERTICAL);
					txt_title.setBackgroundResource(2131230732);
					txt_title.setText(itemList.get(i).getTitle());
					wrapLin.addView(txt_title,llp_title);
					
					TextView txtEdite = new TextView(context);					
					FunctionPublic.setTextStyle(txtEdite, "15", "#666666", "0");
					txtEdite.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
					txtEdite.setBackgroundResource(2131230732);
					txtEdite.setText(itemList.get(i).getTextTip());
					// This second setText replaces the tip, so the row shows
					// YYGYContants.LOCATION_NAME; the coordinates are added from
					// YYGYContants.LOCATION in onClick.
					txtEdite.setText(YYGYContants.LOCATION_NAME+"");
					txtEdite.setGravity(Gravity.RIGHT);
					wrapLin.addView(txtEdite,llp_edite);
					
					//自定义图片
					ImageView imageView = new ImageView(context);
					LayoutParams imageParms2 = new LayoutParams(PublicUtil.dip2px(16), PublicUtil.dip2px(16));
					imageView.setImageResource(R.drawable.ic_defaultlocation);
					wrapLin.addView(imageView,imageParms2);
					
					LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44));
					rootView.addView(wrapLin,llParms);
					
					// The location text view goes into etList, so a required location item needs a
					// non-blank location name.
					txtEdite.setTag(i);
					etList.add(txtEdite);
					
					setLine(i);
				}else if ("7".equals(itemList.get(i).getItemType())) {//分隔栏
					// A 15dp grey spacer row with no input; it is not added to etList and has no
					// setLine divider.
					View view = new View(context);
					LinearLayout.LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(15));
					view.setBackgroundResource(R.drawable.bg_divider_gray2);
					rootView.addView(view,llParms);
				}else if ("8".equals(itemList.get(i).getItemType())) {//多张图片选择器
					View view = linf.inflate(R.layout.info_release_dynamic_tag, null);
					// gridView is a single field, so with more than one type-8 item only the last
					// grid built gets REQUEST_IMAGE results.
					gridView = (GridView)view.findViewById(R.id.info_release_tag_grid);
					TextView textView = (TextView)view.findViewById(R.id.tv_remark);
					initGridView(gridView); //添加图片选择器
					
					// The grid block is given a fixed 300dp height.
					LayoutParams llParms = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(300));
					rootView.addView(view,llParms);
					
					// The remark view stands for the grid in etList; the required check for type 8
					// looks at mSelectPath rather than this text.
					textView.setTag(i);
		            etList.add(textView);
				}else if ("9".equals(itemList.get(i).getItemType())) {//配置模板
					// Type 9 gets a 44dp title row, its own 1dp divider, then an empty container
					// for the chosen items, and setLine adds one more divider after that.
					itemType9_num++;
					
					LinearLayout itemLin = new LinearLayout(context);
	        		itemLin.setOrientation(LinearLayout.HORIZONTAL);
	        		itemLin.setBackgroundResource(R.drawable.bg_zeroconner);
	        		itemLin.setGravity(Gravity.CENTER);
	        		itemLin.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
	        		
	        		TextView textView = new TextView(context);
					LinearLayout.LayoutParams tv1Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
					FunctionPublic.setTextStyle(textView, "14", "#999999", "0");
					
					textView.setPadding(0, 0, PublicUtil.dip2px(5), 0);
					textView.setGravity(Gravity.CENTER_VERTICAL);
					textView.setBackgroundResource(2131230732);
					textView.setText(itemList.get(i).getTitle());
					itemLin.addView(textView,tv1Params);				
	        		
					TextView editText = new TextView(context);
					LinearLayout.LayoutParams llParms2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f);
					FunctionPublic.setTextStyle(editText, "15", "#666666", "0");
					
					editText.setPadding(PublicUtil.dip2px(10), 0, 	PublicUtil.dip2px(10), 0);
					editText.setBackgroundResource(2131230732);
					editText.setHint(itemList.get(i).getTextTip());
					editText.setGravity( Gravity.RIGHT);
					itemLin.addView(editText,llParms2);
					
					ImageView imageView = new ImageView(context);
					LayoutParams imageParms2 = new LayoutParams(PublicUtil.dip2px(16), PublicUtil.dip2px(16));
					imageView.setImageResource(R.drawable.ic_arrow_right);
					itemLin.addView(imageView,imageParms2);
					
					LayoutParams llParms12 = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44));
					rootView.addView(itemLin, llParms12);
					
					View view2 = new View(context);
					view2.setBackgroundResource(R.drawable.bg_divider_gray);
					LinearLayout.LayoutParams linLp = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(1));
					rootView.addView(view2, linLp);
					
					LinearLayout.LayoutParams view2Params = (LinearLayout.LayoutParams)view2.getLayoutParams();
					view2Params.setMargins(PublicUtil.dip2px(10), 0, 0, 0);
					view2.setLayoutParams(view2Params);
					
					//标签选择
					LinearLayout.LayoutParams llp_wl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					// Starts empty; the REQUEST_CONFIGURE branch fills it with rows of
					// icon-and-text items.
					LinearLayout txt_linco = new LinearLayout(context);
					txt_linco.setGravity(Gravity.CENTER);
					txt_linco.setOrientation(LinearLayout.VERTICAL);
					txt_linco.setBackgroundResource(R.drawable.bg_zeroconner);
					rootView.addView(txt_linco,llp_wl);
					
					// Its result arrives as REQUEST_CONFIGURE with the item id in the cateId
					// extra.
					itemLin.setOnClickListener(new InfoReleaseDynamicPickerClick(this, i, "9"));
					
					// Tagged with the item id so the configuration result can find this container
					// through viewList.
					txt_linco.setTag(itemList.get(i).getId());	//给标签布局打标签，用于回填选择结果
					viewList.add(txt_linco);
					
					textView.setTag(i);
		            etList.add(textView);			
					
		            setLine(i);
				}
	        }
    	}
    }
    
    //提交新建信息发布
    private void infoRelease(){
    	
    	// isRelease stays true until resetRelease is called, so repeated taps during an upload
    	// send only one request.
    	if(!isRelease){
    		isRelease = true;
    		// The dialog is shown here but not dismissed in this class; getLoadDialog exposes it
    		// to outside code.
    		loadDialog.show();
    		Map<String, String> maps = new HashMap<String, String>();
        	maps.put("appId", "YOUR_APP_ID");
        	maps.put("memberId", getInfo().getUserId());
        	maps.put("templateId", templateVo.getId());
        	// subDataList was filled by the publish click just before this call, so templateItems
        	// holds one JSON object per accepted etList entry.
        	jsonString = g.toJson(subDataList);
        	maps.put("templateItems", jsonString);
        	maps.put("checkFlag", PublicUtil.getAESCode());
        	// requestType is "1" for debug builds and "0" otherwise.
        	if(HQCHApplication.DEBUG){
        		maps.put("requestType", "1");
        	}else{
                maps.put("requestType", "0");
            }
        	maps.put("deviceType","1");
        	maps.put("token", getInfo().getUserToken());
        	maps.put("imei", YYGYContants.IMEI);
        	
        	// tempPaths is refilled from imagePaths on every submit, so a retry never keeps stale
        	// paths.
        	tempPaths.clear();
        	tempPaths.addAll(imagePaths);
        	// The trailing add-button sentinel is removed before upload so it is not sent as a
        	// file. A list holding only the sentinel ends up empty.
        	if(tempPaths.size() > 0){
        		if("000000".equals(tempPaths.get(tempPaths.size() - 1))){
        			tempPaths.remove(tempPaths.size() - 1);
        		}
        	}
     
			
        	//文件名改为图片数组和单张图片数组的key的组合值，确保唯一性
        	Map<String, File> files =  new LinkedHashMap<String, File>();
        	//内容赋值
        	for(int i = 0;i<tempPaths.size();i++){
        		// Keys are the file paths themselves, so the same path picked twice becomes one
        		// map entry; LinkedHashMap keeps the grid pictures in their chosen order.
        		files.put(tempPaths.get(i).toString(),  new File(tempPaths.get(i)));
        	}
        	
        	//单图片数量轮询
        	for(int j = 0;j<mSelectPath_single.size();j++){
        		// Single-picture keys are path + "##" + template item id, for example
        		// "/x/a.jpg##12", which keeps them apart from grid keys and ties each file to its
        		// item.
        		files.put(mSelectPath_single.get(j).getPicUrl()+"##"+mSelectPath_single.get(j).getId(),  new File(mSelectPath_single.get(j).getPicUrl()));
        	}
        	
        	//上传图片与提交信息
        	HttpUploadFileRequestPool httpProcess = new HttpUploadFileRequestPool(SUBMIT_WHAT,YYGYContants.INFO_RELEASE_SUBMIT,handler,maps,files);
        	// The reply is posted to handler with SUBMIT_WHAT.
        	httpProcess.doRequest(httpProcess);
    	}
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The grid result replaces the whole selection: mSelectPath is cleared and rebuilt from
		// the select_result list each time.
		if (requestCode == REQUEST_IMAGE) {
		    if (resultCode == RESULT_OK) { 
		    	// Clearing first means images dropped in the picker also leave the grid.
		    	mSelectPath.clear();
		    	for (int i = 0; i < data.getStringArrayListExtra("select_result").size(); i++) {
		    	   
		    		// Each chosen image is compressed into a new Bitmap before being saved, so the
		    		// original file is never uploaded.
		    		Bitmap bm = ImgUtil.compressBywidth(data.getStringArrayListExtra("select_result").get(i), 640, 100);
                    String picPath;
                    try {
                        // The file name is the MD5 of the current time in milliseconds plus
                        // ".jpg"; if saving throws IOException, that image is left out of
                        // mSelectPath.
                        picPath = ImgUtil.saveMyBitmap(bm,HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD),PublicUtil.getMD5Str(System.currentTimeMillis()+"")+".jpg",".jpg");
                        mSelectPath.add(picPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
		    	}  	
		    	loadAdpater(mSelectPath, gridView);
		    }
		}    
		
		// The category picker returns one ItemOptions; its cateId is the template item id it
		// answers.
		if (requestCode == REQUEST_CATEGORY && data != null) {
			ItemOptions tempVo = (ItemOptions)data.getSerializableExtra("tempVo");
			//多次选择同一分类时，新选择的结果替换原来的结果
        	for(int i = 0;i<itemOptionsList.size();i++){
        		// Stepping i back after a removal keeps the loop from skipping the element that
        		// moves into slot i.
        		if(tempVo.getCateId().equals(itemOptionsList.get(i).getCateId())){
        			itemOptionsList.remove(i);
        			i--;
        		}
        	}
			itemOptionsList.add(tempVo);			
			//给对应的tag位置赋值
	    	for(int i = 0;i<etList.size();i++){
	    		// Every etList view carries an Integer index tag, so this cast holds; each view
	    		// whose item id equals the cateId shows the chosen content.
	    		int pos = (Integer)etList.get(i).getTag();
	    		if(itemList.get(pos).getId().equals(tempVo.getCateId())){
	    			etList.get(i).setText(tempVo.getContent()+"");
	    		}
	    	}
		}
		
		if (requestCode == REQUEST_IMAGE_SINGLE && data != null) {
			// Only the first selected path is used; the check below catches a path whose file is
			// missing.
			picPath =data.getStringArrayListExtra("select_result").get(0);
			//图片存在
	        if (fileIsExists(picPath)) {
	        	// If saveMyBitmap throws, picPath keeps the original selected path, so the entry
	        	// then points at the uncompressed file.
	        	Bitmap bm = ImgUtil.compressBywidth(picPath, 640, 100);
	        	try {
	        	    // Saved into the upload cache folder under a time-based MD5 name, like the
	        	    // grid pictures.
	        	    picPath = ImgUtil.saveMyBitmap(bm,HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD),PublicUtil.getMD5Str(System.currentTimeMillis()+"")+".jpg",".jpg");
	        	} catch (IOException e) {
                    e.printStackTrace();
                }
	        	
	        	// The templateId extra ties the picture to its single-picture item; it is also
	        	// used as the "##" suffix of the upload key.
	        	InfoReleaseSinglePicVo tempVo = new InfoReleaseSinglePicVo();
		        tempVo.setId(data.getStringExtra("templateId"));
		        tempVo.setPicUrl(picPath);
		        
		        //多次调用图片选择器时，新选择的图片替换原来的图片数组
	        	for(int i = 0;i<mSelectPath_single.size();i++){
	        		// Picking again for the same item replaces its old entry, which keeps
	        		// mSelectPath_single at one entry per item for the count check in onClick.
	        		if(mSelectPath_single.get(i).getId().equals(tempVo.getId())){
	        			mSelectPath_single.remove(i);
	        			i--;
	        		}
	        	}
	        	
	        	//根据temlateId设置图片，可重复设置
		    	for(int i = 0;i<ivList.size();i++){
		    		// ivList tags are item indexes, so each thumbnail whose item id matches the
		    		// templateId extra shows the new file.
		    		int pos = (Integer)ivList.get(i).getTag();
		    		if(data.getStringExtra("templateId").equals(itemList.get(pos).getId())){
		    			ivList.get(i).setImageWithFile(picPath);
		    		}
		    	}
		    	
		    	// Added only after the old entry for this id has been removed, so it is the one
		    	// left for that item.
		    	mSelectPath_single.add(tempVo);
	        }else{
	        	initToast("该图片不存在，请重新选择");
	        }
		}
		
		//标签选择
		if (requestCode == REQUEST_TAG && data != null) {
			// The chosen labels come back as a list, with the owning template item id in the
			// cateId extra.
			ArrayList<ItemOptions> tempOptionList = (ArrayList<ItemOptions>)data.getSerializableExtra("tagList");
			String templateId = data.getStringExtra("cateId");
						
			//多次选择同一模板的标签时，新选择的标签替换原来的标签
        	for(int i = 0;i<tagList.size();i++){
        		// Same replace-by-id pattern as the category branch, with i stepped back after
        		// each removal.
        		if(templateId.equals(tagList.get(i).getCateId())){
        			tagList.remove(i);
        			i--;
        		}
        	}
        	
			InfoSelectTagVo tempVo = new InfoSelectTagVo();
			tempVo.setCateId(templateId);
			tempVo.setItemOptionsList(tempOptionList);
			tagList.add(tempVo);
			
			// temp is the running width of the current row and numLine the index of that row in
			// linArray; both are set once for the whole branch.
			float temp = 0;
	        int numLine = 0;

	        // Looks for the label container tagged with this template item id and rebuilds its
	        // content from scratch.
	        for(int j = 0;j<viewList.size();j++){
	        	if(templateId.equals(viewList.get(j).getTag())){
	        		((LinearLayout)viewList.get(j)).removeAllViews();        		
	        		for (int i = 0; i < tempOptionList.size(); i++) {
	    	            // Text width is measured with getTextWidth, then margin_30 is added for
	    	            // the label's padding and gap.
	    	            float widthOne = getTextWidth(mContext,tempOptionList.get(i).getContent(), 10);
	    	            //分类的宽度等于字的宽度+字左右的宽度
	    	            temp += widthOne + margin_30; 
	    	            // A new row starts when the running width reaches the screen width minus
	    	            // twice margin_30. With margin_30 = 90 px and a 1080 px screen the limit
	    	            // is 900: labels of width 200 add 290 each, so three fit (870) and the
	    	            // fourth (1160) opens a row, restarting temp at 290.
	    	            if (linArray.size() > 0 && temp >= YYGYContants.screenWidth - margin_30 *2) {   
	    	            	numLine+=1;
	    	            	LinearLayout lineLayout = new LinearLayout(mContext);
	    	            	lineLayout.setOrientation(LinearLayout.HORIZONTAL);
	    	                linArray.add(lineLayout);
	    	                // The label that overflowed becomes the first item of the new row, so
	    	                // temp restarts at just its own width.
	    	                temp =  widthOne + margin_30;
	    	            }else{
	    	            	// Creates the first row when none exists yet, so linArray.get(numLine)
	    	            	// below always has a row to add to.
	    	            	if (numLine == 0 && linArray.size() == 0) {   
	    	            		LinearLayout lineLayout = new LinearLayout(mContext);
	    	            		lineLayout.setOrientation(LinearLayout.HORIZONTAL);
	    	                	linArray.add(lineLayout);
	    	                }	    	            	
	    	            }
	    	            
	    	            TextView tv = new TextView(mContext);
	    	            tv.setPadding(margin_5,margin_5, margin_5, margin_5);
	    	            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    	            tv.setBackgroundResource(R.drawable.bg_topic_label);
	    	            FunctionPublic.setTextStyle(tv, tempOptionList.get(i).getContent(), "10", "#ffffff", "0");
	    	            // numLine always points at the row most recently added.
	    	            linArray.get(numLine ).addView(tv);	    	            
	    	            ((LinearLayout.LayoutParams)tv.getLayoutParams()).setMargins(0, margin_5, margin_5, 0);
	    	        }
	        		
	        		// The finished rows are moved into the container in order, then linArray is
	        		// cleared for the next pass.
	        		for (int i = 0; i < linArray.size(); i++) {     
	                	
	                    ((LinearLayout)viewList.get(j)).addView(linArray.get(i));        
	                }
	        		// Without this, rows from this pass would be added again the next time labels
	        		// are chosen.
	        		linArray.clear();	        		
	        	}      	
	        }		
		}
		
		//选择配置
		if (requestCode == REQUEST_CONFIGURE && data != null) {
			// Same flow as the label branch, but each configuration item has a fixed width instead
			// of a measured one.
			ArrayList<ItemOptions> tempOptionList = (ArrayList<ItemOptions>)data.getSerializableExtra("tagList");
			String templateId = data.getStringExtra("cateId");
						
			//多次选择同一模板的配置时，新选择的配置替换原来的配置
        	for(int i = 0;i<configure.size();i++){
        		if(templateId.equals(configure.get(i).getCateId())){
        			configure.remove(i);
        			i--;
        		}
        	}
        	
        	InfoSelectTagVo tempVo = new InfoSelectTagVo();
			tempVo.setCateId(templateId);
			tempVo.setItemOptionsList(tempOptionList);
			configure.add(tempVo);
			
			// temp and numLine track the running row width and the current row, as in the label
			// branch.
			float temp = 0;
	        int numLine = 0;
	        for(int j = 0;j<viewList.size();j++){
	        	if(templateId.equals(viewList.get(j).getTag())){
	        		((LinearLayout)viewList.get(j)).removeAllViews();        		
	        		for (int i = 0; i < tempOptionList.size(); i++) {
	    	            // Each item is a 23dp icon plus a 57dp text column plus margin_5. At 3x
	    	            // density that is 69 + 171 + 15 = 255 px, so on a 1080 px screen four
	    	            // items reach 1020 and the fifth (1275) opens a new row.
	    	            float widthI = PublicUtil.dip2px(23) + PublicUtil.dip2px(57) + margin_5;
	    	            //每项的宽度等于图标宽度+文字宽度+间距
	    	            temp += widthI; 
	    	            // Unlike the label branch, the limit here is the full screen width with no
	    	            // side margin subtracted.
	    	            if (temp >= YYGYContants.screenWidth) {
	    	            	numLine++;
	    	            	LinearLayout ll = new LinearLayout(mContext);
	    	                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44)); 
	    	                ll.setLayoutParams(layoutParams);  
	    	                ll.setPadding(margin_10, 0, margin_10, 0);     
	    	                ll.setOrientation(LinearLayout.HORIZONTAL);
	    	                linArray.add(ll);
	    	                // A new row has 10dp side padding, so its running width restarts at
	    	                // margin_10 plus the width of the item that overflowed.
	    	                temp = margin_10+widthI;
	    	            } else {
	    	                // The first row is 44dp high but has no side padding, unlike the rows
	    	                // added later.
	    	                if (numLine == 0  && linArray.size() == 0 ) {
	    	                	LinearLayout ll = new LinearLayout(mContext);
	    	                    ll.setOrientation(LinearLayout.HORIZONTAL);
	    	                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(44));
	    	                    ll.setLayoutParams(layoutParams); 
	    	                    linArray.add(ll);
	    	                }  
	    	            }	    	            
	    	            LinearLayout itemLin = new LinearLayout(context);
		        		itemLin.setOrientation(LinearLayout.HORIZONTAL);
		        		LayoutParams llp_lin = new LayoutParams(LayoutParams.WRAP_CONTENT, PublicUtil.dip2px(44));
		        		itemLin.setLayoutParams(llp_lin);
		        		itemLin.setBackgroundResource(R.drawable.bg_zeroconner);
		        		itemLin.setGravity(Gravity.CENTER);
		        		itemLin.setPadding(0, 0, 0, 0);
		        		
		        		//图标属性
		        		LayoutParams llp_imageView = new LayoutParams(PublicUtil.dip2px(23), PublicUtil.dip2px(23));
		        		RemoteImageView  Remote_img = new RemoteImageView(context);
		        		Remote_img.setImageUrl(tempOptionList.get(i).getPicUrl());
		        		Remote_img.setScaleType(ImageView.ScaleType.FIT_XY);
		        		itemLin.addView(Remote_img,llp_imageView);
		        		
		        		TextView img_tv = new TextView(mContext);
		        		LayoutParams llp_imageTxt = new LayoutParams(PublicUtil.dip2px(57), LayoutParams.WRAP_CONTENT);
		        		img_tv.setLayoutParams(llp_imageTxt);
		        		img_tv.setBackgroundResource(R.drawable.bg_zeroconner);
		        		img_tv.setText(""+tempOptionList.get(i).getContent());
		        		img_tv.setSingleLine();
		        		FunctionPublic.setTextStyle(img_tv, tempOptionList.get(i).getContent(), "10", "#666666", "0");
		        		itemLin.addView(img_tv);		
		        		
		        		// Each icon-and-text cell goes into the current row, numLine.
		        		linArray.get(numLine).addView(itemLin);
		        		((LinearLayout.LayoutParams)img_tv.getLayoutParams()).setMargins(0, margin_5, margin_5, 0);	        		
	    	        }
	        		
	        		for (int i = 0; i < linArray.size(); i++) {     
	                	
	                    ((LinearLayout)viewList.get(j)).addView(linArray.get(i));        
	                }
	        		// Emptied for the same reason as in the tag branch.
	        		linArray.clear();	        		
	        	}      	
	        }		
		}
	}

    /**
     * 刷新适配器
     * 
     * @param mSelectPath
     * @param gV
     */
    private void loadAdpater(ArrayList<String> mSelectPath,GridView gV){        
		// imagePaths is rebuilt from scratch, so the grid shows exactly the given list followed by
		// one sentinel.
		if(imagePaths != null && imagePaths.size()>0){
			imagePaths.clear();
		}
		
		// remove(Object) drops only the first "000000" in the given list.
		if(mSelectPath.contains("000000")){
			mSelectPath.remove("000000");
		}
		// Only imagePaths gets the sentinel, so mSelectPath counts just the chosen images for
		// the type-8 check.
		imagePaths.addAll(mSelectPath);
		imagePaths.add("000000");

		// A new adapter is set each time rather than notifying the old one, so the grid always
		// reads the rebuilt imagePaths.
		gridAdapter = new ImageGridAdapter2(this, imagePaths);
		gV.setAdapter(gridAdapter);
    }
    
    @SuppressLint("ShowToast") 
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.tv_back:
            finish();
            break;
        case R.id.tv_publish://发布按钮
        	// subDataList is rebuilt on every publish tap, so entries from an earlier failed
        	// attempt are never sent.
        	subDataList.clear();	
        	for (int i = 0; i < etList.size(); i++) {
        		// Reset for each entry, so after the loop isWriteAll is false only if the loop
        		// stopped at a failing entry.
        		isWriteAll = true;
        		// The tag is the index into itemList, not into etList.
        		int pos = (Integer)etList.get(i).getTag();
        		String itemType = itemList.get(pos).getItemType();
        		// An entry passes if it is optional, or if its text is non-blank and the count
        		// check for its type holds. The counts are over all items of that type: with two
        		// required pictures and one picked, mSelectPath_single.size() is 1 against
        		// itemType4_num 2, so both entries fail.
        		if(!"1".equals(itemList.get(pos).getIsRequired()) 
        				||(!StringUtil.isNull(etList.get(i).getText().toString().trim())
        				&&(!"4".equals(itemType) || mSelectPath_single.size() == itemType4_num)
        				&&(!"5".equals(itemType) || tagList.size() == itemType5_num)
        				&&(!"9".equals(itemType) || configure.size() == itemType9_num)
        				&&(!"8".equals(itemType) || mSelectPath.size() != 0)
        				&&(!"2".equals(itemType) || (itemOptionsList.size() + linkSelecTemplateList.size() + selecTemplateList.size() + timePickNum) == itemType2_num))){
        			InfoReleaseSubTemplateVo subTemplateVo = new InfoReleaseSubTemplateVo();
            		subTemplateVo.setTemplateItemId(itemList.get(pos).getId());
            		subTemplateVo.setItemType(itemList.get(pos).getItemType());
            		// The text shown in the view is sent as submitText, such as a typed value, a
            		// picked option's content or, for type 4, the title.
            		subTemplateVo.setSubmitText(etList.get(i).getText().toString().trim());
            		
            		//只能选一个结果
            		if((itemList.get(pos).getItemOptions() != null && itemOptionsList!=null)){
	            		// If several entries match, the last one wins; itemOptionsList holds at
	            		// most one per cateId anyway.
	            		for (int j = 0; j < itemOptionsList.size(); j++) {
	            			if(itemList.get(pos).getId().equals(itemOptionsList.get(j).getCateId())){
	            				subTemplateVo.setOptionId(itemOptionsList.get(j).getId());
	            			}
	            		}
            		}
            		
            		//二级联动操作
            		if("2".equals(itemList.get(pos).getItemType()) && "2".equals(itemList.get(pos).getSelectType()) &&  linkSelecTemplateList.size() > 0 && "1".equals(itemList.get(pos).getIsLinkage())){//二级菜单管理
            			// Linked dropdowns take both option ids from the matching
            			// linkSelecTemplateList entry, replacing the id set by the single-option
            			// loop above.
            			for (int j = 0; j < linkSelecTemplateList.size(); j++) {
            				if(linkSelecTemplateList.get(j).getTemplateItemId().equals(itemList.get(pos).getId())){
                				subTemplateVo.setOptionId(linkSelecTemplateList.get(j).getOptionId());
                				subTemplateVo.setOptionId1(linkSelecTemplateList.get(j).getOptionId1());
                			}	            			
            			}
            		}
            		
            		//无联动下拉类型
            		if("2".equals(itemList.get(pos).getItemType()) && "2".equals(itemList.get(pos).getSelectType()) && selecTemplateList.size() > 0 && "0".equals(itemList.get(pos).getIsLinkage())){
            			// Unlinked two-level dropdowns read selecTemplateList in the same way.
            			for (int j = 0; j < selecTemplateList.size(); j++) {
            				if(selecTemplateList.get(j).getTemplateItemId().equals(itemList.get(pos).getId())){
            					subTemplateVo.setOptionId(selecTemplateList.get(j).getOptionId());
            					subTemplateVo.setOptionId1(selecTemplateList.get(j).getOptionId1());
            				}	            			
            			}
            		}
            		
            		//添加定位随模板信息传递
            		if ("6".equals(itemList.get(pos).getItemType())) {
            			// YYGYContants.LOCATION is split on the comma with index 0 used as
            			// longitude and index 1 as latitude, so it must hold at least two parts.
            			subTemplateVo.setLat(YYGYContants.LOCATION.split(",")[1]);
            			subTemplateVo.setLng(YYGYContants.LOCATION.split(",")[0]);
                    }
            		
            		// Starts empty for each entry; only one of the type 5 or type 9 blocks below
            		// can run for a given item.
            		String configOptionIds = "";
            		if ("5".equals(itemList.get(pos).getItemType()) && tagList.size() != 0) {//label标签选择
            			// Joins the option ids of this item's labels with commas; for ids 3 and 7
            			// the loop gives "3,7," and the trim below leaves "3,7".
            			for (int j = 0; j < tagList.size(); j++) {
							if(tagList.get(j).getCateId().equals(itemList.get(pos).getId())){
								for (int j2 = 0; j2 < tagList.get(j).getItemOptionsList().size(); j2++) {
									configOptionIds += tagList.get(j).getItemOptionsList().get(j2).getId()+",";
								}
							}
						}
            			// A blank string is left as it is, so an item with no label options sends
            			// an empty configOptionIds.
            			if(StringUtil.isNotNull(configOptionIds)){
            				configOptionIds = configOptionIds.substring(0, configOptionIds.length() - 1);
            			}
            			subTemplateVo.setConfigOptionIds(configOptionIds);
					}
            		
            		// Configuration ids are joined the same way from the configure entry whose
            		// cateId equals this item's id.
            		if ("9".equals(itemList.get(pos).getItemType()) && configure.size() != 0) {//配置选择
            			for (int j = 0; j < configure.size(); j++) {
							if(configure.get(j).getCateId().equals(itemList.get(pos).getId())){
								for (int j2 = 0; j2 < configure.get(j).getItemOptionsList().size(); j2++) {
									configOptionIds += configure.get(j).getItemOptionsList().get(j2).getId()+",";
								}
							}
						}
            			subTemplateVo.setConfigOptionIds(configOptionIds);
					}
            		
            		subDataList.add(subTemplateVo);
        		}else{
        			// Marks the form incomplete; the checks below pick which toast to show, in
        			// order: grid pictures, configuration, dropdowns, single pictures, labels,
        			// then blank text.
        			isWriteAll = false;
        			if(("8".equals(itemType) && mSelectPath.size() == 0)){ 
        				initToast("请选择图片");
        			}else if("9".equals(itemType) && configure.size() != itemType9_num){ 
        				initToast("请选择"+itemList.get(pos).getTitle());
        			}else if("2".equals(itemType) && (itemOptionsList.size() + linkSelecTemplateList.size() + selecTemplateList.size() + timePickNum) != itemType2_num){ 
        				initToast("请选择"+itemList.get(pos).getTitle());
        			}else if("4".equals(itemType) && mSelectPath_single.size() != itemType4_num){
        				initToast("请选择"+itemList.get(pos).getTitle());
        			}else if("5".equals(itemType) && tagList.size() != itemType5_num){ 
        				initToast("请选择"+itemList.get(pos).getTitle());
        			}else if(StringUtil.isNull(etList.get(i).getText().toString().trim())){
        				Toast.makeText(InfoReleaseDynamic.this, "请填写"+itemList.get(pos).getTitle(), Toast.LENGTH_SHORT).show();
        			}
        			// This break leaves the for loop at the first failing entry, so only one
        			// specific toast is shown before the general one below.
        			break;
        		}
        	}
        	
        	for (int i = 0; itemList != null && i < itemList.size(); i++) {
        		if("1".equals(itemList.get(i).getIsRequired())){
        		}
			}
        	
        	// An empty subDataList, for example when the form has no items, is treated the same as
        	// a failed check.
        	if(subDataList.size() == 0 || !isWriteAll){
        		initToast("尚未填写完整");
        		break;
        	}else{
        		// Reached only when every entry passed; infoRelease itself ignores further calls
        		// while isRelease is true.
        		infoRelease();
        	}
        	break;

        default:
            break;
        }

    }
    
    /** 
     * 计算textView中字符串的长度 
     *  
     * @param context 
     *            上下文 
     * @param text 
     *            要计算的字符串 
     *  
     * @param textSize 
     *            字体的大小（未使用，固定按14计算） 
     * @return 
     */  
    public float getTextWidth(Context context, String text, int textSize) {  
        TextPaint paint = new TextPaint();  
        // The text size is always scaleNumber(14), whatever textSize is passed in.
        paint.setTextSize(FunctionPublic.scaleNumber(14));  
        float textWidth = paint.measureText(text);  
        return textWidth;  
    }    
    	
	//左上留边距的自适应布局参数
	@SuppressWarnings("unused")
	private LayoutParams getLayoutParam() {
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.setMargins(margin_10, margin_10, 0, 0);
		return param;
	}
	
	//非最后一项时在其后添加分割线
	private void setLine(int i){
		// Adds a 1dp divider, indented 10dp on the left, after item i whenever i is not the last
		// template item.
		if(i != (itemList.size()-1)){
			if(!"7".equals(itemList.get(i+1).getItemType()) || !"8".equals(itemList.get(i+1).getItemType())){
        		// The divider is a plain View with a grey drawable background, added straight to
        		// rootView after the item's row.
        		View view = new View(context);
        		view.setBackgroundResource(R.drawable.bg_divider_gray);
        		LinearLayout.LayoutParams linLp = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(1));
        		rootView.addView(view, linLp);
        		LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        		lineParams.setMargins(PublicUtil.dip2px(10), 0, 0, 0);
        		view.setLayoutParams(lineParams);
        	}
		}
	}
	
    /**
     * 判断文件是否存在
     * 
     * @param path
     * @return
     */
    public boolean fileIsExists(String path)
    {
        // A missing file gives false, and so does any exception, such as the NullPointerException
        // new File throws for a null path.
        try
        {
            File f=new File(path);
            if(!f.exists())
            {
                return false;
            }
        }
        catch (Exception e)
        {

            // Errors are treated as "does not exist", so the caller shows the choose-again toast.
            return false;
        }

        return true;
    }
    
    /**
     * 小于10的时间字符串补"0"
     * 
     * @param s
     * @return
     */
    public static String fillZero(int s){
    	// Pads single digits to two places: 7 gives "07", while 12 gives "12".
    	String str="";
    	if(s<10){
    		str="0"+s;
    	}else{
    		str=s+"";
    	}
    	return str;
    }
	
    /**
     * 修复EditText在起始位置不显示光标的问题
     * @param mEditText
     */
    public void fixTextCursor(EditText mEditText){
        // Reflection sets TextView's private mCursorDrawableRes field to R.drawable.cursor; if the
        // field is missing or cannot be accessed, the exception is ignored and the EditText keeps
        // its default cursor.
        try { 
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes"); 
            f.setAccessible(true); 
            f.set(mEditText, R.drawable.cursor);
        } catch (Exception ignored) { 
        } 
    }
    
}
