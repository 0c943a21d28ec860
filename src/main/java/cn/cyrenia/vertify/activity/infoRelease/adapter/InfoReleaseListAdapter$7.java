package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Check button click. Passes the row position to onCheckClickListener on releaseInterface.
 */
class InfoReleaseListAdapter$7 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$7(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onCheckClickListener(this.position);
	}
}
