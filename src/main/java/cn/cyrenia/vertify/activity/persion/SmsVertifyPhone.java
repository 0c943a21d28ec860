/*
 * Forces the "type" extra to "1" on the launching intent before the parent's onCreate reads it.
 * Any type the caller supplied is overwritten.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;

/**
 * 短信登录时验证手机号：与 VertifySmsCode 相同，按登录类型("1")校验短信验证码
 */
public class SmsVertifyPhone extends VertifySmsCode {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("type", "1");
		super.onCreate(savedInstanceState);
	}
}
