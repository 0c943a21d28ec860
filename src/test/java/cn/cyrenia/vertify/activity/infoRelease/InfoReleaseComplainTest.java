/*
 * Tests the appeal screen for one post. The open helper starts the backend, logs in and passes the
 * post id and a title. Each test submits a reason and checks the screen's reply together with the
 * backend records.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoReleaseComplainTest {

    private static InfoReleaseComplain open(String id) throws Exception {
        Backend.start();
        Shop.login();
        return Shop.start(InfoReleaseComplain.class, new Intent().putExtra("infoReleaseId", id).putExtra("title", "申诉"));
    }

    /** A taken-down post is appealed with a reason; an empty reason is asked for first. */
    @Test
    public void appealTakenDownPost() throws Exception {
        InfoReleaseComplain act = open("506");
        // An empty reason only raises a toast; the server does not get the appeal.
        act.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写原因", Shop.toast());
        ((EditText) act.findViewById(R.id.et_reason)).setText("举报不实，房屋仍在出租");
        act.findViewById(R.id.btn_submit).performClick();
        // The screen finishes once the server accepts the appeal. Only after that are the post's
        // auditStatus "4" and the stored complaint, with its reason and appId, checked.
        Backend.waitFor(act::isFinishing);
        assertEquals("4", Info.field(Info.post("506"), "auditStatus"));
        assertEquals("举报不实，房屋仍在出租", Info.field(Store.find("infoComplaints", "infoReleaseId", "506"), "reason"));
        assertEquals("10800619", Info.field(Store.find("infoComplaints", "infoReleaseId", "506"), "appId"));
    }

    /** A post that was not taken down can't be appealed: the server's answer is shown and the screen stays. */
    @Test
    public void shownPostIsNotAppealed() throws Exception {
        InfoReleaseComplain act = open("502");
        ((EditText) act.findViewById(R.id.et_reason)).setText("申诉");
        act.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("该信息不能申诉"));
        // Lets queued main-thread work run first, so a finish posted after the toast would already
        // show in isFinishing.
        AppHost.idle();
        assertFalse(act.isFinishing());
        // A refused appeal leaves post 502's auditStatus at "1".
        assertEquals("1", Info.field(Info.post("502"), "auditStatus"));
    }
}
