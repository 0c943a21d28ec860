/*
 * Opens the hotel intro page, which is built from an encoded address and a hotel name. The test
 * checks that the WebView loads the decoded address, and that the page's phone link becomes a dial
 * intent.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelDetailMsgTest {

    /** The hotel's page loads from its (encoded) address; its phone link opens the dialer with the number. */
    @Test
    public void introPageAndPhoneLink() throws Exception {
        Shop.login();
        String page = HQCHApplication.IP_CMS + "/reserveHotelIntro.action?shopId=301";
        // The address goes in URL-encoded, and the assert below expects the plain form, so the
        // screen decodes shareUrl before loading it.
        HotelDetailMsg intro = Shop.start(HotelDetailMsg.class, new Intent().putExtra("shareUrl", URLEncoder.encode(page, StandardCharsets.UTF_8))
                .putExtra("hotelName", "西湖花园酒店"));
        WebView web = (WebView) intro.findViewById(R.id.hotel_detailMsg_webView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Calls the web client as a tapped link would. The url-tel: prefix becomes a tel: URI on
        // an ACTION_DIAL intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "url-tel:057188880001");
        Intent dial = Shop.started(intro);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getDataString());
    }
}
