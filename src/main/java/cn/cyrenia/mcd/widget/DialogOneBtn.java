/*
 * Binds the single-button layout to DialogBtnBase; the constructor is protected, so instances come
 * from Builder, which makes one with the full-screen dialog style.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;

import cn.cyrenia.ckj10800619.R;

/**
 * 一个按钮的提示框: draws its own layout; the button calls its listener and then closes the
 * dialog.
 */
public class DialogOneBtn extends DialogBtnBase {

	protected DialogOneBtn(Context context, int theme) {
		super(context, theme, R.layout.dialog_one_btn);
	}

	public static class Builder extends BtnBuilder<Builder, DialogOneBtn> {

		public Builder(Context context) {
			super(context, new DialogOneBtn(context, R.style.Dialog_Fullscreen_show));
		}
	}
}
