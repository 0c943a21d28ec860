/*
 * Implements a six-digit code entry. A row of six text boxes shows the digits, and an invisible,
 * full-size EditText laid on top takes the keyboard input. A text watcher and a key listener pass
 * that input to onTextInput and deleteLastCharacter. Those methods keep their own StringBuilder as
 * the real content, redraw the boxes with refresh, and notify the listener when the code is
 * complete or a digit is deleted.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BackspaceKeyListener;
import unnamed.CodeTextWatcher;

/**
 * 短信验证码输入：一排格子显示已输入的数字，输入由其上透明的输入框接收；
 * 输满时回调inputComplete，删除时回调deleteContent
 */
public class VerificationCodeView extends RelativeLayout {

	public interface InputCompleteListener {
		void inputComplete();

		void deleteContent();
	}

	/**
	 * Number of boxes; also caps both the EditText's length filter and the content buffer.
	 */
	private static final int NUMBER = 6;

	private final TextView[] boxes = new TextView[NUMBER];
	private final EditText editText;
	/**
	 * Source of truth for the entered code, separate from the EditText's own text; the boxes are
	 * drawn from this buffer.
	 */
	private final StringBuilder content = new StringBuilder();
	private Drawable focusBg;
	private InputCompleteListener listener;

	public VerificationCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < NUMBER; i++) {
			boxes[i] = new TextView(context);
			boxes[i].setGravity(Gravity.CENTER);
			boxes[i].setTextSize(22);
			boxes[i].setTextColor(Color.BLACK);
			// Zero width with weight 1 splits the row evenly among the six boxes; the 6 margins
			// are in raw pixels.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			lp.setMargins(6, 0, 6, 0);
			row.addView(boxes[i], lp);
		}
		// The row is 48 dp tall; the EditText below is added after it, so it lies on top and
		// receives the taps.
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(NUMBER) });
		editText.setBackgroundColor(Color.TRANSPARENT);
		// Transparent background and text, with no cursor, hide the EditText, so only the boxes
		// show the digits.
		editText.setTextColor(Color.TRANSPARENT);
		editText.setCursorVisible(false);
		BackspaceKeyListener backspace = new BackspaceKeyListener(this);
		editText.setOnKeyListener(backspace);
		editText.addTextChangedListener(new CodeTextWatcher(this, backspace));
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Runs once at build time so every box gets its empty background before any input.
		refresh();
	}

	/** 格子的边框（有焦点的格子，即下一个要输入的） */
	public void setEtBackgroundDrawableFocus(Context context, Drawable drawable) {
		focusBg = drawable;
		// Redraws right away so the next box to fill shows the new drawable.
		refresh();
	}

	public void setInputCompleteListener(InputCompleteListener listener) {
		this.listener = listener;
	}

	public String getInputContent() {
		return content.toString();
	}

	@Override
	public boolean performClick() {
		// Sends focus to the hidden EditText so that tapping the view opens input for the boxes.
		editText.requestFocus();
		return super.performClick();
	}

	private void refresh() {
		for (int i = 0; i < NUMBER; i++) {
			boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
			// Only the box at index content.length() gets the focus drawable. Once all six digits
			// are in, that index is past the last box, so no box is highlighted; without a focus
			// drawable, every box uses the plain grey.
			boxes[i].setBackground(i == content.length() && focusBg != null ? focusBg : new ColorDrawable(0xFFEEEEEE));
		}
	}

	/** 输入的文字逐个填入格子 */
	public static void onTextInput(VerificationCodeView v, String text) {
		// Appends characters only until six are stored and drops the rest; for example, with four
		// stored and "123" as input, only "12" is added.
		for (int i = 0; i < text.length() && v.content.length() < NUMBER; i++) {
			v.content.append(text.charAt(i));
		}
		v.refresh();
		// Fires every time the buffer holds six characters after a call, including a call that
		// added nothing to a full buffer.
		if (v.content.length() == NUMBER && v.listener != null) {
			v.listener.inputComplete();
		}
	}

	public static void deleteLastCharacter(VerificationCodeView v) {
		// On empty content nothing changes and no callback is made.
		if (v.content.length() > 0) {
			v.content.deleteCharAt(v.content.length() - 1);
			v.refresh();
			if (v.listener != null) {
				v.listener.deleteContent();
			}
		}
	}

	public static EditText getEditText(VerificationCodeView v) {
		return v.editText;
	}
}
