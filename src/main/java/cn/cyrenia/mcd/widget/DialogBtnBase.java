/*
 * Shares the code of the custom-layout dialogs: the constructor inflates the given layout and
 * finds the title, message and positive-button views, onCreate installs that layout, and setButton
 * wires a view to a listener. BtnBuilder holds a dialog made up front by the subclass builder, so
 * each builder call changes that dialog directly and create() only hands it back.
 */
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
 * 自绘布局的提示框（标题、内容、按钮）的共用部分: each button calls its listener and then closes
 * the dialog.
 */
public abstract class DialogBtnBase extends AlertDialog {

	final LinearLayout mView;
	private TextView mItemTitle;
	private TextView mItemMessage;
	TextView tv_positive;

	protected DialogBtnBase(Context context, int theme, int layout) {
		super(context, theme);
		// The layout root must be a LinearLayout containing item_title, item_message and tv_btn,
		// or the cast throws or a later setText hits null.
		mView = (LinearLayout) LayoutInflater.from(context).inflate(layout, null);
		mItemTitle = (TextView) mView.findViewById(R.id.item_title);
		mItemMessage = (TextView) mView.findViewById(R.id.item_message);
		tv_positive = (TextView) mView.findViewById(R.id.tv_btn);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so this layout replaces the one AlertDialog installs; the
		// views exist from construction, so title and message may be set before show().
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

	/**
	 * Package-private so subclass builders can bind any of their buttons, passing BUTTON_POSITIVE
	 * or BUTTON_NEGATIVE as which.
	 */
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
			// A null listener still closes the dialog.
			if (listener != null) {
				listener.onClick(DialogBtnBase.this, which);
			}
			dismiss();
		}
	}

	/**
	 * 各提示框的Builder（B为子类的Builder，D为它建的对话框）: 点击外部不关闭, 返回键关闭
	 */
	public abstract static class BtnBuilder<B extends BtnBuilder<B, D>, D extends DialogBtnBase> extends AlertDialog.Builder {

		final D dialog;
		final Context mContext;

		BtnBuilder(Context context, D dialog) {
			super(context);
			this.dialog = dialog;
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			mContext = context;
		}

		@SuppressWarnings("unchecked")
		B self() {
			// The cast holds because each subclass names itself as B, as in DialogOneBtn.Builder
			// extends BtnBuilder<Builder, DialogOneBtn>.
			return (B) this;
		}

		@Override
		public B setTitle(int resID) {
			dialog.setTitle(mContext.getString(resID));
			return self();
		}

		@Override
		public B setTitle(CharSequence title) {
			dialog.setTitle(title);
			return self();
		}

		@Override
		public B setMessage(int resID) {
			dialog.setMessage(mContext.getString(resID));
			return self();
		}

		@Override
		public B setMessage(CharSequence message) {
			dialog.setMessage(message);
			return self();
		}

		@Override
		public B setPositiveButton(int resID, OnClickListener listener) {
			dialog.setButton(dialog.tv_positive, mContext.getString(resID), listener, BUTTON_POSITIVE);
			return self();
		}

		@Override
		public D create() {
			return dialog;
		}
	}
}
