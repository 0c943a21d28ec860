/*
 * Checks the picture code typed into the free-login dialog. When it has at least four characters
 * after trimming, sends it with an SMS-code request, closes the dialog and shows the loading
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.persion.FreeLoginAct;

final class FreeLoginConfirmListener implements android.content.DialogInterface.OnClickListener{

	final FreeLoginHandler handler;

	FreeLoginConfirmListener(FreeLoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(StringUtil.isNull(FreeLoginAct.getDialogWithPicValidate(handler.freeLoginAct).getText().toString().trim())){
			FreeLoginAct.showToast(handler.freeLoginAct,"请输入验证码");
		}else if(FreeLoginAct.getDialogWithPicValidate(handler.freeLoginAct).getText().toString().trim().length() < 4){
			FreeLoginAct.showMessage(handler.freeLoginAct,"请输入完整验证码");
		}else{
			// Only this branch sends a request. An empty or short entry, such as "12", just shows
			// a message and leaves the dialog open.
			FreeLoginAct.requestSmsCode(handler.freeLoginAct,2, FreeLoginAct.getDialogWithPicValidate(handler.freeLoginAct).getText().toString().trim());
			FreeLoginAct.getDialogWithPicValidate(handler.freeLoginAct).dismiss();
			FreeLoginAct.getLoadingDialog(handler.freeLoginAct).show();
		}
	}
	
}
