/*
 * Key listener for a VerificationCodeView. When the delete key goes down, it removes the last
 * entered character and consumes the event. All other keys and actions fall through by returning
 * false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.widget.VerificationCodeView;

public final class BackspaceKeyListener implements
		android.view.View.OnKeyListener {
	public BackspaceKeyListener(final VerificationCodeView view) {
		super();
		this.view = view;
	}

	public final boolean onKey(View view, int i, KeyEvent keyevent) {
		// One press deletes once.
		if (i == KeyEvent.KEYCODE_DEL && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
			VerificationCodeView.deleteLastCharacter(this.view);
			return true;
		} else {
			return false;
		}
	}

	final VerificationCodeView view;
}
