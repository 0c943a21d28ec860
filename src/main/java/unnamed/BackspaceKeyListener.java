package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.widget.VerificationCodeView;

/**
 * Deletes the last entered character when backspace is pressed on the code view.
 */
public final class BackspaceKeyListener implements
		android.view.View.OnKeyListener {
	public BackspaceKeyListener(final VerificationCodeView view) {
		super();
		this.view = view;
	}

	public final boolean onKey(View view, int i, KeyEvent keyevent) {
		// 67 is KEYCODE_DEL and action 0 is ACTION_DOWN, so one press deletes once.
		if (i == 67 && keyevent.getAction() == 0) {
			VerificationCodeView.deleteLastCharacter(this.view);
			return true;
		} else {
			return false;
		}
	}

	final VerificationCodeView view;
}
