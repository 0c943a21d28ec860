/*
 * Pull-up listener for the comment list. Unlike HotelCommListRefreshListener, it calls
 * requestDetail with 1 without resetting the page, so the page value held by HotelCommList stays
 * as it is.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommList;

/**
 * 底部加载更多的事件
 */
public final class HotelCommListFootRefreshListener
	implements PullDownListView.OnFootRefreshListener
{

	public void onFootRefresh()
	{
		HotelCommList.requestDetail(list, 1);
	}

	final HotelCommList list;

	public HotelCommListFootRefreshListener(HotelCommList comminfolist)
	{
		list = comminfolist;
	}
}
