/*
 * Retry callback that BindAccountHandler installs after a failed status query: it shows the
 * loading view again and re-runs queryBindingMsg on the handler's screen.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

 final class BindAccountReloadListener implements IReloadDataProgress {
    BindAccountReloadListener(BindAccountHandler bindaccounthandler) {
        handler = bindaccounthandler;
    }

    @Override
    public final void reloadData() {
        ManageBindAccount.getLoad(handler.account).show(R.string.loading, true, true, "255");
        ManageBindAccount.queryBindingMsg(handler.account, 1);
    }

     final BindAccountHandler handler;

}
