package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Modify click for status 2. Passes the row position to onFixClickListener on the adapter's
 * releaseInterface.
 */
class InfoReleaseListAdapter$2 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$2(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onFixClickListener(this.position);
	}
}
