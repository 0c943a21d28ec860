/*
 * Handles the submit reply on DynMsgSubmit5001. It allows submitting again and closes the progress
 * dialog, then calls onSubmitSuccess when checkResult accepts the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

public final class Submit5001Handler extends Handler{
	public Submit5001Handler(DynMsgSubmit5001 _activity,Dyn5001ItemTypeToken _tok){
		activity = _activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		Bundle bundle = msg.getData();
		String result = bundle.getString("soresult");
		
		switch (msg.what) {
		case 1://提交结果
			// Submitting is re-enabled before the reply is checked, so a rejected reply still lets
			// the user try again.
			DynMsgSubmit5001.setCanSubmit(activity,true);
			activity.loadDialog.dismiss();
			if(YYGYContants.checkResult(result,2131361865,2131361866)){
				DynMsgSubmit5001.onSubmitSuccess(activity);
			}
			
			break;
		}
	}
	final DynMsgSubmit5001 activity;
}
