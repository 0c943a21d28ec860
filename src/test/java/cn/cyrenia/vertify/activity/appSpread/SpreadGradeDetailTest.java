/*
 * Checks SpreadGradeDetail for the promoter account. Once the grade name has loaded, the progress
 * bar, the next-grade threshold and the next-grade privilege label must match the backend's grade
 * data. The second grid lists the next grade's privileges and opens a dialog with a privilege's
 * text on tap.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadGradeDetailTest {

    /** Silver with 1500 of the 2000 points gold needs: the bar stands at 75; a privilege shows its text. */
    @Test
    public void gradeProgressAndPrivileges() throws Exception {
        Spread.login(Spread.PROMOTER);
        SpreadGradeDetail act = Shop.start(SpreadGradeDetail.class, new Intent());
        TextView grade = act.findViewById(R.id.tv_gradeName);
        Backend.waitFor(() -> grade.getText().length() > 0);
        assertEquals("银牌推广员", grade.getText().toString());
        // 1500 of 2000 is 0.75, so the bar stands at 75 out of 100.
        assertEquals(75, ((ProgressBar) act.findViewById(R.id.progress)).getProgress());
        assertEquals("2000", ((TextView) act.findViewById(R.id.tv_nextPoint)).getText().toString());
        assertEquals("金牌推广员推广员特权", ((TextView) act.findViewById(R.id.tv_nextPrivilege)).getText().toString());

        GridView next = act.findViewById(R.id.gridView2);
        // The next grade offers three privileges.
        assertEquals(3, next.getAdapter().getCount());
        // Clicks position 2, the third privilege. No view is passed, only the position.
        next.performItemClick(null, 2, 0);
        // The privilege text is searched for across the dialog's whole decor view.
        assertNotNull(Shop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现申请优先审核"));
    }
}
