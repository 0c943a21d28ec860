/*
 * Checks a service's detail page. The name and comment count shown must match the server.
 * Collecting sets the server's flag. Booking goes through a bottom sheet that refuses to confirm
 * until a service mode is chosen, then starts the booking screen with the chosen rule's id, mode
 * and price.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class FreeShopDetailTest {

    /** A service's page: collect it (kept by the server), then book it at home with a price rule: the booking screen gets that rule and price. */
    @Test
    public void collectAndBookWithAPriceRule() throws Exception {
        Live.login();
        FreeShopDetail act = Shop.start(FreeShopDetail.class, new Intent().putExtra("serviceId", "301"));
        Backend.waitFor(() -> FreeShopDetail.getDetailInfoVo(act) != null);
        assertEquals(true, ((TextView) act.findViewById(R.id.tv_Name)).getText().toString().contains("日常保洁 2小时"));
        String detail = "{\"memberId\":\"1\",\"serviceId\":\"301\"}";
        // The expected text is the server's commCount in parentheses, e.g. a count of 4 must show
        // as (4).
        assertEquals("(" + Live.call("liveServiceDetail", detail).get("commCount").getAsInt() + ")", ((TextView) act.findViewById(R.id.tv_Evaluate)).getText().toString());

        act.findViewById(R.id.ll_collection).performClick();
        // The collect request is asynchronous; getIsFav turns true once it succeeds, and only then
        // is the server asked.
        Backend.waitFor(() -> FreeShopDetail.getIsFav(act));
        assertEquals("1", Live.call("liveServiceDetail", detail).get("isCollection").getAsString());

        act.findViewById(R.id.but_Sure).performClick();
        // The sheet is the activity's own popup, so its views are reached through its content view
        // and not the activity.
        View sheet = act.mPopWindow.getContentView();
        sheet.findViewById(R.id.btn_confirm).performClick();
        // Confirming before a service mode is chosen shows this toast and starts nothing.
        assertEquals("请选择服务方式", Shop.toast());
        sheet.findViewById(R.id.tv_gohome).performClick();
        // The price rule is found by its visible label inside the sheet.
        Shop.withText(sheet, "3小时").performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        Intent book = Shop.started(act);
        assertEquals(LiveserviceReservationsSure.class.getName(), book.getComponent().getClassName());
        // The booking screen gets the 3小时 rule's id, mode 1 for the at-home choice made above, and
        // that rule's price.
        assertEquals("3014", book.getStringExtra("standardId"));
        assertEquals("1", book.getStringExtra("serviceType"));
        assertEquals("120", book.getStringExtra("price"));
    }
}
