/*
 * Navigation contract for a page container: open a page, go back one step or home, and read an app
 * signature.
 */
package cn.cyrenia.vertify;

import android.content.Context;
import android.content.Intent;

/**
 * 页面组的跳转操作
 */
public interface IGroup {
	void goNextPage(String pageTitle, String pageId, boolean hasSavePage, String httpType,
			String jsonID, String requestFrom);

	void startPageActivity(String id, Intent intent);

	void pageBackHome();

	void pageBack();

	String getSig(Context context, String pkgName);
}
