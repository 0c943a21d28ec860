package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Delete icon click. Passes the row position to onDelClickListener on releaseInterface.
 */
class InfoReleaseListAdapter$9 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$9(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onDelClickListener(this.position);
	}
}
