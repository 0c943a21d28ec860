/*
 * Robolectric tests drive the list of user 4's own posts against the test backend. The open helper
 * logs in, starts the screen and waits for its first items; row, item and ids then find entries in
 * that list by post id. Each test taps a row's control, answers the dialog, and waits first for
 * the backend post (read through Info.post and Info.field) and then for the list's reload. The
 * signed-out test checks that the screen starts login for a result and loads only after RESULT_OK
 * comes back.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoMyReleaseInfoListTest {

    /**
     * Logs in before starting, because a signed-out start goes to login instead, as the last test
     * shows. It then waits for a non-empty list so that row and item find their entries rather
     * than throwing on a list not loaded yet.
     */
    private static InfoMyReleaseInfoList open(Intent intent) throws Exception {
        Info.login("4");
        InfoMyReleaseInfoList act = Shop.start(InfoMyReleaseInfoList.class, intent);
        Backend.waitFor(() -> InfoMyReleaseInfoList.getItemList(act).size() > 0);
        return act;
    }

    /** The row of that post as the list shows it. */
    private static View row(InfoMyReleaseInfoList act, String id) {
        // Searches the loaded data by id, then asks the adapter for that position's view with no
        // recycled view, so the controls it returns carry that row's listeners.
        List<InfoMyReleaseVo> items = InfoMyReleaseInfoList.getItemList(act);
        ListView list = (ListView) act.findViewById(R.id.listView);
        for (int i = 0; i < items.size(); i++)
            if (id.equals(items.get(i).getInfoReleaseId()))
                return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
        throw new AssertionError("no row " + id);
    }

    private static InfoMyReleaseVo item(InfoMyReleaseInfoList act, String id) {
        for (InfoMyReleaseVo vo : InfoMyReleaseInfoList.getItemList(act))
            if (id.equals(vo.getInfoReleaseId()))
                return vo;
        throw new AssertionError("no item " + id);
    }

    /**
     * Joins the ids in list order with single spaces and trims the last one. An empty list gives
     * "", which lets tests assert both the order and the absence of a post.
     */
    private static String ids(InfoMyReleaseInfoList act) {
        StringBuilder b = new StringBuilder();
        for (InfoMyReleaseVo vo : InfoMyReleaseInfoList.getItemList(act))
            b.append(vo.getInfoReleaseId()).append(' ');
        return b.toString().trim();
    }

    /**
     * Each state offers its action: a refused post is modified, a taken-down one appealed, a shown
     * one checked and refreshed (free while a free refresh is left, else through the refresh fee).
     */
    @Test
    public void eachStateOffersItsAction() throws Exception {
        InfoMyReleaseInfoList act = open(new Intent());

        // Post 701 is in the refused state. Its action reads 修改 and passes its id as the releaseId
        // extra.
        View refused = row(act, "701");
        assertEquals("修改", ((TextView) refused.findViewById(R.id.my_release_action)).getText().toString());
        refused.findViewById(R.id.my_release_action).performClick();
        assertEquals("701", Shop.started(act).getStringExtra("releaseId"));
        // Post 702 has been taken down. Its action reads 申诉 and opens InfoReleaseComplain.
        View takenDown = row(act, "702");
        assertEquals("申诉", ((TextView) takenDown.findViewById(R.id.my_release_action)).getText().toString());
        takenDown.findViewById(R.id.my_release_action).performClick();
        assertEquals(InfoReleaseComplain.class.getName(), Shop.started(act).getComponent().getClassName());
        row(act, "703").findViewById(R.id.my_release_check).performClick();
        assertEquals("703", Shop.started(act).getStringExtra("infoReleaseId"));

        // Post 703 is shown and still has a free refresh. After 确定, the test waits for the
        // backend's releaseLimitCount to read "2" and then for 703 to lead the reloaded list.
        row(act, "703").findViewById(R.id.my_release_action).performClick();
        Info.tapInDialog("确定");
        Backend.waitFor(() -> "2".equals(Info.field(Info.post("703"), "releaseLimitCount")));
        Backend.waitFor(() -> ids(act).startsWith("703"));

        // Post 704 has no free refresh left. Confirming starts InfoOrderPay for a result, with
        // type "2" and request code 2.
        row(act, "704").findViewById(R.id.my_release_action).performClick();
        Info.tapInDialog("确定");
        ShadowActivity.IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(InfoOrderPay.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("2", pay.intent.getStringExtra("type"));
        assertEquals(2, pay.requestCode);
    }

    /** Done and delete ask first, then change the post; the list can be limited to one audit state. */
    @Test
    public void doneAndDeleteAfterConfirming() throws Exception {
        InfoMyReleaseInfoList act = open(new Intent());
        row(act, "705").findViewById(R.id.my_release_finish).performClick();
        Info.tapInDialog("确定");
        // Waits on the backend first and then on the list's own copy of 705, so both the change
        // and the reload after it are checked.
        Backend.waitFor(() -> "5".equals(Info.field(Info.post("705"), "auditStatus")));
        Backend.waitFor(() -> "5".equals(item(act, "705").getAuditStatus())); // the reload after it
        row(act, "706").findViewById(R.id.my_release_del).performClick();
        // Cancelling must leave 706 in place. The next line's row lookup would throw if it had
        // gone.
        Info.tapInDialog("取消");
        row(act, "706").findViewById(R.id.my_release_del).performClick();
        Info.tapInDialog("确定");
        Backend.waitFor(() -> Info.post("706") == null);
        Backend.waitFor(() -> !ids(act).contains("706"));

        // The auditStatus extra "2" limits the list to refused posts, so only 701 remains.
        InfoMyReleaseInfoList refused = open(new Intent().putExtra("auditStatus", "2"));
        assertEquals("701", ids(refused));
    }

    /** Opened signed out, the screen asks for login and lists the user's posts on the return. */
    @Test
    public void signedOutListsAfterLogin() throws Exception {
        Backend.start();
        // Clears the stored session so that the screen's start goes to login rather than to the
        // list.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).LoginOff();
        InfoMyReleaseInfoList act = Shop.start(InfoMyReleaseInfoList.class, new Intent());
        ShadowActivity.IntentForResult login = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(YYGYContants.getLoginClass().getName(), login.intent.getComponent().getClassName());
        Info.login("4");
        // Logs in before handing RESULT_OK back, so the reload that follows runs as user 4.
        shadowOf(act).receiveResult(login.intent, Activity.RESULT_OK, null);
        Backend.waitFor(() -> ids(act).contains("701"));
    }
}
