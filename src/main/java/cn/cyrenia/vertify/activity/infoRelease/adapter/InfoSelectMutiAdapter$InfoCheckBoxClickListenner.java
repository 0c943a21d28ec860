package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.widget.ImageView;

/**
 * Receives the checkbox view and its row position so the handler can update the item and the
 * image.
 */
public interface InfoSelectMutiAdapter$InfoCheckBoxClickListenner {
	public void onCheckBoxClick(ImageView checkBox, int position);
}
