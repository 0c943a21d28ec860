/*
 * Builds its layout in code: a vertical stack of title, number-only EditText and a button row,
 * installed in onCreate. Builder creates the dialog at once, each button call appends a button,
 * and create() returns that same instance.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带一个数字输入框的对话框：getText() 为输入的数量，未输入或不是数字时为 -1
 */
public class DialogWith1EditText extends AlertDialog {

	private LinearLayout mView;
	private TextView mTitle;
	private EditText mEdit;
	private LinearLayout mButtons;

	protected DialogWith1EditText(Context context) {
		super(context);
		mView = new LinearLayout(context);
		mView.setOrientation(LinearLayout.VERTICAL);
		mTitle = new TextView(context);
		mEdit = new EditText(context);
		mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		mButtons = new LinearLayout(context);
		mView.addView(mTitle);
		mView.addView(mEdit);
		mView.addView(mButtons);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView after super.onCreate replaces the layout AlertDialog installs.
		setContentView(mView);
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle.setText(title);
	}

	public int getText() {
		try {
			// Trims, then parses, e.g. " 12 " gives 12; empty text, or a value beyond int range
			// such as "99999999999", throws NumberFormatException and yields -1.
			return Integer.parseInt(mEdit.getText().toString().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Each call adds another button, in call order, to the row, which is horizontal by
	 * LinearLayout default; calling setPositiveButton twice gives two buttons.
	 */
	void addButton(CharSequence text, final OnClickListener listener, final int which) {
		Button btn = new Button(getContext());
		btn.setText(text);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(DialogWith1EditText.this, which);
				}
				// Dismisses only after the listener, so the listener can still read getText()
				// while the dialog is showing.
				dismiss();
			}
		});
		mButtons.addView(btn);
	}

	public static class Builder {
		private DialogWith1EditText dialog;
		private Context mContext;

		public Builder(Context context) {
			dialog = new DialogWith1EditText(context);
			mContext = context;
		}

		public Builder setTitle(String title) {
			dialog.setTitle(title);
			return this;
		}

		public Builder setPositiveButton(int resID, OnClickListener listener) {
			dialog.addButton(mContext.getString(resID), listener, BUTTON_POSITIVE);
			return this;
		}

		public Builder setNegativeButton(int resID, OnClickListener listener) {
			dialog.addButton(mContext.getString(resID), listener, BUTTON_NEGATIVE);
			return this;
		}

		public DialogWith1EditText create() {
			return dialog;
		}
	}
}
