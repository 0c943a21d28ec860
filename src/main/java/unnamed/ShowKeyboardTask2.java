/*
 * When a Timer runs this task, it opens the soft keyboard for the keyword box, but only while the
 * hot-key scroll view is visible. A delayed request therefore does nothing once that panel is
 * hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

import java.util.TimerTask;

public final class ShowKeyboardTask2 extends TimerTask {

    public void run() {
        if (DynAdvanceSearch3012Act.getHotKeyScrollView(activity).getVisibility() == View.VISIBLE) {
            // The input method service is taken from the edit box's own context. Flag 0 asks
            // showSoftInput for no extra show options.
            InputMethodManager m = (InputMethodManager) DynAdvanceSearch3012Act.getKeywordEdit(activity)
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            m.showSoftInput(DynAdvanceSearch3012Act.getKeywordEdit(activity), 0);
        }
    }

    public ShowKeyboardTask2(DynAdvanceSearch3012Act dynadvancesearch3012act) {
        activity = dynadvancesearch3012act;
    }

    final DynAdvanceSearch3012Act activity;
}
