/*
 * Text watcher for a VerificationCodeView. Each non-empty text typed into its edit text is handed
 * to onTextInput, and the edit text is then emptied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.cyrenia.mcd.widget.VerificationCodeView;

public final class CodeTextWatcher implements
		TextWatcher {
	public void afterTextChanged(Editable editable) {
		String s = editable.toString();
		if (!TextUtils.isEmpty(s)) {
			VerificationCodeView.onTextInput(view,s);
			// Emptying the text fires afterTextChanged again with empty text, which the isEmpty
			// check skips. So the edit text holds at most the latest input, and each input is
			// passed on once.
			VerificationCodeView.getEditText(view).setText("");
		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	private CodeTextWatcher(final VerificationCodeView view) {
		super();
		this.view = view;
	}

	// Public entry point; the listener argument is not used
	public CodeTextWatcher(final VerificationCodeView view, final BackspaceKeyListener listener) {
		this(view);
	}
	
	final VerificationCodeView view;
}
