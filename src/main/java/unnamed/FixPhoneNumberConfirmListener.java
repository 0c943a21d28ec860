/*
 * Checks the picture code typed into the phone-change dialog and, when it has at least four
 * characters after trimming, sends it with an SMS-code request. It then closes the dialog and
 * shows the loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.persion.FixPhoneNumber;

final class FixPhoneNumberConfirmListener
implements android.content.DialogInterface.OnClickListener
{
final FixPhoneNumberHandler handler;

FixPhoneNumberConfirmListener(FixPhoneNumberHandler handler)
{
  this.handler = handler;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which)
{
if (StringUtil.isNull(FixPhoneNumber.getDialogWithPicValidate(handler.fixPhoneNumber).getText().toString().trim()))
{
  FixPhoneNumber.showToast(handler.fixPhoneNumber,"请输入验证码");
  return;
}
// An empty entry was caught above; a trimmed entry shorter than 4, such as "ab1", gets a warning
// and no request is sent.
if (FixPhoneNumber.getDialogWithPicValidate(handler.fixPhoneNumber).getText().toString().trim().length() < 4)
{
  FixPhoneNumber.showWarning(handler.fixPhoneNumber, "请输入完整验证码");
  return;
}
// The text is trimmed again here, so leading or trailing spaces never reach the request.
FixPhoneNumber.requestSmsCode(handler.fixPhoneNumber, 3, FixPhoneNumber.getDialogWithPicValidate(handler.fixPhoneNumber).getText().toString().trim());
FixPhoneNumber.getDialogWithPicValidate(handler.fixPhoneNumber).dismiss();
FixPhoneNumber.getLoadingDialog(handler.fixPhoneNumber).show();
}
}
