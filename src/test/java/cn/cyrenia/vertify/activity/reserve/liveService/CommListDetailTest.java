/*
 * Checks a service's comment list. Service 305 loads its detail but has no comments, while service
 * 301 has at least two. The 有图 tab's label carries the number of comments with pictures, and
 * tapping it reloads the list to exactly that number.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class CommListDetailTest {

    /** All comments of a service with the counts on the tabs; 有图 keeps those with pictures. */
    @Test
    public void tabsCountAndFilterTheComments() throws Exception {
        Live.login();
        CommListDetail act = Shop.start(CommListDetail.class, new Intent().putExtra("serviceId", "305"));
        // An empty comment list gives no size to wait for, so the wait is on the loaded detail
        // instead.
        Backend.waitFor(() -> CommListDetail.getDetailInfoVo(act) != null);
        assertEquals(0, CommListDetail.getComm(act).size());

        CommListDetail comments = Shop.start(CommListDetail.class, new Intent().putExtra("serviceId", "301"));
        Backend.waitFor(() -> CommListDetail.getComm(comments).size() >= 2);
        int all = CommListDetail.getComm(comments).size();
        TextView pic = (TextView) comments.findViewById(R.id.comm_list_pic);
        assertEquals(true, pic.getText().toString().startsWith("有图("));
        // All non-digits are stripped, so a label such as 有图(3) gives 3; any other digit in the
        // label would be joined into the number.
        int withPics = Integer.parseInt(pic.getText().toString().replaceAll("\\D", ""));
        pic.performClick();
        Backend.waitFor(() -> CommListDetail.getComm(comments).size() == withPics);
        // The filter must drop some comments, so the fixture holds comments both with and without
        // pictures.
        assertEquals(true, withPics < all);
    }
}
