/*
 * Dialog button handler that confirms cache clearing: it shows a short toast and starts a
 * ClearCacheThread, so deletion runs off the calling thread and results come back through the
 * settings handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.persion.SetInfo;

public final class SetInfoClearCacheListener implements android.content.DialogInterface.OnClickListener {
	final SetInfo activity;

	public  SetInfoClearCacheListener(SetInfo info)
	{
		activity = info;
	}
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		SetInfo.showClearingToast(activity,"\u7F13\u5B58\u6E05\u9664\u4E2D",Toast.LENGTH_SHORT);
		(new ClearCacheThread(activity)).start();
	}
}
