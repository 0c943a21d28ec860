/*
 * Measures the image cache directory on a worker thread, stores the result in the activity's
 * cacheSize field and posts message 6 so the activity's handler redraws the size label.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.persion.SetInfo;

public final class CacheSizeThread extends Thread {
	final SetInfo activity;
	private CacheSizeThread(SetInfo info){
		activity = info;
	}
	public final void run()
	{
		activity.cacheSize = PublicUtil.calculateFileSize(HQCHApplication.baseImgCachePath);
		// cacheSize is assigned before message 6 is sent, so the handler reads the new value when
		// it formats the label.
		Message message = SetInfo.getHandler(activity).obtainMessage(6);
		SetInfo.getHandler(activity).sendMessage(message);
		super.run();
	}

	// the listener argument is not used; it only selects this constructor
	public CacheSizeThread(SetInfo info,
			                 SetInfoLogoutListener listener)
	{
		this(info);
	}
}
