package cn.cyrenia.vertify.activity.infoRelease;

import android.view.View;

/**
 * Back button listener; it only closes the held activity.
 */
class InfoSubCategoryList$3 implements View.OnClickListener {
	final InfoSubCategoryList activity;

	InfoSubCategoryList$3(InfoSubCategoryList infosubcategorylist) {
		activity = infosubcategorylist;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
