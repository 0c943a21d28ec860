package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynVideoWebViewTest {

	@Test
	public void showsTheVideoPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynVideoWebView.class).putExtra("videourl", "file:///android_asset/self_web.html");
		DynVideoWebView act = Robolectric.buildActivity(DynVideoWebView.class, intent).setup().get();
		assertEquals("file:///android_asset/self_web.html", shadowOf((WebView) act.findViewById(R.id.self_webview_content)).getLastLoadedUrl());
	}
}
