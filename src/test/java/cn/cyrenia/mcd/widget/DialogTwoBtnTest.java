/*
 * Drives DialogTwoBtn through its Builder inside a Robolectric activity. The builder sets the
 * title, the message and two buttons that share one listener, and show() returns the built dialog.
 * A click on the cancel view must report the negative button and dismiss the dialog. Because the
 * listener is shared, the buttons are told apart only by the code it receives.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTwoBtnTest {

    /** The builder's show() shows the dialog built from its own layout; a button reports which one and closes it. */
    @Test
    public void buttonCallsItsListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener write a result, since captured locals
        // must be final.
        final int[] which = {0};
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int w) { which[0] = w; }
        };
        // The button labels are existing app strings; only the buttons' wiring is checked.
        DialogTwoBtn dialog = (DialogTwoBtn) new DialogTwoBtn.Builder(activity).setTitle("提示").setMessage("确定删除？")
                .setPositiveButton(R.string.loaddata, l).setNegativeButton(R.string.loadfail, l).show();
        TextView message = (TextView) dialog.findViewById(R.id.item_message);
        assertEquals("确定删除？", message.getText().toString());

        // The negative button is bound to tv_btn_cancel, so the listener receives BUTTON_NEGATIVE.
        dialog.findViewById(R.id.tv_btn_cancel).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[0]);
        assertFalse(dialog.isShowing());
    }
}
