/*
 * Lets a container hand a child page the request code, result code and data of a finished
 * activity.
 */
package cn.cyrenia.vertify.base;

import android.content.Intent;

/**
 * ActivityGroup中的子页面接收转发过来的onActivityResult
 */
public interface OnActivityGroupResultListener {
	void onActivityGroupResult(int requestCode, int resultCode, Intent data);
}
