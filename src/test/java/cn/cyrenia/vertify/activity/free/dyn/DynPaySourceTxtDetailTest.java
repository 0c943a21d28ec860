/*
 * Tests the article screen DynPaySourceTxtDetail as the logged-in member. A free article's HTML
 * goes into the WebView through loadDataWithBaseURL, and its favourite is toggled and checked
 * against the server's count from favourites(). A paid article that has not been bought shows a
 * buy dialog, loads no text and leads to its offers. A link with a scheme that no installed app
 * handles is absorbed by the WebViewClient.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynPaySourceTxtDetailTest {

    /**
     * Reads the member's type 5 favourites count from the server, so each toggle is checked on the
     * server and not in the screen's own state.
     */
    private static int favourites() {
        JsonObject list = Shop.call("member", "getCollectionList",
                "{\"memberId\":\"" + Shop.MEMBER + "\",\"collectionType\":\"5\",\"currPage\":1,\"pageSize\":20}");
        return list.get("count").getAsInt();
    }

    /** Free article 52: its text shows in the page; the favourite is added and removed on the server. */
    @Test
    public void freeArticleShowsAndItsFavouriteIsAddedAndRemoved() throws Exception {
        Shop.login();
        DynPaySourceTxtDetail txt = Shop.start(DynPaySourceTxtDetail.class, new Intent().putExtra("sourceId", "52"));
        WebView web = (WebView) txt.findViewById(R.id.dyntxtdetail_webview);
        // The text is loaded as data with a base URL and not by address, so the test waits for
        // that load.
        Backend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("老城区的十家小吃店"));
        assertEquals("城市美食地图", ((TextView) txt.findViewById(R.id.paysource_txt_tv_title)).getText().toString());
        // The count is taken before the toggles, so the check holds whatever favourites the member
        // already has.
        int before = favourites();

        txt.findViewById(R.id.paysource_txt_iv_fav).performClick();
        // Each tap is confirmed by its toast before the server is asked again.
        Backend.waitFor(() -> "收藏成功".equals(Shop.toast()));
        assertEquals(before + 1, favourites());
        txt.findViewById(R.id.paysource_txt_iv_fav).performClick();
        Backend.waitFor(() -> "取消收藏成功".equals(Shop.toast()));
        assertEquals(before, favourites());
    }

    /** Paid article 541, not bought: the buy dialog shows, no text comes, and Buy opens its offers. */
    @Test
    public void paidArticleAsksToBuyAndShowsNothing() throws Exception {
        Shop.login();
        DynPaySourceTxtDetail txt = Shop.start(DynPaySourceTxtDetail.class, new Intent().putExtra("sourceId", "541"));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("本文为付费内容，购买后阅读", ((TextView) dialog.findViewById(R.id.item_message)).getText().toString());
        // Nothing has been loaded into the WebView for the locked article.
        assertNull(shadowOf((WebView) txt.findViewById(R.id.dyntxtdetail_webview)).getLastLoadDataWithBaseURL());

        dialog.findViewById(R.id.tv_btn).performClick();
        Intent offers = Shop.started(txt);
        assertEquals(DynPaySourceOrderPay.class.getName(), offers.getComponent().getClassName());
        // Type 1 with the article's id asks for the single-item offers.
        assertEquals("1", offers.getStringExtra("type"));
        assertEquals("541", offers.getStringExtra("sourceId"));
    }

    /** A link in the article that no installed app opens is ignored instead of crashing the screen. */
    @Test
    public void linkNoAppOpensIsIgnored() throws Exception {
        Shop.login();
        DynPaySourceTxtDetail txt = Shop.start(DynPaySourceTxtDetail.class, new Intent().putExtra("sourceId", "52"));
        WebView web = (WebView) txt.findViewById(R.id.dyntxtdetail_webview);
        // checkActivities makes Robolectric resolve started intents against installed activities,
        // so an unhandled link would throw instead of passing silently.
        shadowOf(txt.getApplication()).checkActivities(true);
        // A result of true means the client handled the link itself, and the call returning at all
        // shows that no exception escaped.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
    }
}
