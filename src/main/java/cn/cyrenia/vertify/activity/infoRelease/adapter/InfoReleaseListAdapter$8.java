package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Finish button click. Passes the row position to onFinishClickListener on releaseInterface.
 */
class InfoReleaseListAdapter$8 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$8(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onFinishClickListener(this.position);
	}
}
