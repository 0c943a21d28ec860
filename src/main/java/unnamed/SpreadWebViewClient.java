/*
 * Routes navigation inside SpreadWebView. Links carrying the YYGYContants.URL_SPREAD prefix become
 * a share request sent to ShareAct, and every other link loads in the same WebView. The decoded
 * share target is stored on the activity and read back when the extras are built.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;
import cn.cyrenia.vertify.activity.share.ShareAct;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class SpreadWebViewClient extends WebViewClient
{

	final SpreadWebView webView;
    public SpreadWebViewClient(SpreadWebView spreadwebview)
    {
    	webView = spreadwebview;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {

        if(url.startsWith(YYGYContants.URL_SPREAD)) {//是否符合分享的格式
            try {
                SpreadWebView.setShareUrl(webView,URLDecoder.decode(url.substring(YYGYContants.URL_SPREAD.length(), url.length()),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java runtime must support UTF-8, so this path is not expected to run.
                e.printStackTrace();
            }
            // 进入分享Activity
            Intent intent = new Intent(webView,ShareAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("content",
                    "\"推广链接\" <<" + webView.getString(0x7f0a0001) + ">> ");
            bundle.putString("targetUrl",SpreadWebView.getShareUrl(webView));
            bundle.putString("imgpath", "");
            intent.putExtras(bundle);
            intent.putExtra("isSpread", "1");
            webView.startActivity(intent);
        }else{//链接跳转
            view.loadUrl(url);
        }
        // Returning true in both branches stops the WebView's own navigation; other links load
        // only through the explicit loadUrl call.
        return true;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }

}
