/*
 * Keeps an MZBannerView's indicator dots and positions in step with its ViewPager, then forwards
 * each event to the banner's own page-change listener if one is set. Raw pager positions can
 * exceed the number of items, so each one is reduced modulo the indicator count before it is
 * stored or passed on.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.mcd.widget.MZBannerView;

public final class BannerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final MZBannerView banner;

    public BannerPageChangeListener(MZBannerView mzbannerview) {
        banner = mzbannerview;
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
        // The size check keeps the modulo from dividing by zero when there are no indicators; e.g.
        // raw position 7 with 3 indicators stores real position 1.
        if(MZBannerView.getImageViews(banner).size() != 0)
            MZBannerView.setRealPosition(banner, i % MZBannerView.getImageViews(banner).size());
        if(MZBannerView.getPageChangeListener(banner) != null)
            MZBannerView.getPageChangeListener(banner).onPageScrolled(MZBannerView.getRealPosition(banner), f, j);
    }

    @Override
    public final void onPageSelected(int position)
    {
        MZBannerView.setCurrentPosition(banner, position);
        // k is the selected item index; e.g. position 10 with 4 indicators gives 2, the dot drawn
        // with the second resource while all others get the first.
        int k = MZBannerView.getCurrentPosition(banner) % MZBannerView.getImageViews(banner).size();
        // The loop is bounded by the data list but indexes the indicator views, so the two lists
        // are expected to have the same length.
        for(int j = 0; j < MZBannerView.getDataList(banner).size();){
            if ( j == k) {
                MZBannerView.getImageViews(banner).get(j).setImageResource(MZBannerView.getIndicatorResIds(banner)[1]);
            }else{
                MZBannerView.getImageViews(banner).get(j).setImageResource(MZBannerView.getIndicatorResIds(banner)[0]);
            }
            j++;
        }

        // Listeners receive the reduced index k, not the raw pager position.
        if(MZBannerView.getPageChangeListener(banner) != null)
            MZBannerView.getPageChangeListener(banner).onPageSelected(k);
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        switch(state){
            // While the user drags, the scrolling flag is cleared, and it is set again once the
            // page settles.
            case ViewPager.SCROLL_STATE_DRAGGING:
                MZBannerView.setScrolling(banner, false);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                MZBannerView.setScrolling(banner, true);
                break;
            default:
                break;

        }
        if(MZBannerView.getPageChangeListener(banner) != null)
            MZBannerView.getPageChangeListener(banner).onPageScrollStateChanged(state);
    }
}
