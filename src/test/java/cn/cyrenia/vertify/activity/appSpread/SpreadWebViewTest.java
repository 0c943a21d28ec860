/*
 * Robolectric test of the promoter web page. It takes the spread url from the backend's
 * promoter-home reply and opens the web screen with it. It then downloads the loaded page, finds
 * its url-spread: link and passes it to the WebView client. Last, it checks the share screen
 * intent that follows.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.share.ShareAct;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadWebViewTest {

    /** "我要推广" loads the promoter's spread page; its url-spread: link opens the share screen with the join page. */
    @Test
    public void spreadLinkOpensShare() throws Exception {
        Spread.login(Spread.PROMOTER);
        // The url comes from the backend instead of being built here, so the test follows whatever
        // the promoter-home reply gives.
        String spreadUrl = Spread.call("getSpreadPersonCenter", Spread.PROMOTER).get("spreadUrl").getAsString();
        SpreadWebView act = Shop.start(SpreadWebView.class, new Intent().putExtra("title", "我要推广").putExtra("url", spreadUrl));
        WebView web = act.findViewById(R.id.springboard_wv);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The screen loads the url decoded, so the expectation decodes it too; for example, %3D
        // arrives as =.
        assertEquals(URLDecoder.decode(spreadUrl, "utf-8"), loaded);
        // The withdraw button stays hidden on this page.
        assertEquals(View.GONE, act.findViewById(R.id.springboard_btn_withdraw).getVisibility());

        String page;
        // Robolectric's WebView does not fetch content, so the page is downloaded here to read its
        // links.
        try (InputStream in = new URL(loaded).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the whole href value up to its closing quote, with the url-spread: scheme
        // included.
        Matcher link = Pattern.compile("href=\"(url-spread:[^\"]+)\"").matcher(page);
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        Intent share = Shop.started(act);
        assertEquals(ShareAct.class.getName(), share.getComponent().getClassName());
        assertEquals("1", share.getStringExtra("isSpread"));
        // The shared target is the join page that carries the promoter's id as from.
        assertTrue(share.getExtras().getString("targetUrl").endsWith("page=join&from=" + Spread.PROMOTER));
    }
}
