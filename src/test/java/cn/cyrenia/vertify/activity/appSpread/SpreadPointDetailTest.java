/*
 * Robolectric test of the promoter points screen. It waits for the points text and checks the
 * withdraw area is shown. It then fetches the page the screen's WebView loaded and checks that it
 * links to url-spreadmall:. Finally it feeds that link to the WebView client and taps withdraw,
 * checking the screen each one starts.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadPointDetailTest {

    /** My points with the withdrawal links; the points page's url-spreadmall: link opens the mall. */
    @Test
    public void pointsAndMallLink() throws Exception {
        Spread.login(Spread.PROMOTER);
        SpreadPointDetail act = Shop.start(SpreadPointDetail.class, new Intent());
        TextView points = act.findViewById(R.id.tv_point);
        Backend.waitFor(() -> points.getText().length() > 0);
        assertEquals(String.valueOf(Spread.points(Spread.PROMOTER)), points.getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_withdraw).getVisibility());

        WebView web = act.findViewById(R.id.webview);
        String page;
        // Robolectric's WebView does not fetch content, so the test downloads the last loaded url
        // itself to read its links.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(true, page.contains("href=\"url-spreadmall:\""));
        // Calling the client directly acts as a tap on the link; the client answers the
        // url-spreadmall: scheme by starting the mall.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "url-spreadmall:");
        assertEquals(SpreadMall.class.getName(), Shop.started(act).getComponent().getClassName());
        // The withdraw button opens the withdrawal application screen.
        act.findViewById(R.id.btn_withDraw).performClick();
        assertEquals(SpreadApplyWithdraw.class.getName(), Shop.started(act).getComponent().getClassName());
    }
}
