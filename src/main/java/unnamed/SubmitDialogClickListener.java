package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

/**
 * Handles the picker dialog. Choice 0 opens the gallery and choice 1 opens the camera.
 */
public final class SubmitDialogClickListener implements DialogInterface.OnClickListener{
	public SubmitDialogClickListener(DynMsgSubmit3011Act _activity){
		activity = _activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other which value, such as a button, does nothing.
		switch (which) {
		case 0:
			// The album picker with the request code (3) whose result goes to the page
			DynMsgSubmit3011Act.selectImageAboveL(activity, 3);
			break;
		case 1:
			DynMsgSubmit3011Act.takeCameraPhoto(activity, 2);  
			break;
		}
	}
	final DynMsgSubmit3011Act activity;
}
