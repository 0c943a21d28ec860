/*
 * Handles the reply to a complaint submission. For message 1 it closes the loading dialog and
 * checks the "soresult" string, and it closes the complaint screen only on success.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseComplain;

/**
 * 举报处理handler
 */
public final class ComplainHandler extends Handler {
	final InfoReleaseComplain complain;
    private ComplainHandler(InfoReleaseComplain inforeleasecomplain) {

		super();
		complain = inforeleasecomplain;
	}

    public ComplainHandler(InfoReleaseComplain inforeleasecomplain, InfoReleaseComplainTag tag) {
		this(inforeleasecomplain);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String s = msg.getData().getString("soresult");
		// Only what 1 is handled; any other code is ignored.
		switch (msg.what) {
		case 1://提交申诉
			InfoReleaseComplain.getLoadDialog(complain).dismiss();
			// verifyResult gets the failure and success texts; on a false result the method
			// returns and the screen stays open.
			if(!InfoReleaseComplain.verifyResult(complain, s, "提交申诉失败", "提交申诉成功"))
			{
				return;
			}
			complain.finish();
			break;
		}
		
		
	}

}
