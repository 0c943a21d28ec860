/*
 * A ViewPager page-change listener that holds a HotelBase. All three callbacks have empty bodies,
 * so scrolling or selecting pages does nothing through this class.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelBase;

public final class HotelBasePageChangeListener
	implements ViewPager.OnPageChangeListener
{

	public HotelBasePageChangeListener(HotelBase hotelbase)
	{
		hotel = hotelbase;
	}

	public final void onPageScrollStateChanged(int i)
	{
	}

	public final void onPageScrolled(int i, float f, int j)
	{
	}

	public final void onPageSelected(int i)
	{
	}

	final HotelBase hotel;
}
