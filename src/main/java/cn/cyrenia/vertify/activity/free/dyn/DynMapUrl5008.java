/*
 * Map block that shows a configured web page inside a FrameLayout. The constructor inflates the
 * layout into itself, sets up the WebView with the Map clients and loads the address. The
 * lifecycle hooks pass resume, pause and destroy on to the WebView. The clients get the block and
 * reach its private loading view through getLoad.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.Dyn5008Vo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.activity.ISelfView;

import unnamed.MapWebChromeClient;
import unnamed.MapWebViewClient;

/**
 * 地图（5008）：在页面中显示配置的地图网页
 */
public class DynMapUrl5008 extends FrameLayout implements ISelfView {

	private WebView webView;
	private View load;

	public DynMapUrl5008(Context context, Dyn5008Vo itemVo, ElasticScrollView parentScroll) {
		super(context);
		// attachToRoot true makes the inflated views children of this layout, so the findViewById
		// calls below find them.
		LayoutInflater.from(context).inflate(R.layout.dyn_map_5008, this, true);
		webView = (WebView) findViewById(R.id.dyn5008_webview);
		load = findViewById(R.id.dyn5008_load);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MapWebViewClient(this));
		webView.setWebChromeClient(new MapWebChromeClient(this));
		String url = itemVo.getMapUrl();
		// 配置的是相对地址时取自本应用的服务器
		if (url != null && !url.startsWith("http")) {
			url = HQCHApplication.IP_CMS + url;
		}
		webView.loadUrl(url);
	}

	@Override
	public void init() {
	}

	@Override
	public void onResume() {
		webView.onResume();
	}

	@Override
	public void onPause() {
		webView.onPause();
	}

	@Override
	public void onDestroy() {
		// The WebView must not be used after destroy, so this has to be the last hook called.
		webView.destroy();
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}

	public static View getLoad(DynMapUrl5008 map) {
		return map.load;
	}
}
