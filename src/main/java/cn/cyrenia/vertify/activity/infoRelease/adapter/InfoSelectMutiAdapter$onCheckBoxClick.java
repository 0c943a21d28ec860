package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Passes its checkbox and position to the adapter's clickListenner, as they were when getView last
 * bound this row.
 */
class InfoSelectMutiAdapter$onCheckBoxClick implements View.OnClickListener {
	final InfoSelectMutiAdapter adapter;
	ImageView checkBox;
	int position;

	public InfoSelectMutiAdapter$onCheckBoxClick(
									InfoSelectMutiAdapter adapter, ImageView checkBox, int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	/**
	 * The listener is read at click time, so setClickListenner may be called after the rows are
	 * built.
	 */
	public void onClick(View view) {
		this.adapter.clickListenner.onCheckBoxClick(this.checkBox, this.position);
	}
}
