/*
 * Shows a picture-code dialog. The constructor inflates the layout and finds the image, the input
 * and both buttons, onCreate installs that layout, and the Builder fills in the buttons. Callers
 * load the picture with setImageUrlSetting and read the typed code through getText or getEditText.
 * Every button tap goes through setButton, which keeps the dialog open after a positive tap that
 * has a listener, so that listener can check the input and dismiss the dialog itself.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import unnamed.DialogPicValidateFocusListener;

/**
 * 图片验证码对话框：验证码图片（点击换一张）、输入框、确定和取消；
 * 确定按钮不自动关闭（由监听判断输入后关闭），取消按钮调用监听后关闭
 */
public class DialogWithPicValidate extends AlertDialog {

	private LinearLayout mView;
	private RemoteImageView iv_code;
	private EditText et_code;
	private TextView tv_positive;
	private TextView tv_negative;

	protected DialogWithPicValidate(Context context, int theme) {
		super(context, theme);
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pic_validate, null);
		iv_code = (RemoteImageView) mView.findViewById(R.id.pic_validate_img);
		et_code = (EditText) mView.findViewById(R.id.pic_validate_et);
		tv_positive = (TextView) mView.findViewById(R.id.tv_btn);
		tv_negative = (TextView) mView.findViewById(R.id.tv_btn_cancel);
		et_code.setOnFocusChangeListener(new DialogPicValidateFocusListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated in the constructor, so the Builder can set button texts before the
		// dialog is shown for the first time.
		setContentView(mView);
	}

	/** 显示验证码图片，点图片时refresh（重新获取） */
	public void setImageUrlSetting(String url, View.OnClickListener refresh) {
		iv_code.setImageUrl(url);
		iv_code.setOnClickListener(refresh);
	}

	/** 输入的验证码 */
	public Editable getText() {
		return et_code.getText();
	}

	public static EditText getEditText(DialogWithPicValidate dialog) {
		return dialog.et_code;
	}

	void setButton(TextView btn, CharSequence text, final OnClickListener listener, final int which) {
		btn.setText(text);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(DialogWithPicValidate.this, which);
				}
				// Positive with a listener: the listener runs and the dialog stays open. Positive
				// with no listener: it is just dismissed. Negative: the listener runs if set, then
				// the dialog is dismissed.
				if (listener == null || which == BUTTON_NEGATIVE) {
					dismiss();
				}
			}
		});
	}

	public static class Builder extends AlertDialog.Builder {

		private DialogWithPicValidate dialog;
		private Context mContext;

		/**
		 * Each Builder creates one dialog, and create() returns that same instance. Only the two
		 * overridden button setters reach it, and taps outside do not close it.
		 */
		public Builder(Context context) {
			super(context);
			dialog = new DialogWithPicValidate(context, R.style.Dialog_Fullscreen_show);
			dialog.setCanceledOnTouchOutside(false);
			mContext = context;
		}

		@Override
		public Builder setPositiveButton(int resID, OnClickListener listener) {
			dialog.setButton(dialog.tv_positive, mContext.getString(resID), listener, BUTTON_POSITIVE);
			return this;
		}

		@Override
		public Builder setNegativeButton(int resID, OnClickListener listener) {
			dialog.setButton(dialog.tv_negative, mContext.getString(resID), listener, BUTTON_NEGATIVE);
			return this;
		}

		@Override
		public DialogWithPicValidate create() {
			return dialog;
		}
	}
}
