/*
 * Builds a single-button prompt from the dialog_with_close layout through DialogBtnBase and wires
 * its close mark; the nested Builder creates the dialog with the fullscreen style and hands it to
 * BtnBuilder.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.view.View;

import cn.cyrenia.ckj10800619.R;

/**
 * 带关闭按钮的单按钮提示框: the close mark cancels the dialog, the button calls its listener and
 * then closes it.
 */
public class DialogWithClose extends DialogBtnBase {

	protected DialogWithClose(Context context, int theme) {
		super(context, theme, R.layout.dialog_with_close);
		mView.findViewById(R.id.tv_close).setOnClickListener(new CloseClickListener());
	}

	private class CloseClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// cancel() rather than dismiss(), so a cancel listener set on the dialog also runs.
			cancel();
		}
	}

	public static class Builder extends BtnBuilder<Builder, DialogWithClose> {

		public Builder(Context context) {
			super(context, new DialogWithClose(context, R.style.Dialog_Fullscreen_show));
		}
	}
}
