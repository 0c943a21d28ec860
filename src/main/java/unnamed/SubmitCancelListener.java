/*
 * When the dialog is cancelled, any pending file-chooser callback held by the page is answered
 * with null and then cleared.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

public final class SubmitCancelListener implements DialogInterface.OnCancelListener{

	private SubmitCancelListener(DynMsgSubmit3011Act _activity){
		activity = _activity;
	}

	public SubmitCancelListener(DynMsgSubmit3011Act _activity, SubmitWebViewClient _client){
		this(_activity);
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if (DynMsgSubmit3011Act.getUploadMsg(activity) != null)
		{
			// Answering with null ends the pending request with no file. Clearing it afterwards
			// keeps the same callback from being answered twice.
			DynMsgSubmit3011Act.getUploadMsg(activity).onReceiveValue(null);
			DynMsgSubmit3011Act.clearUploadMsg(activity,(ValueCallback) null);
		}
	}
	final DynMsgSubmit3011Act activity;
}
