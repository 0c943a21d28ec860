// Stand-in for the Alipay SDK's PayTask (billing: the Alipay client and server can't be had).
// pay() plays the Alipay client and answers unpaid: resultStatus 6001 (the user left the payment).
// Only a test's own call to PayTask.setPaidForTest(true) makes it answer 9000 (paid); the app never
// calls it. checkAccountIfExist() reports an Alipay client as present, so the flow reaches pay().
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    /**
     * The activity is ignored here; the real PayTask uses it to show the Alipay payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: what the next payments answer. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public boolean checkAccountIfExist() {
        return true;
    }
}
