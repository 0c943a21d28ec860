package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Refresh click for status 5. It calls onRefreshListener, but the button is hidden in this state.
 */
class InfoReleaseListAdapter$5 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$5(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onRefreshListener(this.position);
	}
}
