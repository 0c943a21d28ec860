// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelpay.PayResp): WeChat's answer to a
// payment (billing: WeChat pay can't be had). The stand-in answers unpaid, errCode -2 (the user
// left the payment); only a test's own call to PayResp.setPaidForTest(true) makes it answer 0.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;

public class PayResp extends BaseResp {
    private static volatile boolean paid;

    public PayResp(Bundle b) {
        fromBundle(b);
    }

    /** For tests only: what the next payments answer. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** The errCode the stand-in client answers a payment with. */
    public static int answer() {
        return paid ? ErrCode.ERR_OK : ErrCode.ERR_USER_CANCEL;
    }

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
