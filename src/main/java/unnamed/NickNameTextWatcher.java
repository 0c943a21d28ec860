/*
 * Live checks on FixNickName's nickname field: on each text change it shows a toast once the text
 * reaches 20 characters, and a warning when PublicUtil.checkNickName rejects the text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.persion.FixNickName;

public final class NickNameTextWatcher implements TextWatcher {
   final FixNickName name;

   public NickNameTextWatcher(FixNickName fixNickName) {
      this.name = fixNickName;
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // The >= makes the toast fire at exactly 20 characters as well; the two checks are
      // independent, so one edit can raise both messages.
      if (FixNickName.getEtName(this.name).getText().toString().length() >= 20) {
         FixNickName.showToast(this.name, "昵称不能超过20个字");
      }

      if (!PublicUtil.checkNickName(FixNickName.getEtName(this.name).getText().toString())) {
         FixNickName.showWarning(this.name, "昵称仅支持汉字、数字及字母");
      }

   }
}
