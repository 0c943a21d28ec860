/*
 * Opens page 201 and checks its gallery blocks: block 10 shows both title and image, 4011 items
 * have no title, and 4012 items have no image. A tap on a 4012 item opens page 400. Blocks are
 * picked with SelfPages.exact, because 4011 to 4013 are all types of SelfGalleryView. The second
 * test checks that 4013 scrolls by itself once its play interval has passed.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.FreeAct;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.SelfPages;

/**
 * The gallery blocks (10, 4011, 4012, 4013) of the bundled page 201.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfGalleryViewTest {

	private static SelfGalleryView block(FreeAct page, Class<? extends SelfGalleryView> type) {
		return SelfPages.exact(page, type);
	}

	@Test
	public void galleriesShowTheirItemsAndOpenTheItemsPage() throws Exception {
		FreeAct page = SelfPages.open("201");
		// The children of itemLayout are the items in order, so index 1 is block 10's second item.
		View item10 = block(page, SelfGalleryView.class).itemLayout.getChildAt(1);
		assertEquals("组件", ((TextView) item10.findViewById(R.id.self_gallery_item_title)).getText().toString());
		assertTrue(SelfPages.shows((ImageView) item10.findViewById(R.id.self_gallery_item_image), "self_f2.png"));
		View item4011 = block(page, SelfGalleryView4011.class).itemLayout.getChildAt(0);
		// A 4011 item inflates no title view, and a 4012 item below inflates no image view.
		assertNull(item4011.findViewById(R.id.self_gallery_item_title));
		View item4012 = block(page, SelfGalleryView4012.class).itemLayout.getChildAt(1);
		assertNull(item4012.findViewById(R.id.self_gallery_item_image));

		item4012.performClick();
		assertEquals("400", SelfPages.pageShown());
	}

	@Test
	public void gallery4013MovesOnByItself() throws Exception {
		FreeAct page = SelfPages.open("201");
		SelfGalleryView4013 gallery = (SelfGalleryView4013) block(page, SelfGalleryView4013.class);
		// The gallery starts at scroll 0, so any later offset comes from the automatic move.
		assertEquals(0, gallery.getScrollX());
		// style_playSpeed 3000 ms, then the smooth scroll's own time
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		// computeScroll applies the scroll's progress, which would normally happen during drawing.
		gallery.computeScroll();
		assertTrue(gallery.getScrollX() > 0);
	}
}
