package cn.cyrenia.mcd.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands the page title and the file chooser of a web page (Android 5.0以下)
 * to its callbacks.
 */
public class ReWebChomeClient extends WebChromeClient {

	public interface OnReceivedTitleCallBack {
		void onReceiveTitle(String webTitle);
	}

	public interface OpenFileChooserCallBack {
		void openFileChooserCallBack(ValueCallback<?> uploadMsg, String acceptType);
	}

	private final OnReceivedTitleCallBack titleCallBack;
	private final OpenFileChooserCallBack fileChooserCallBack;

	public ReWebChomeClient(OnReceivedTitleCallBack titleCallBack, OpenFileChooserCallBack fileChooserCallBack) {
		this.titleCallBack = titleCallBack;
		this.fileChooserCallBack = fileChooserCallBack;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		titleCallBack.onReceiveTitle(title);
	}

	/** 5.0以下的WebView调用的(隐藏)方法 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		fileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
	}
}
