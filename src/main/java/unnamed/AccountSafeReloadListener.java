/*
 * Retry callback for the account-safety screen: when the loading widget asks for a reload, it
 * shows the loading state again and re-requests the binding message through the handler's screen.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.persion.AccountSafeSetting;

final class AccountSafeReloadListener implements IReloadDataProgress {
   final AccountSafeSettingHandler handler;

   AccountSafeReloadListener(AccountSafeSettingHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void reloadData() {
      AccountSafeSetting.getLoad(this.handler.setting).show(2131361836, true, true, "255");
      AccountSafeSetting.reloadBindingMsg(this.handler.setting, 1);
   }
}
