/*
 * Tests SpreadApplyWithdraw against the test backend for member 107. open() logs in, starts the
 * screen and waits for the bound account text, so the detail request has finished before any
 * input. One test withdraws 100 points and follows the started intent into SpreadWithdrawHistory.
 * The other lowers the balance through a direct backend call, so the shown amount becomes too
 * large. The server's refusal must then appear as a toast while the screen stays open.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadApplyWithdrawTest {

    private static final String MEMBER = "107";

    private static SpreadApplyWithdraw open() throws Exception {
        Spread.login(MEMBER);
        SpreadApplyWithdraw act = Shop.start(SpreadApplyWithdraw.class, new Intent());
        TextView account = act.findViewById(R.id.l_spread_applywithdraw_tv_withdrawAccount);
        // The detail loads asynchronously, so the test waits on its visible result rather than a
        // delay.
        Backend.waitFor(() -> account.getText().length() > 0);
        return act;
    }

    /** 100 points to the bound account: the history screen opens and lists the withdrawal under review. */
    @Test
    public void withdrawShowsInHistory() throws Exception {
        SpreadApplyWithdraw act = open();
        // The balance is read from the backend, so the check below sees what the server actually
        // deducted.
        int before = Spread.points(MEMBER);
        ((EditText) act.findViewById(R.id.l_spread_applywithdraw_et_withdrawNum)).setText("100");
        act.findViewById(R.id.l_spread_applywithdraw_btn_ok).performClick();
        // Success closes the screen, so isFinishing marks the request as done.
        Backend.waitFor(act::isFinishing);
        assertEquals("申请提现成功", Shop.toast());
        assertEquals(before - 100, Spread.points(MEMBER));

        // The history is built from the intent the finished screen started.
        SpreadWithdrawHistory history = Shop.start(SpreadWithdrawHistory.class, Shop.started(act));
        ListView list = history.findViewById(R.id.spreadwithdrawhistory_listview);
        // Waits for the status text first, because the row only exists once the list has loaded.
        Backend.waitFor(() -> Shop.withText(list, "审核中") != null);
        assertNotNull(Shop.withText(list, "提现到13900000107"));
    }

    /** The balance fell after the screen loaded: asking the shown amount is refused with the server's message. */
    @Test
    public void withdrawAboveBalanceRefused() throws Exception {
        SpreadApplyWithdraw act = open();
        String shown = ((TextView) act.findViewById(R.id.l_spread_applywithdraw_tv_canwithDrawNum)).getText().toString();
        // Takes 10 points to account 801 behind the screen, so the shown amount now exceeds the
        // balance by 10.
        Shop.call("spread", "applyWithdraw", "{\"memberId\":\"" + MEMBER + "\",\"points\":\"10\",\"receivablesAccountId\":\"801\"}");
        ((EditText) act.findViewById(R.id.l_spread_applywithdraw_et_withdrawNum)).setText(shown);
        act.findViewById(R.id.l_spread_applywithdraw_btn_ok).performClick();
        Backend.waitFor(() -> Shop.toast() != null && Shop.toast().startsWith("提取点数超过"));
        // For example, if 500 was shown, the balance is now 490 and the message ends in 490.
        assertEquals("提取点数超过可提现佣金点" + (Integer.parseInt(shown) - 10), Shop.toast());
        assertFalse(act.isFinishing());
    }
}
