/*
 * When a page is selected, it records the index as the screen's current tab, posts an empty
 * message 0 to the screen's scroll handler with a 500 ms delay, and selects the matching tab.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.persion.PersionCollection;

/**
 * 页卡滑动监听器
 */
public final class CollectionPageChangeListener implements ViewPager.OnPageChangeListener
{
	public CollectionPageChangeListener(PersionCollection persionCollection){
		collection = persionCollection;
	}

    @Override
    public final void onPageSelected(int index)
    {
        PersionCollection.setCurrentIndex(collection, index);
        PersionCollection.getScrollHandler(collection).sendEmptyMessageDelayed(0, 500L);
        // Reads back the index stored just above, so the tab selected always matches the page.
        PersionCollection.selectTab(collection, PersionCollection.getCurrentIndex(collection));
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

	final PersionCollection collection;

}
