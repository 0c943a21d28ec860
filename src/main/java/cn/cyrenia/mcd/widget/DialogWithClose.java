package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

/**
 * 带关闭按钮的单按钮提示框: the close mark cancels the dialog, the button calls its listener and
 * then closes it.
 */
public class DialogWithClose extends AlertDialog {

	private LinearLayout mView;
	private TextView mItemTitle;
	private TextView mItemMessage;
	private TextView tv_positive;

	protected DialogWithClose(Context context, int theme) {
		super(context, theme);
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_with_close, null);
		mItemTitle = (TextView) mView.findViewById(R.id.item_title);
		mItemMessage = (TextView) mView.findViewById(R.id.item_message);
		tv_positive = (TextView) mView.findViewById(R.id.tv_btn);
		mView.findViewById(R.id.tv_close).setOnClickListener(new CloseClickListener());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mView);
	}

	@Override
	public void setMessage(CharSequence message) {
		mItemMessage.setText(message);
	}

	@Override
	public void setTitle(CharSequence title) {
		mItemTitle.setText(title);
	}

	void setButton(TextView btn, CharSequence text, OnClickListener listener, int which) {
		btn.setText(text);
		btn.setOnClickListener(new ButtonClickListener(listener, which));
	}

	private class ButtonClickListener implements View.OnClickListener {
		final OnClickListener listener;
		final int which;

		ButtonClickListener(OnClickListener listener, int which) {
			this.listener = listener;
			this.which = which;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onClick(DialogWithClose.this, which);
			}
			dismiss();
		}
	}

	private class CloseClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			cancel();
		}
	}

	public static class Builder extends AlertDialog.Builder {

		private DialogWithClose dialog;
		private Context mContext;

		/**
		 * 点击外部不关闭, 返回键关闭
		 */
		public Builder(Context context) {
			super(context);
			dialog = new DialogWithClose(context, R.style.Dialog_Fullscreen_show);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			mContext = context;
		}

		@Override
		public Builder setTitle(int resID) {
			dialog.setTitle(mContext.getString(resID));
			return this;
		}

		@Override
		public Builder setTitle(CharSequence title) {
			dialog.setTitle(title);
			return this;
		}

		@Override
		public Builder setMessage(int resID) {
			dialog.setMessage(mContext.getString(resID));
			return this;
		}

		@Override
		public Builder setMessage(CharSequence message) {
			dialog.setMessage(message);
			return this;
		}

		@Override
		public Builder setPositiveButton(int resID, OnClickListener listener) {
			dialog.setButton(dialog.tv_positive, mContext.getString(resID), listener, BUTTON_POSITIVE);
			return this;
		}

		@Override
		public DialogWithClose create() {
			return dialog;
		}
	}
}
