/*
 * Shows the detail page of an ordering activity inside a WebView, in two steps. onCreate reads the
 * intent extras and sends dynamicId to a web service; the reply goes to a BuyDetailHandler created
 * with this activity. The static accessors give that handler and the web clients access to the
 * private fields, including setActivityId and setActivityType. loadWebView then builds the page
 * URL from activityId and activityType, so both setters have to run before it.
 */
package cn.cyrenia.vertify.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyActivityDetailWvVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.BuyDetailWebViewClient;
import unnamed.BuyDetailWebChromeClient;
import unnamed.BuyDetailHandler;

/**
 * 点菜详情，webview
 *
 */
public class BuyActivityDetailWebView extends BaseAct {
    private TextView tv_title;
    private Button btn_back;
    private RelativeLayout rl_root;
    private WebView mWebView;

    private BuyActivityDetailWvVo activityVo;
    private BuyDetailHandler handler;
    /**
     * Set from outside through the static setters, not from the intent, and used only to build the
     * page URL.
     */
    private String activityType, activityId;
    private String url, userId;
    /**
     * Intent extras; dynamicId keys the service lookup, while actId, actType and actTitle are only
     * read back through the static getters.
     */
    private String dynamicId, actId, actType, actTitle;

    /**
     * Progress widget taken from the layout and handed out through getLoad.
     */
    private LoadDataProgress load;

    private ProgressBar progressBar;

    /**
     * Action code given to WebServicePool so the handler can tell which request a reply belongs
     * to.
     */
    private static final int GET_ACTIVITY_DETAIL = 1;// 获取点菜活动的详情

    // 供handler及web客户端访问的方法
    public static BuyActivityDetailWvVo setActivityVo(BuyActivityDetailWebView view, BuyActivityDetailWvVo activityVo) {
        // Each setter returns the value it stored, so a caller can assign and use it in one
        // expression.
        view.activityVo = activityVo;
        return activityVo;
    }

    public static LoadDataProgress getLoad(BuyActivityDetailWebView view) {
        return view.load;
    }

    public static String setActivityId(BuyActivityDetailWebView view, String activityId) {
        view.activityId = activityId;
        return activityId;
    }

    /**
     * Repeats the dynamicId lookup that onCreate starts; the reply again reaches the handler under
     * GET_ACTIVITY_DETAIL.
     */
    public static void requestDetail(BuyActivityDetailWebView view, int action) {
        view.getDetail(GET_ACTIVITY_DETAIL);
    }

    public static String getActId(BuyActivityDetailWebView view) {
        return view.actId;
    }

    public static String setActivityType(BuyActivityDetailWebView view, String activityType) {
        view.activityType = activityType;
        return activityType;
    }

    public static BuyActivityDetailWvVo getActivityVo(BuyActivityDetailWebView view) {
        return view.activityVo;
    }

    public static String getActType(BuyActivityDetailWebView view) {
        return view.actType;
    }

    public static String getActTitle(BuyActivityDetailWebView view) {
        return view.actTitle;
    }

    public static TextView getTitleView(BuyActivityDetailWebView view) {
        return view.tv_title;
    }

    /**
     * Reads activityId and activityType, so call it only after both setters; a null field is
     * appended to the URL as the text null.
     */
    public static void loadWebView(BuyActivityDetailWebView view) {
        view.initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_activity_detail_wv);

        // Extras are read before getDetail runs, because the request sends dynamicId.
        dynamicId = this.getIntent().getStringExtra("dynamicId");
        actId = this.getIntent().getStringExtra("activityId");
        actType = this.getIntent().getStringExtra("activityType");
        actTitle = this.getIntent().getStringExtra("activityTitle");
        btn_back = (Button) findViewById(R.id.head_btn_back);
        tv_title = (TextView) findViewById(R.id.head_tv_title);
        mWebView = (WebView) findViewById(R.id.webview);
        load = (LoadDataProgress) findViewById(R.id.load);

        //初始化按钮， 设置颜色、事件
        ButtonColorFilter.setButtonFocusChanged(btn_back);
        //初始化handler
        handler = new BuyDetailHandler(this, null);

        // Back just closes this activity; there is no WebView history navigation.
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BuyActivityDetailWebView.this.finish();
            }
        });

        // 从webservice获取url
        getDetail(GET_ACTIVITY_DETAIL);

    }

    /** 获取某个活动的详情 **/
    private void getDetail(int action) {
        // Request body: appId plus dynamicId, turned into JSON by map2Json and sent to the
        // getActiveIdWithDynamicId method.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("dynamicId", dynamicId);
        WebServicePool pool = new WebServicePool(action, handler, "json", map2Json(map), "http://ws.example",
                YYGYContants.BUY_SUBURL_PRODUCT, "getActiveIdWithDynamicId");
        // The pool is passed to its own doRequest; the result comes back through handler, not
        // through a return value.
        pool.doRequest(pool);
    }

    private void initWebView() {
        // A missing user id becomes an empty string, so the URL carries userId= and not
        // userId=null.
        if (this.getInfo().getUserId() == null) {
            userId = "";
        } else {
            userId = this.getInfo().getUserId();
        }
        //拼装url
        url = HQCHApplication.NEWFORM_SUBMIT + "/cms/activity_index.action?appId=YOUR_APP_ID&activityType=" + activityType
                + "&activityId=" + activityId + "&userId=" + userId;
        // Sets the root layout's background to the configured top colour before the page loads.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_root);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, layout);
        // 设置不用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启JavaScript支持
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 支持插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 设置焦点
        mWebView.requestFocus();
        //清除WebView缓存
        mWebView.clearCache(true);

        //设置字符编码
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);

        //设置Web视图
        mWebView.setWebViewClient(new BuyDetailWebViewClient(this));
        // Both clients get this activity and are set before loadUrl, so they receive callbacks for
        // this first load.
        mWebView.setWebChromeClient(new BuyDetailWebChromeClient(this));

        //加载这个url
        mWebView.loadUrl(url);
    }
}
