/*
 * Sends the page's file-chooser requests to the activity's image picker; everything else behaves
 * as in ReWebChomeClient.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.mcd.widget.ReWebChomeClient;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

public final class SubmitWebChromeClient extends ReWebChomeClient
{
	private SubmitWebChromeClient(DynMsgSubmit3011Act _activity){
		super(_activity, _activity);
		activity = _activity;
	}

	public SubmitWebChromeClient(DynMsgSubmit3011Act _activity, SubmitWebViewClient _client){
		this(_activity);
	}
	
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams)
	{
		// The callback is stored on the activity before the picker starts, because WebView expects
		// it to be answered later.
		DynMsgSubmit3011Act.setUploadCallbackAboveL(activity,valueCallback);

		DynMsgSubmit3011Act.selectImageAboveL(activity,4);
		// Returning true tells WebView the request is taken over and its callback will be
		// answered. With false, WebView treats the request as not handled.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		
	}
	
	final DynMsgSubmit3011Act activity;
}
