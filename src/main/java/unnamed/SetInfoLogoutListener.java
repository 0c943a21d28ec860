/*
 * Logout confirmation handler: on click it logs the stored user off through ClientPersionInfo,
 * stops XChatService, sets RESULT_OK, shows a short toast and finishes the settings activity,
 * regardless of which dialog button index arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.persion.SetInfo;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.base.ClientPersionInfo;

public final class SetInfoLogoutListener implements android.content.DialogInterface.OnClickListener {
	final SetInfo activity;
	
	public  SetInfoLogoutListener(SetInfo info){
        activity = info;
	}
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		(new ClientPersionInfo(SetInfo.getContext(activity))).LoginOff();
		// The chat service is stopped after the local logout, using the activity as the context
		// for the stop intent.
		Intent intent1 = new Intent(activity,XChatService.class);
		activity.stopService(intent1);
		// The result is set before finish so the caller receives it.
		activity.setResult(Activity.RESULT_OK);
		SetInfo.showLogoutToast(activity,"\u6CE8\u9500\u6210\u529F",Toast.LENGTH_SHORT);
		activity.finish();
	}

}
