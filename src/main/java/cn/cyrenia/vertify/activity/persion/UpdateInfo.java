/*
 * Before FixNickName builds its screen, stores the userId extra as the current user and blanks the
 * stored nickname.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;

/**
 * 首次登录填写昵称：与 FixNickName 相同，用户为登录返回的 userId
 */
public class UpdateInfo extends FixNickName {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getInfo().updateUserId(getIntent().getStringExtra("userId"));
		getInfo().updateUserNikeName("");
		super.onCreate(savedInstanceState);
	}
}
