/*
 * Main-thread handler for the account-safety screen's web reply, which arrives as the "soresult"
 * string of a message with what 1. A reply is accepted only when it is neither the NO_DATA nor the
 * WEB_ERROR marker and checkResult passes it. An accepted reply hides the loader, is parsed into a
 * BindingMsgVo stored on the screen, and shows the bound phone with stringReplaceWithStar applied.
 * A rejected reply puts the loader into its error state and installs an AccountSafeReloadListener
 * so the user can retry. Other what codes fall through the switch untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.vertify.activity.persion.AccountSafeSetting;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class AccountSafeSettingHandler extends Handler {
   /**
    * Screen whose static accessors every read and write goes through; package-visible so
    * AccountSafeReloadListener can reach it.
    */
   final AccountSafeSetting setting;

   private AccountSafeSettingHandler(AccountSafeSetting accountSafeSetting) {
      super();
      this.setting = accountSafeSetting;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         // Calling equals on the constants means a null result compares false here instead of
         // throwing.
         if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result) && YYGYContants.checkResult(result)) {
            AccountSafeSetting.getLoad(this.setting).hidden();
            AccountSafeSetting.setBindingMsgVo(this.setting, JsonParserBuy.parseJson2Vo(result, BindingMsgVo.class));
            // The parse result is checked before use, so the phone text changes only when an
            // object was produced.
            if (AccountSafeSetting.getBindingMsgVo(this.setting) != null) {
               AccountSafeSetting.getTvPhone(this.setting).setText("" + StringUtil.stringReplaceWithStar(AccountSafeSetting.getBindingMsgVo(this.setting).getBindingPhone()));
            }
         } else {
            AccountSafeSetting.getLoad(this.setting).showError(2131361837, true, false, "255");
            AccountSafeSetting.getLoad(this.setting).setInterfaceRef(new AccountSafeReloadListener(this));
         }
      }

   }

   public AccountSafeSettingHandler(AccountSafeSetting setting, AccountSafeSetting.HandlerTag access) {
      this(setting);
   }
}
