/*
 * Retry hook for the pay screen's error view. It shows the loading state and asks the activity to
 * load the order again.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;

final class PayRetryListener implements IReloadDataProgress {
    final PayHandler handler;

    PayRetryListener(PayHandler handler) {
        super();
        this.handler = handler;
    }

    public final void reloadData() {
        InfoOrderPay.getLoadProgress(handler.pay).show(R.string.loading, true, true, "255");
        InfoOrderPay.reloadDetail(handler.pay, 1);
    }
}
