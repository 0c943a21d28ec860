/*
 * Robolectric test of the promoter's team screen. It fixes the team depth in
 * YYGYContants.MemberType and waits for the level lists, read through the activity's static
 * accessors. It checks the inactive-member note, switches tabs, and finally starts the
 * inactive-member screen from the intent the note's tap produced.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadMyMemberListTest {

    /**
     * Three team levels (the promoter home set MemberType 3): level 1 with its inactive note,
     * level 2 on the second tab; the note opens the inactive members only.
     */
    @Test
    public void teamLists() throws Exception {
        Spread.login(Spread.PROMOTER);
        // Set before the start so the screen sees the three levels the promoter home would have
        // stored; the field is static, so the value stays for later code in the same run.
        YYGYContants.MemberType = 3;
        SpreadMyMemberList act = Shop.start(SpreadMyMemberList.class, new Intent());
        ListView first = SpreadMyMemberList.getListView1(act);
        Backend.waitFor(() -> SpreadMyMemberList.getItemList1(act).size() == 3);
        TextView note = act.findViewById(R.id.tv_unactive);
        assertEquals("1名一级会员已超过30日未登录，被标记为非活跃会员。", note.getText().toString());
        act.findViewById(R.id.ll_unactive).performClick();
        // The intent is kept unstarted here and replayed at the end, after the tab checks, to open
        // the inactive list.
        Intent unactive = Shop.started(act);

        ((ViewPager) act.findViewById(R.id.viewpagercontainer_vp)).setCurrentItem(1);
        Backend.waitFor(() -> SpreadMyMemberList.getItemList2(act).size() == 1);
        assertEquals("二级会员", ((TextView) SpreadMyMemberList.getListView2(act).findViewById(R.id.member_item_name)).getText().toString());
        // The first level's list still holds its rows after the switch to the second tab.
        assertNotNull(Shop.withText(first, "一级会员丙"));

        SpreadUnActMemberList inactive = Shop.start(SpreadUnActMemberList.class, unactive);
        ListView list = inactive.findViewById(R.id.spread_unact_listview);
        Backend.waitFor(() -> Shop.withText(list, "一级会员丙") != null);
        // Only members marked inactive are listed, so the active 一级会员甲 is absent.
        assertNull(Shop.withText(list, "一级会员甲"));
    }
}
