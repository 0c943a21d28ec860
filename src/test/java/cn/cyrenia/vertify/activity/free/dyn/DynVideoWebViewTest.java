/*
 * Checks that DynVideoWebView loads the address given in its "videourl" extra into its WebView,
 * and that a video link inside article 601 starts that screen with the server's video address. The
 * second test starts LocalServer on the port taken from the "cyrenia.server" system property and
 * opens the article through DynPages. It waits until the detail WebView has received HTML and
 * pulls the first "video:" href out of it. It then passes that link to the WebView's client as a
 * navigation and checks both the started intent and that the address answers with HTTP 200.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynVideoWebViewTest {

	@Test
	public void showsTheVideoPage() {
		// The value is a bundled asset, so this test runs without any server.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynVideoWebView.class).putExtra("videourl", "file:///android_asset/self_web.html");
		// setup() runs create, start and resume, so the page load has happened before the
		// assertion reads it.
		DynVideoWebView act = Robolectric.buildActivity(DynVideoWebView.class, intent).setup().get();
		// The shadow records the last loadUrl argument, so this holds only if the activity passes
		// the extra through unchanged.
		assertEquals("file:///android_asset/self_web.html", shadowOf((WebView) act.findViewById(R.id.self_webview_content)).getLastLoadedUrl());
	}

	/** Article 601's text carries a video link; following it opens this screen with the link's address. */
	@Test
	public void articleVideoLinkOpensIt() throws Exception {
		// The server has to run before the article opens, because the detail fetches its text from
		// it.
		LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
		DynMsgDetail detail = DynPages.article("601");
		WebView web = (WebView) detail.findViewById(R.id.dyn_msg_detail_webview);
		// The HTML reaches the WebView only after the fetch, so the test polls; reading the load
		// data before this would give null.
		DynPages.await("article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The group captures the href value up to the next double quote with its "video:" scheme
		// kept, which is the exact string the page would navigate to.
		Matcher link = Pattern.compile("href=\"(video:[^\"]*)\"").matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertTrue(link.find());
		// This call stands for a tap on the link; the test expects the client to start an activity
		// instead of loading the link.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
		Intent video = DynPages.nextStarted();
		assertEquals(DynVideoWebView.class.getName(), video.getComponent().getClassName());
		assertEquals(HQCHApplication.IP_CMS + "/files/video/513.mp4", video.getStringExtra("videourl"));
		// Opening the address shows the server really serves the file, not just that the string is
		// well formed.
		assertEquals(200, ((HttpURLConnection) new URL(video.getStringExtra("videourl")).openConnection()).getResponseCode());
	}
}
