/*
 * Dialog button handler that keeps a FunctionsSms reference but does nothing on click, whichever
 * button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.function.FunctionsSms;

public final class FunctionsSmsCancelListener implements android.content.DialogInterface.OnClickListener{
	final FunctionsSms sms;
	public FunctionsSmsCancelListener(FunctionsSms sms){
		this.sms = sms;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
