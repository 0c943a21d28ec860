/*
 * Robolectric tests for DynPaySourceVideoDetail. open signs in through Shop, starts the screen
 * with a payReadContentId extra, and blocks until the screen's content value is set, so every
 * assertion sees a filled screen. The free item 513 is played from its cover, and the test watches
 * the elapsed-time label move. The paid item 512 must show its buy view and refuse to play from
 * either button. Its dialog button must start DynPaySourceOrderPay with the same id.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynPaySourceVideoDetailTest {

    private static DynPaySourceVideoDetail open(String id) throws Exception {
        Shop.login();
        DynPaySourceVideoDetail video = Shop.start(DynPaySourceVideoDetail.class, new Intent().putExtra("payReadContentId", id));
        // Waiting on getContentVo rather than on a view keeps the checks below from racing the
        // asynchronous load. Without it, the title and buy views could still hold their layout
        // defaults.
        Backend.waitFor(() -> DynPaySourceVideoDetail.getContentVo(video) != null);
        return video;
    }

    /** Free video 513 plays from the cover and its progress shows. */
    @Test
    public void freeVideoPlays() throws Exception {
        DynPaySourceVideoDetail video = open("513");
        assertEquals("导读：城市的记忆", ((TextView) video.findViewById(R.id.mcsskvideo_detail_tv_name)).getText().toString());

        video.findViewById(R.id.mcsskvideo_detail_iv_bg_play).performClick();
        assertTrue(DynPaySourceVideoDetail.getLivePlayer(video).isPlaying());
        // fl_bg turning GONE is the visible sign that the cover gave way to the player.
        assertEquals(View.GONE, video.fl_bg.getVisibility());
        // The label reads "00:00" before play, so any other text proves that time advanced. A
        // waitFor is needed because progress arrives later than the click.
        AppHost.waitFor(() -> !"00:00".equals(DynPaySourceVideoDetail.getTextStart(video).getText().toString()));
    }

    /** Paid video 512, not bought: the cover asks to buy, the server sends no address so even the play button plays nothing, and Buy opens its offers. */
    @Test
    public void paidVideoAsksToBuyAndStaysLocked() throws Exception {
        DynPaySourceVideoDetail video = open("512");
        assertEquals(View.VISIBLE, video.findViewById(R.id.mcsskvideo_detail_tv_buy).getVisibility());

        video.findViewById(R.id.mcsskvideo_detail_iv_bg_play).performClick();
        // getLatestDialog returns the most recent dialog shown, so the cover click just above must
        // be the one that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("本集为付费内容，购买后观看", ((TextView) dialog.findViewById(R.id.item_message)).getText().toString());
        // The separate play button is pressed too, to show the player stays idle without an
        // address and not merely that the cover is blocked.
        video.findViewById(R.id.mcsskvideo_detail_ibtn_play).performClick();
        assertFalse(DynPaySourceVideoDetail.getLivePlayer(video).isPlaying());

        dialog.findViewById(R.id.tv_btn).performClick();
        Intent offers = Shop.started(video);
        assertEquals(DynPaySourceOrderPay.class.getName(), offers.getComponent().getClassName());
        // sourceId must carry the same "512" the screen was opened with.
        assertEquals("512", offers.getStringExtra("sourceId"));
    }
}
