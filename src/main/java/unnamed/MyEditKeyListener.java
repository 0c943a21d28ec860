/*
 * Intercepts Enter for a MyEditText and forwards it once per press, on key release, to the edit
 * text's own listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.widget.MyEditText;

/**
 * Key listener of MyEditText: the Enter (search) key, on release, calls the edit text's
 * listener; other keys pass through.
 */
public final class MyEditKeyListener implements View.OnKeyListener {
    final MyEditText editText;

    public MyEditKeyListener(MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && editText.getListener() != null) {
            editText.getListener().onKeyEnter();
        }
        // Enter down and up are both consumed, even with no listener set, so the edit text's own
        // Enter handling never runs.
        return true;
    }
}
