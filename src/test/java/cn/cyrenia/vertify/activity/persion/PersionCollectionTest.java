/*
 * Checks that a forum topic favourited on its detail screen appears in the favourites list opened
 * with collectionType "4". It also checks that a long press plus confirmation removes it. setUp
 * logs off and then signs in user 8, so both screens act for the same member. The favourite is
 * made through the topic's share popup, and both screens are polled because their data comes back
 * asynchronously.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.Backend;

/** Favourites (the personal centre's 收藏 tiles): what the user favourited on other screens. */
@RunWith(RobolectricTestRunner.class)
public class PersionCollectionTest {

    @Before
    public void setUp() throws Exception {
        Accounts.app();
        Accounts.info().LoginOff();
        Accounts.info().updateUserId("8");
    }

    @Test
    public void topicFavouritedInTheForumIsListedAndCanBeRemoved() throws Exception {
        TTopicDetail detail = Robolectric.buildActivity(TTopicDetail.class,
                new Intent(Accounts.context(), TTopicDetail.class).putExtra("topicid", "11")).setup().get();
        // The topic info loads asynchronously, and the title bar's right button is used only after
        // it arrives.
        Backend.waitFor(() -> TTopicDetail.getTopicInfo(detail) != null);
        detail.findViewById(R.id.tb_btn_right).performClick();
        shadowOf(Accounts.context()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_popup_share_collection).performClick();
        // getIsCollection of "1" shows the favourite was recorded for this topic.
        Backend.waitFor(() -> "1".equals(TTopicDetail.getTopicInfo(detail).getIsCollection()));

        Intent it = new Intent(Accounts.context(), PersionCollection.class)
                .putExtra("titleName", "我的收藏").putExtra("is5060", "5060").putExtra("collectionType", "4");
        PersionCollection act = Robolectric.buildActivity(PersionCollection.class, it).setup().get();
        Backend.waitFor(() -> PersionCollection.getTopicList(act).size() == 1);
        assertEquals("11", ((TMyCollectionVo) PersionCollection.getTopicList(act).get(0)).getTopicId());

        ListView list = PersionCollection.getTopicListView(act);
        // The long-click listener is called directly with a null view, so nothing depends on a
        // drawn row. Position 1 is the first topic after the header.
        AdapterView.OnItemLongClickListener longClick = list.getOnItemLongClickListener();
        longClick.onItemLongClick(list, null, 1, 0);// the list's first row follows its header
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
        // Confirming removes the topic, so the list empties.
        Backend.waitFor(() -> PersionCollection.getTopicList(act).isEmpty());
    }
}
