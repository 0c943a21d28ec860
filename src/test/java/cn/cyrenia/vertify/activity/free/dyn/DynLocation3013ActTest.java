/*
 * Drives the city-picker screen through Robolectric. Main's page group is asked to open the city
 * page, and the intent it leaves on Main is built into a live DynLocation3013Act. The first test
 * checks what choosing a city changes in shared state: the stored selected city, the location
 * history, a broadcast and the page manager's current id. The second test checks the close path
 * back to page 100. The cell helper maps a flat index onto rows of three cells.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.SelfPages;

@RunWith(RobolectricTestRunner.class)
public class DynLocation3013ActTest {

    /** The city page (PageGroup.goCityPage, bundled fun_3013.json): the located city is offered, and a chosen city is stored, announced and its home page shown. */
    @Test
    public void chosenCityIsStoredAndItsHomePageShown() throws Exception {
        Backend.start();
        Main main = AppHost.startMain();
        // goCityPage does not show the screen itself; it leaves an intent on Main, which the next
        // line takes and the one after builds into a live activity.
        main.pageGroup.goCityPage("", "3013", false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        DynLocation3013Act act = Robolectric.buildActivity(DynLocation3013Act.class, intent).setup().get();

        AppHost.idle(); // the location the screen asked Main for (Baidu stand-in: 北京市 131)
        ViewGroup located = act.findViewById(R.id.dyn_3013_ll_locationResult);
        // Index 0 is row 0, column 0, so the located city is the first cell of the result block.
        assertEquals("北京市", cell(located, 0).getText().toString());

        // Index 1 maps to row 0, column 1 of the hot-city block (1 / 3 = 0, 1 % 3 = 1).
        TextView shanghai = cell(act.findViewById(R.id.dyn_3013_ll_hotContent), 1);
        assertEquals("上海市", shanghai.getText().toString());
        shanghai.performClick();
        // Idle again so the work posted by the click has run before its effects are read.
        AppHost.idle();

        // The choice is read back through new helper instances, so it is checked as persisted
        // state and not as a field of the screen.
        assertEquals("上海市", new ClientInitInfoHelpler(act, "10800619").getUserSelectCityName());
        assertTrue(new ClientPersionInfo(act).getUserLocationHistory().contains("上海市"));
        // Every broadcast the application sent is scanned for the select-city action; get() throws
        // and fails the test if none was sent.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> YYGYContants.BROADCAST_ACTION_SELECTCITY.equals(i.getAction())).findFirst().get();
        assertEquals("289", broadcast.getStringExtra("cityCode"));
        // After the choice the page manager points at a page whose id starts with 400, and the
        // picker has finished itself.
        assertTrue(main.pageGroup.pageActivityManager.getCurrentId().startsWith("400"));
        assertTrue(act.isFinishing());
    }

    /** 切换城市 on page 100 opens the city page with a close button, which closes it back to page 100. */
    @Test
    public void cityPageFromAPageClosesBackToIt() throws Exception {
        Backend.start();
        // Robolectric does not reset application statics between tests by itself, so the jump type
        // is set here before Main starts.
        YYGYContants.CURRENT_JUMPTYPE = YYGYContants.REQUEST_FROM_START; // as a new process starts
        Main main = AppHost.startMain();
        FreeAct home = (FreeAct) main.pageGroup.pageActivityManager.getCurrentActivity();
        // The child at index 5 of the home page's content is taken as the city-switch entry, so a
        // change in page 100's layout order would send this tap elsewhere.
        SelfPages.tap(((ViewGroup) home.findViewById(R.id.free_act_content)).getChildAt(5));
        DynLocation3013Act act = Robolectric.buildActivity(DynLocation3013Act.class, shadowOf(main).getNextStartedActivity()).setup().get();

        View close = act.findViewById(R.id.dyn_3013_btn_close);
        // Opened from a page, the picker shows its close button.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(act.isFinishing());
        // Closing returns the page manager's current page to 100.
        assertEquals("100", main.pageGroup.pageActivityManager.getCurrentId());
    }

    /** The index-th city cell of a block of rows. */
    private static TextView cell(ViewGroup rows, int index) {
        // Cells are laid out three to a row: index 4 gives row 4 / 3 = 1 and column 4 % 3 = 1. An
        // index past the filled rows yields a null row, and the next line then throws.
        ViewGroup row = (ViewGroup) rows.getChildAt(index / 3);
        return (TextView) row.getChildAt(index % 3);
    }
}
