/*
 * Handles two web replies for the phone-binding screen, each read from the "soresult" bundle
 * string. Code 1 brings the picture-code data: once checkBindResult accepts it, the parsed
 * BuyRegVo is stored, any open code dialog is replaced by a new one with BindPhoneConfirmListener
 * and BindPhoneCancelListener as its buttons, and that dialog loads the picture from the VO's URL
 * and opens with the keyboard. Code 2 is the SMS send reply: on success it opens VertifySmsCode
 * for a result, passing the phone text, type "2", the binding type and openId.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;

import cn.cyrenia.vertify.activity.persion.BindPhone;
import cn.cyrenia.vertify.activity.persion.VertifySmsCode;

public final class BindPhoneHandler extends Handler {
   public final BindPhone phone;

   public BindPhoneHandler(BindPhone bindPhone) {
      this.phone = bindPhone;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         BindPhone.getLoadDialog(this.phone).hide();
         if (BindPhone.checkBindResult(this.phone, result, "验证码获取失败,请重试", null)) {
            BindPhone.setRegVo(this.phone, JsonParserBuy.parseJson2Vo(result, BuyRegVo.class));
            // An earlier dialog is dismissed first so a repeated request does not leave two
            // dialogs open.
            if (BindPhone.getDialogWithPicValidate(this.phone) != null) {
               BindPhone.getDialogWithPicValidate(this.phone).dismiss();
            }

            BindPhone.setDialogWithPicValidate(this.phone, (new DialogWithPicValidate.Builder(BindPhone.getHostContext(this.phone))).setPositiveButton(2131361809, new BindPhoneConfirmListener(this)).setNegativeButton(2131361810, new BindPhoneCancelListener(this)).create());
            BindPhone.getDialogWithPicValidate(this.phone).setImageUrlSetting(BindPhone.getRegVo(this.phone).getCodePngUrl(), new BindPhone.CodeImageRefreshClick(this));
            BindPhone.getDialogWithPicValidate(this.phone).show();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text field take the input method,
            // and the soft-input mode then keeps the keyboard shown.
            BindPhone.getDialogWithPicValidate(this.phone).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            BindPhone.getDialogWithPicValidate(this.phone).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
         }
         // The break keeps a code-1 reply from running the code-2 branch.
         break;
      case 2:
         BindPhone.getWaitDialog(this.phone).hide();
         if (YYGYContants.checkResult(result, "验证码发送失败", null)) {
            BindPhone.showErrorToast(this.phone, "验证码发送成功");
            Intent i = new Intent(this.phone, VertifySmsCode.class);
            i.putExtra("phone", BindPhone.getPhoneEdit(this.phone).getText().toString());
            i.putExtra("type", "2");
            i.putExtra("bindingType", BindPhone.getBindingType(this.phone));
            i.putExtra("openId", BindPhone.getOpenId(this.phone));
            // Request code 1 is the value returned with this activity's result.
            this.phone.startActivityForResult(i, 1);
         }
      }

   }
}
