/*
 * Intercepts every link clicked in a product detail WebView and turns it into an activity launch.
 * It checks prefixes in a fixed order: video, news, Taobao, product, form, paid video, paid text,
 * and otherwise a generic view intent. Each branch strips its prefix and passes the rest as an
 * intent extra or as data. The method always returns true, so the WebView never loads any URL
 * itself.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynVideoWebView;

public final class UrlRedirectClient extends WebViewClient {
    public UrlRedirectClient(BuyProductDetail buyproductdetail)
    {
       
       activity = buyproductdetail;
    }
    
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
       Intent intent=null;
        // The branches are tested in order, so a URL matching several prefixes takes the first
        // branch that matches.
        if(url.startsWith("video:"))
        {
            
             intent = new Intent(this.activity,DynVideoWebView.class);
            // "video:" is six characters, so "video:abc" yields "abc" as the video URL.
            String videourl = url.substring(6);
            intent.putExtra("videourl", videourl);
           activity.startActivity(intent);
            
        }else if(url.startsWith(YYGYContants.URL_NEWS)){
            
            // The news id is everything after the prefix. It goes into an otherwise empty
            // Dyn5007ReturnVo, which is bundled under "bund" with type 3.
            String dynId = url.substring(YYGYContants.URL_NEWS.length(),url.length());
        	intent = new Intent(HQCHApplication.mainActivity,DynMsgDetail.class);
        	Dyn5007ReturnVo vo = new Dyn5007ReturnVo();
        	intent.putExtra("type", 3);
        	vo.setId(dynId);
    		Bundle b = new Bundle();
    		b.putSerializable("vo", vo);
    		intent.putExtra("bund", b);
		    activity.startActivity(intent);
       
        }else if(url.startsWith(YYGYContants.URL_TAOBAO)){
        	
        	if(FunctionPublic.checkPackage("com.taobao.taobao", activity)){ //已安装淘宝
        		intent =new Intent();
                intent.setAction("android.intent.action.VIEW");
                // In this branch the stripped address is passed as-is, with no scheme added.
                intent.setData(Uri.parse(url.substring(YYGYContants.URL_TAOBAO.length(),url.length())));
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                activity.startActivity(intent);
        	}else{
        		intent=new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://"+url.substring(YYGYContants.URL_TAOBAO.length(),url.length())));
                activity.startActivity(intent);
        	}
        	
        
        
        }else if(url.startsWith(YYGYContants.URL_PRODUCT)){//商品
        	// The product id is the text after the prefix, and isNeedMatch 1 goes with it to a new
        	// BuyProductDetail.
        	String product = url.substring(YYGYContants.URL_PRODUCT.length(),url.length());
        	intent = new Intent(HQCHApplication.mainActivity,BuyProductDetail.class);
        	intent.putExtra("id", product);
        	intent.putExtra("isNeedMatch", 1);
		    activity.startActivity(intent);
        }
        else if(url.startsWith(YYGYContants.URL_FORM)){
        	// The form id is the text after the prefix, sent with jumpType 1.
        	String formId = url.substring(YYGYContants.URL_FORM.length(),url.length());
        	intent = new Intent(HQCHApplication.mainActivity,DynMsgSubmit3011Act.class);
        	intent.putExtra("formId", formId);
        	intent.putExtra("jumpType", 1);
		    activity.startActivity(intent);
        }else if(url.startsWith(YYGYContants.URL_PAYVIDEO)){
        	// When the user is not logged in, the link is consumed without opening anything.
        	// Returning true keeps the WebView from loading it.
        	boolean isLogin = BuyProductDetail.checkLogin(activity);
			if(!isLogin){
				return true;
			}
        	String sourceId = url.substring(YYGYContants.URL_PAYVIDEO.length(),url.length());
			intent = new Intent(HQCHApplication.mainActivity,DynPaySourceVideoDetail.class);
		    intent.putExtra("payReadContentId", sourceId);
	        activity.startActivity(intent);
        }else if(url.startsWith(YYGYContants.URL_PAYTXT)){
        	boolean isLogin = BuyProductDetail.checkLogin(activity);
			if(!isLogin){
				return true;
			}
        	String sourceId = url.substring(YYGYContants.URL_PAYTXT.length(),url.length());
			// Unlike the other branches, this intent is built with the context returned by
			// getActivityContext rather than the application's main activity.
			intent = new Intent(BuyProductDetail.getActivityContext(activity),DynPaySourceTxtDetail.class);
            intent.putExtra("sourceId", sourceId);
            activity.startActivity(intent);
        }else{
            // any other link is handed to the system viewer
            intent =new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // Only this fallback branch catches ActivityNotFoundException, so a link no installed
            // app can open is silently dropped.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app handles this link
            }
        }
        
        // Returning true for every handled prefix and for the fallback means the WebView never
        // loads any link itself.
        return true;
    
    }
    
    final BuyProductDetail activity;
}
