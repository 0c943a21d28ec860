/*
 * Positive-button listener for the picture-code dialog: it checks the typed code and, when
 * acceptable, requests the SMS code with it, closes the dialog and shows a loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.persion.BindPhone;

final class BindPhoneConfirmListener implements DialogInterface.OnClickListener {
   final BindPhoneHandler handler;

   BindPhoneConfirmListener(BindPhoneHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The input is trimmed on each read; blank text prompts for the code and fewer than 4
      // characters prompts for the full code, so "ab" is rejected and "ab12" goes on.
      if (StringUtil.isNull(BindPhone.getDialogWithPicValidate(this.handler.phone).getText().toString().trim())) {
         BindPhone.showToast(this.handler.phone, "请输入验证码");
      } else if (BindPhone.getDialogWithPicValidate(this.handler.phone).getText().toString().trim().length() < 4) {
         BindPhone.showToastMessage(this.handler.phone, "请输入完整验证码");
      } else {
         BindPhone.requestSmsCode(this.handler.phone, 2, BindPhone.getDialogWithPicValidate(this.handler.phone).getText().toString().trim());
         BindPhone.getDialogWithPicValidate(this.handler.phone).dismiss();
         BindPhone.getLoadingDialog(this.handler.phone).show();
      }
   }
}
