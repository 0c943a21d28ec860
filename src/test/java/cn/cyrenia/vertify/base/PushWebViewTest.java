/*
 * Launches PushWebView with a page URL and an id extra, checks that its WebView was told to load
 * exactly that URL, and checks that the back button finishes the activity.
 */
package cn.cyrenia.vertify.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class PushWebViewTest {

	@Test
	public void showsThePushedPageAndBackCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushWebView.class).putExtra("urlStr", "file:///android_asset/self_web.html").putExtra("id", "1");
		PushWebView act = Robolectric.buildActivity(PushWebView.class, intent).setup().get();
		// The WebView shadow records the last URL passed to load, so this compares against the
		// extra, not against rendered content.
		assertEquals("file:///android_asset/self_web.html", shadowOf((WebView) act.findViewById(R.id.self_webview_content)).getLastLoadedUrl());
		act.findViewById(R.id.self_webview_btn_back).performClick();
		assertTrue(act.isFinishing());
	}
}
