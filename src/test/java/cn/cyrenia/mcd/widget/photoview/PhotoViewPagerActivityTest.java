/*
 * Opens PhotoViewPagerActivity through Robolectric with an intent that carries picture URLs and a
 * start index. The first test starts the local test backend so the images can download. It waits
 * for a bitmap in the pager, taps the image to open the save menu and saves. The second test
 * passes no URL list and expects the activity to finish at once. The test reaches mPager, myMenu
 * and getBtnSave directly.
 */
package cn.cyrenia.mcd.widget.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.HQCHApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHost;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewPagerActivityTest {

	@Test
	public void tapShowsTheSaveMenuAndSaveStoresThePicture() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewPagerActivity.class);
		intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, new ArrayList<String>(Arrays.asList(
				HQCHApplication.IP_CMS + "/files/img/red.png", HQCHApplication.IP_CMS + "/files/img/blue.png")));
		// Index 1 of the two pictures, which the pager must show first.
		intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, 1);
		PhotoViewPagerActivity act = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();

		assertEquals(2, act.mPager.getAdapter().getCount());
		assertEquals(1, act.mPager.getCurrentItem());
		// Waits until a laid-out page holds a decoded bitmap, because the download completes
		// asynchronously.
		AppHost.waitFor(() -> act.mPager.getChildCount() > 0
				&& ((ImageView) act.mPager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
		// Tapping the picture opens myMenu.
		act.mPager.getChildAt(0).performClick();
		assertTrue(act.myMenu.isShowing());

		PhotoViewPagerActivity.getBtnSave(act).performClick();
		// Only the start of the toast is compared, because its text continues past "保存成功".
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
	}

	@Test
	public void noPicturesClosesTheViewer() {
		// Without PARAM_PICURLS there is nothing to show.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewPagerActivity.class);
		PhotoViewPagerActivity act = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
		assertTrue(act.isFinishing());
	}
}
