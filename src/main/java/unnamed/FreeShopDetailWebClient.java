/*
 * Web view client for the shop detail page that holds its FreeShopDetail owner. Returning true
 * tells WebView that the app has consumed each link request, so the page stays where it is.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;

public final class FreeShopDetailWebClient extends WebViewClient {
	final FreeShopDetail owner;

	public FreeShopDetailWebClient(FreeShopDetail freeShopDetail) {
		owner = freeShopDetail;
	}
	
    // Blocks all navigation inside the web view
    @Override  
    public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        return true;
    } 
}
