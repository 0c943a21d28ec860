/*
 * Receives the cache messages posted by the cache threads and turns cacheSize into the size label:
 * messages 5 and 6 both format the current value with formatSizeStr, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.persion.SetInfo;

public final class SetInfoHandler extends Handler {
	final SetInfo activity;

	public SetInfoHandler(SetInfo info)
	{
		activity = info;
	}
		public final void handleMessage(Message message)
		{
			switch(message.what){
				default:
					return;
				case 5: // '\005'
				case 6: // '\006'
					SetInfo.getCacheSizeText(activity).setText(PublicUtil.formatSizeStr(activity.cacheSize));
					return;
			}
		}
}
