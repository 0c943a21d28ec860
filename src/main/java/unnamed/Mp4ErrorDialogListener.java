/*
 * Positive-button handler for the format-error dialog that Mp4ErrorListener shows; it reaches the
 * player through that listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

final class Mp4ErrorDialogListener implements android.content.DialogInterface.OnClickListener{
	
	/**
	 * Gives access to the player activity through the listener's package-visible activity field.
	 */
	final Mp4ErrorListener listener;
	
	Mp4ErrorDialogListener(Mp4ErrorListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Mp4PlayerActivity.getVideoView(listener.activity).stopPlayback();
	}
}
