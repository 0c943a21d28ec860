/*
 * Tests for a post's detail page: its loaded fields and web page, the favourite toggle for a guest
 * and for a member, the "更多" popup's share and report actions, and the publisher link inside the
 * page. `open` waits until the title is filled, which shows that the post has loaded. The
 * publisher test downloads the page the WebView loaded and hands its link to the WebView's own
 * client, so the path from the page to the member screen is exercised as it would run in the app.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.widget.PullDownListView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoReleaseDetailTest {

    private static InfoReleaseDetail open(String id) throws Exception {
        InfoReleaseDetail act = Shop.start(InfoReleaseDetail.class, new Intent().putExtra("infoReleaseId", id));
        TextView title = (TextView) act.findViewById(R.id.tv_Menutitle);
        // Title text appears only after the detail request returns, so later tests never see an
        // empty screen.
        Backend.waitFor(() -> title.getText().length() > 0);
        return act;
    }

    /**
     * A post favourite is a "favourites" record of the member with collectionType "6" whose "id"
     * equals the post id; records of other types are ignored.
     */
    private static boolean favourite(String memberId, String id) {
        for (com.google.gson.JsonElement e : Store.where("favourites", "memberId", memberId))
            if ("6".equals(Info.field(e.getAsJsonObject(), "collectionType")) && id.equals(Info.field(e.getAsJsonObject(), "id")))
                return true;
        return false;
    }

    /** The post's page loads with its title and phone; the favourite asks a guest to log in and toggles the member's favourite. */
    @Test
    public void detailAndFavourite() throws Exception {
        Backend.start();
        InfoReleaseDetail guest = open("501");
        assertEquals("东直门两室一厅出租", ((TextView) guest.findViewById(R.id.tv_Menutitle)).getText().toString());
        assertEquals("13800000001", ((TextView) guest.findViewById(R.id.tv_phone)).getText().toString());
        // The page body is loaded into the WebView from a URL that ends with the post id and
        // type=2, the same page that sharing sends with type=3.
        String url = shadowOf((WebView) guest.findViewById(R.id.infoDetailDetailWv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/infoRelease_view.action?id=501&type=2"));
        // Without a login, tapping favourite opens the app's login screen instead of making a
        // request.
        guest.findViewById(R.id.ll_fav).performClick();
        assertEquals(YYGYContants.getLoginClass().getName(), Shop.started(guest).getComponent().getClassName());

        // A fresh screen is opened after login, and the first tap adds the favourite.
        Shop.login();
        InfoReleaseDetail act = open("501");
        act.findViewById(R.id.ll_fav).performClick();
        Backend.waitFor(() -> "收藏成功".equals(Shop.toast()));
        assertTrue(favourite(Shop.MEMBER, "501"));
        // A second tap on the same button removes the favourite, so the button toggles on the
        // stored state.
        act.findViewById(R.id.ll_fav).performClick();
        Backend.waitFor(() -> "取消收藏成功".equals(Shop.toast()));
        assertFalse(favourite(Shop.MEMBER, "501"));
    }

    /** "更多": share sends the post's share link (type=3), report opens the forum's report editor for the post. */
    @Test
    public void morePopupSharesAndReports() throws Exception {
        Backend.start();
        InfoReleaseDetail act = open("502");
        act.findViewById(R.id.iv_more).performClick();
        // The share and report buttons belong to the popup, so the popup is opened first and the
        // buttons are reached through the activity's accessors.
        InfoReleaseDetail.getBtnShare(act).performClick();
        Intent share = Shop.started(act);
        assertEquals("cn.cyrenia.vertify.activity.share.ShareAct", share.getComponent().getClassName());
        assertTrue(share.getStringExtra("targetUrl").endsWith("/infoRelease_view.action?id=502&type=3"));

        // Reporting reuses the forum editor, with "isInfo" set to "1" and the post id attached.
        InfoReleaseDetail.getBtnReport(act).performClick();
        Intent report = Shop.started(act);
        assertEquals("cn.cyrenia.vertify.activity.tieba.TEdit", report.getComponent().getClassName());
        assertEquals("502", report.getStringExtra("infoReleaseId"));
        assertEquals("1", report.getStringExtra("isInfo"));
    }

    /** The page's publisher link opens the member's page with the member's shown posts. */
    @Test
    public void publisherPage() throws Exception {
        Backend.start();
        InfoReleaseDetail act = open("503");
        WebView web = (WebView) act.findViewById(R.id.infoDetailDetailWv);
        String html;
        // Fetches the page HTML from the URL the WebView last loaded, because the member link
        // exists only inside that page.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Matches the first href using the url-memberid: scheme; the captured group is the whole
        // link, up to the closing quote.
        Matcher link = Pattern.compile("href=\"(url-memberid:[^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // A true result means the client has taken the link over and started the member screen
        // instead of loading it in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));

        InfoReleaseMemberDetail member = Info.follow(act, InfoReleaseMemberDetail.class);
        TextView name = (TextView) member.findViewById(R.id.tv_name);
        // The member's name is loaded by a request, so the test waits for it before reading it.
        Backend.waitFor(() -> name.getText().length() > 0);
        assertEquals("城市居民", name.getText().toString());
        PullDownListView list = (PullDownListView) member.findViewById(R.id.infoMemberDetail_listView);
        assertNotNull(list.getAdapter());
        // Rows are adapter count minus headers and footers; the member's 4 shown posts, two to a
        // row, make 2 rows.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount()); // 4 posts, two a row
        // A post that is not shown must not appear anywhere in the member screen's view tree.
        assertNull(Shop.withText(member.getWindow().getDecorView(), "金融街两室已租出"));
    }
}
