package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Complaint click for status 3. Passes the row position to onComplainListener on the adapter's
 * releaseInterface.
 */
class InfoReleaseListAdapter$3 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$3(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onComplainListener(this.position);
	}
}
