/*
 * Shows a hotel's description page in a WebView. onCreate reads the page address and the hotel
 * name from the intent, then initWidget tints the top bar, sets up the WebView and binds the back
 * button. The address is URL-decoded and loaded only when its scheme is http or https; otherwise
 * the WebView stays empty. The static getters let the WebView and Chrome client classes reach
 * hotelName and the loading indicator.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.HotelDetailMsgChromeClient;
import unnamed.HotelDetailMsgWebViewClient;

/**
 * 酒店预定-宾馆简介
 */
public class HotelDetailMsg extends BaseAct {
    private WebView mWebView;

    private Button btn_back;
    private RelativeLayout rel_topMenu;
    private LoadDataProgress load;

    private String urlStr, hotelName;

    /* 供WebView回调类访问 */
    public static String getHotelName(HotelDetailMsg msg) {
        return msg.hotelName;
    }

    public static LoadDataProgress getLoad(HotelDetailMsg msg) {
        return msg.load;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_reserve_detail_msg);
        urlStr = this.getIntent().getStringExtra("shareUrl");
        hotelName = this.getIntent().getStringExtra("hotelName");
        initWidget();
    }

    private void initWidget() {
        mWebView = (WebView) findViewById(R.id.hotel_detailMsg_webView);
        btn_back = (Button) findViewById(R.id.hotel_detailMsg_btn_back);
        rel_topMenu = (RelativeLayout) findViewById(R.id.rhdm_top);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        load = (LoadDataProgress) findViewById(R.id.rhdm_load);
        initWebView();

        btn_back.setOnClickListener(new BackClick(this));
    }

    @SuppressWarnings("deprecation")
    private void initWebView() {
        // No-cache mode plus clearCache(true) below make each open fetch the page again.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);// 可以使用插件
        mWebView.requestFocus();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.clearCache(true);

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        mWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        mWebView.setWebViewClient(new HotelDetailMsgWebViewClient(this));
        mWebView.setWebChromeClient(new HotelDetailMsgChromeClient(this));
        try {
            // The address is decoded before it is checked and loaded; e.g. %3A%2F%2F becomes ://.
            String decodedUrl = URLDecoder.decode(urlStr, "utf-8");
            // A decoded address without an http or https scheme is never loaded.
            if (isWebUrl(decodedUrl)) {
                mWebView.loadUrl(decodedUrl);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims, parses the scheme and compares case-insensitively, so HTTPS passes; file, javascript
     * or text with no scheme, where getScheme gives null, return false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Back button handler that finishes this activity.
     */
    static class BackClick implements View.OnClickListener {
        final HotelDetailMsg activity;

        BackClick(HotelDetailMsg hoteldetailmsg) {
            activity = hoteldetailmsg;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
