/*
 * Deletes the image cache files on a worker thread, then zeroes cacheSize and sends messages 5 and
 * 6 so the handler shows the emptied size.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.persion.SetInfo;

final class ClearCacheThread extends Thread {
	final SetInfo activity;
	
	ClearCacheThread(SetInfo info){
		activity = info;
	}
	public final void run()
	{
		PublicUtil.deleteFiles(HQCHApplication.baseImgCachePath);
		SetInfo.getHandler(activity).sendEmptyMessage(5);
		// Message 5 may be handled before this reset, so message 6 is sent afterwards to show the
		// zero value.
		activity.cacheSize = 0.0D;
		Message message = SetInfo.getHandler(activity).obtainMessage(6);
		SetInfo.getHandler(activity).sendMessage(message);
		super.run();
	}

}
