/*
 * Tests the DynPersonCenter5060 module on page 400, reached two ways: opened directly after
 * starting the backend and main host, or through the SelfPages start page. Each test stores a user
 * id, or leaves it unset, before the page is built, then reads views or clicks entries. opened
 * empties the queue of started screens before a click, so the intent it returns belongs to that
 * click alone.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.buy.BuyMyOrderList;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.DynPages;
import testsupport.SelfPages;

@RunWith(RobolectricTestRunner.class)
public class DynPersonCenter5060Test {

    /** Bundled page 400, signed in as user 1: the centre shows the member's points, signing in adds 5 and shows 已签到; the orders entry opens all orders. */
    @Test
    public void signInAddsPointsShownInTheCentre() throws Exception {
        Backend.start();
        AppHost.startMain();
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("1");
        FreeAct act = DynPages.open("400");
        DynPersonCenter5060 center = DynPages.module(act, DynPersonCenter5060.class);
        TextView points = center.findViewById(R.id.per_tv_jifen);
        TextView sign = center.findViewById(R.id.per_tv_isSign);
        // The VIP level value is awaited as the sign that member data has loaded, so the points
        // text parsed next holds the server's figure.
        DynPages.await("vip level", () -> DynPersonCenter5060.getVipLevelVo(center) != null);
        // before is the baseline, and sign-in must raise it by exactly 5. For example, 120 must
        // read 125 after the 已签到 wait.
        int before = Integer.parseInt(points.getText().toString());
        assertEquals("签到", sign.getText().toString());

        center.findViewById(R.id.per_ll_sign).performClick();
        // The label changing to 已签到 marks the reply as handled. Only then is the points text
        // compared.
        DynPages.await("signed", () -> "已签到".equals(sign.getText().toString()));
        assertEquals(String.valueOf(before + 5), points.getText().toString());

        Intent orders = opened(center.findViewById(R.id.ll_check_order));
        assertEquals(BuyMyOrderList.class.getName(), orders.getComponent().getClassName());
        // "-2" is the status extra that both order entries must send, checked identically in the
        // second test.
        assertEquals("-2", orders.getStringExtra("status"));
    }

    /** Page 400 opened from the start page, signed in: the words 全部订单 open all orders. */
    @Test
    public void allOrdersWordsOpenTheOrderList() throws Exception {
        SelfPages.start();
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("1");
        // The user id is stored before show builds page 400, so the order entry belongs to a
        // signed-in centre.
        DynPersonCenter5060 center = DynPages.module(SelfPages.show("400"), DynPersonCenter5060.class);
        Intent orders = opened(center.findViewById(R.id.tv_order));
        assertEquals(BuyMyOrderList.class.getName(), orders.getComponent().getClassName());
        assertEquals("-2", orders.getStringExtra("status"));
    }

    /** Page 400 opened from the start page, no user: the login head opens the login screen through the page group (getParent()). */
    @Test
    public void loginHeadOpensTheLoginScreen() throws Exception {
        // No user id is stored here, so the page is built signed out and shows the login head.
        DynPersonCenter5060 center = DynPages.module(SelfPages.open("400"), DynPersonCenter5060.class);
        assertEquals(SmsLogin.class.getName(), opened(center.findViewById(R.id.per_img_head_login)).getComponent().getClassName());
    }

    /** The screen a click on the view opens (the screens started before it are passed over). */
    private static Intent opened(View view) {
        // Drains every start already queued, relying on nextStarted returning null once the queue
        // is empty. The empty body is deliberate.
        while (DynPages.nextStarted() != null) {
            // the screens started before
        }
        view.performClick();
        // Returns null if the click started nothing, and callers then fail on getComponent.
        return DynPages.nextStarted();
    }
}
