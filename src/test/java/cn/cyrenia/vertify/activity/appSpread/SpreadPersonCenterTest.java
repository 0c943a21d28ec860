/*
 * Robolectric tests of the promoter home and of reaching it from the dynamic personal centre. The
 * first test opens dynamic page 400 and finds its DynPersonCenter5060 module. It waits for the
 * module's spread data, taps the join image and starts the promoter home from the intent the tap
 * queued. The second test logs in as the promoter and checks the home's team counts, grade, points
 * and tiles. Both tests wait on backend replies with Backend.waitFor or DynPages.await before they
 * read any view.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.DynPages;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadPersonCenterTest {

    /** Member 108 taps "成为推广员" in the personal centre 5060 and lands on the promoter home with no points yet. */
    @Test
    public void becomesPromoterFromThePersonalCentre() throws Exception {
        Spread.login("108");
        // The static application flag is set before the page is opened, so the module already sees
        // it when it builds.
        HQCHApplication.haveSpread = "1";
        FreeAct page = DynPages.open("400");
        DynPersonCenter5060 center = DynPages.module(page, DynPersonCenter5060.class);
        // Waiting on the module's spread data keeps the visibility check from reading the join
        // view before the reply is handled.
        DynPages.await("spread box", () -> DynPersonCenter5060.getSpreadVo(center) != null);
        View join = center.findViewById(R.id.iv_nospread);
        assertEquals(View.VISIBLE, join.getVisibility());

        join.performClick();
        // peekNextStartedActivity leaves the intent in the queue, and the wait ends only once the
        // promoter home is the next activity there.
        DynPages.await("promoter home", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && SpreadPersonCenter.class.getName().equals(next.getComponent().getClassName());
        });
        // getNextStartedActivity removes the peeked intent from the queue while the home is
        // started from it.
        SpreadPersonCenter home = Shop.start(SpreadPersonCenter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView grade = home.findViewById(R.id.tv_grade);
        Backend.waitFor(() -> grade.getText().length() > 0);
        assertEquals("普通推广员", grade.getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_points)).getText().toString());
    }

    /** The promoter sees points, grade and team sizes by level; the tiles open the mall and the team. */
    @Test
    public void promoterHome() throws Exception {
        Spread.login(Spread.PROMOTER);
        SpreadPersonCenter home = Shop.start(SpreadPersonCenter.class, new Intent());
        TextView members = home.findViewById(R.id.tv_memberNum);
        Backend.waitFor(() -> members.getText().length() > 0);
        // Team sizes by level as level1/level2/level3, here 3, 1 and 1 members.
        assertEquals("3/1/1", members.getText().toString());
        // Loading the home stores the team depth in this static field; the team list test sets the
        // same value by hand.
        assertEquals(3, YYGYContants.MemberType);
        assertEquals("银牌推广员", ((TextView) home.findViewById(R.id.tv_grade)).getText().toString());
        // The expected points come from the backend's own figure for the promoter, so the check
        // holds whatever other tests did to the balance.
        assertEquals(String.valueOf(Spread.points(Spread.PROMOTER)), ((TextView) home.findViewById(R.id.tv_points)).getText().toString());
        assertEquals("保温杯", ((TextView) home.findViewById(R.id.tv_productName1)).getText().toString());

        home.findViewById(R.id.ll_spreadMall).performClick();
        assertEquals(SpreadMall.class.getName(), Shop.started(home).getComponent().getClassName());
        home.findViewById(R.id.ll_member).performClick();
        assertEquals(SpreadMyMemberList.class.getName(), Shop.started(home).getComponent().getClassName());
    }
}
