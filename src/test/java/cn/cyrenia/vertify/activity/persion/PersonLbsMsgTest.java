/*
 * Tests the list of messages near the user. It waits for the first page, opens a row in
 * PushWebView with the row's message URL, then sends the activity's handler a failed page reply
 * directly. This checks that a failure leaves the list and the page number as they were.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.vertify.base.PushWebView;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Accounts;
import testsupport.Backend;

/** Messages near the user (opened from the location notification and the message centre). */
@RunWith(RobolectricTestRunner.class)
public class PersonLbsMsgTest {

    @Test
    public void messagesNearTheLocationAreListedAndOpen() throws Exception {
        // Sets up the signed-in account before the activity starts, since the screen's first
        // request runs during setup.
        Accounts.app();
        PersonLbsMsg act = Robolectric.buildActivity(PersonLbsMsg.class).setup().get();
        Backend.waitFor(() -> PersonLbsMsg.getLbsList(act) != null);
        assertEquals(1, PersonLbsMsg.getLbsList(act).size());
        LBSReturnVo vo = (LBSReturnVo) PersonLbsMsg.getLbsList(act).get(0);
        assertEquals("附近商户优惠", vo.getTitle());

        ListView list = (ListView) act.findViewById(R.id.lbsmsg_list);
        list.performItemClick(null, 1, 0);// the first row follows the list's header
        Intent it = shadowOf(act).getNextStartedActivity();
        assertEquals(PushWebView.class.getName(), it.getComponent().getClassName());
        assertEquals(vo.getMsgUrl(), it.getStringExtra("urlStr"));

        // a next page that fails keeps the list, and the same page is asked for again
        Handler handler = ReflectionHelpers.getField(act, "handler");
        // Message what 1 carries soresult WEB_ERROR, which stands in for a next-page request that
        // failed without going through the network.
        Message failed = handler.obtainMessage(1);
        failed.getData().putString("soresult", WebServiceRequest.WEB_ERROR);
        handler.handleMessage(failed);
        assertEquals(1, PersonLbsMsg.getLbsList(act).size());
        // With one page loaded, the page number is 2. The failed reply leaves it at 2, so the next
        // request asks for the same page.
        assertEquals(2, PersonLbsMsg.getPageNo(act));
    }
}
