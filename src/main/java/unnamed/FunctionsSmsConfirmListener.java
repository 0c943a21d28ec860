/*
 * Dialog button handler that sends every click, whatever the button index, to sendSmsMainEnter on
 * the FunctionsSms instance passed in at construction.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.function.FunctionsSms;

public final class FunctionsSmsConfirmListener implements android.content.DialogInterface.OnClickListener{
	final FunctionsSms sms;
	
	public FunctionsSmsConfirmListener(FunctionsSms sms){
		this.sms = sms;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		sms.sendSmsMainEnter();
	}
}
