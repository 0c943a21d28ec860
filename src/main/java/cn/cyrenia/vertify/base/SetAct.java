/*
 * Preference screen built from R.xml.set; PreferenceActivity saves each change to the default
 * shared preferences, where other code reads it.
 */
package cn.cyrenia.vertify.base;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import cn.cyrenia.ckj10800619.R;

/**
 * 设置：R.xml.set中的选项(位置消息推送lbs_on_off，下次启动时生效)
 */
public class SetAct extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.set);
	}
}
