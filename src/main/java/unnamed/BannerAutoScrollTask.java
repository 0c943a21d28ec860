/*
 * Advances a banner pager one page per run and then reposts itself on the view's scroll handler
 * after the view's delay, so once posted it keeps repeating. While the view is not playing, it
 * only reposts.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MZBannerView;

public final class BannerAutoScrollTask implements Runnable
{
	final MZBannerView view;
	
	public BannerAutoScrollTask(MZBannerView mzbannerview)
	{
		super();
		view = mzbannerview;
	}

	@Override
	public final void run()
	{
		if (MZBannerView.isPlaying(view))
		{
			// The index is resynced from the pager first, so a page the user swiped to is counted
			// before incrementing.
			MZBannerView.setCurrentIndex(view, MZBannerView.getViewPager(view).getCurrentItem());
			MZBannerView.incrementCurrentIndex(view);
			// Example: with 5 pages and current item 3, the index becomes 4, which equals 5 - 1,
			// so the pager jumps to page 0 without animation.
			if (MZBannerView.getCurrentIndex(view) == MZBannerView.getPagerAdapter(view)
					.getCount() - 1)
			{
				// 到最后一页时回到第一页
				MZBannerView.setCurrentIndex(view, 0);
				MZBannerView.getViewPager(view).setCurrentItem(MZBannerView.getCurrentIndex(view), false);
				MZBannerView.getScrollHandler(view).postDelayed(this, MZBannerView.getDelay(view));
			} else
			{
				// 自动滑动到下一页
				MZBannerView.getViewPager(view).setCurrentItem(MZBannerView.getCurrentIndex(view));
				MZBannerView.getScrollHandler(view).postDelayed(this, MZBannerView.getDelay(view));
			}
		}
		else
		{
			MZBannerView.getScrollHandler(view).postDelayed(this, MZBannerView.getDelay(view));
		}
	    
	}
}
