/*
 * Pull-down listener for the comment list. resetCurrPage with 1 runs before requestDetail; the
 * footer listener leaves the page untouched.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommList;

/**
 * 下拉刷新的事件
 */
public final class HotelCommListRefreshListener
	implements PullDownListView.OnRefreshListener
{

	public void onRefresh()
	{
		HotelCommList.resetCurrPage(list,1);
		HotelCommList.requestDetail(list, 1);
	}

	final HotelCommList list;

	public HotelCommListRefreshListener(HotelCommList comminfolist)
	{
		list = comminfolist;
	}
}
