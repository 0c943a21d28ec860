/*
 * Adds a negative button to DialogBtnBase using the two-button layout, found by id tv_btn_cancel
 * after the base constructor has inflated the view.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

/**
 * 两个按钮的提示框: draws its own layout; each button calls its listener and then closes the
 * dialog.
 */
public class DialogTwoBtn extends DialogBtnBase {

	private TextView tv_negative;

	protected DialogTwoBtn(Context context, int theme) {
		super(context, theme, R.layout.dialog_two_btn);
		tv_negative = (TextView) mView.findViewById(R.id.tv_btn_cancel);
	}

	public static class Builder extends BtnBuilder<Builder, DialogTwoBtn> {

		public Builder(Context context) {
			super(context, new DialogTwoBtn(context, R.style.Dialog_Fullscreen_show));
		}

		@Override
		public Builder setNegativeButton(int resID, OnClickListener listener) {
			// Closes the dialog after the listener, like the positive button, reporting
			// BUTTON_NEGATIVE as which.
			dialog.setButton(dialog.tv_negative, mContext.getString(resID), listener, BUTTON_NEGATIVE);
			return this;
		}
	}
}
