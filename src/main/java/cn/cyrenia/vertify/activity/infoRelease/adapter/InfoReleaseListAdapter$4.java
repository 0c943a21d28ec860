package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Modify click for status 4. Uses the same onFixClickListener callback as status 2, so both states
 * share one handler.
 */
class InfoReleaseListAdapter$4 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$4(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		this.adapter.releaseInterface.onFixClickListener(this.position);
	}
}
