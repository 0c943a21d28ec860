package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Refresh click for status 1. Passes the row position to onRefreshListener on the adapter's
 * releaseInterface.
 */
public class InfoReleaseListAdapter$1 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$1(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onRefreshListener(this.position);
	}
}
