/*
 * Applies a comment-list reply with what == 1 to HotelCommList. The load dialog and both pull
 * indicators are stopped first, whatever the outcome. A valid reply is parsed once into a
 * HotelCommVo and stored, and its comment list, room types and count are pushed into the activity.
 * applyData and then runCheckResult run after that. A failed reply shows the error view with a
 * HotelCommListReloadListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommDetailVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class HotelCommListHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		message.getData();
		String s = message.getData().getString("soresult");
		switch(message.what)
		{
			case 1:
			{
				HotelCommList.getLoadDialog(list).hide();
				HotelCommList.getListView(list).onHeadRefreshComplete();
				HotelCommList.getListView(list).onFootRefreshComplete();
				if(!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
				{
					HotelCommList.getLoad(list).hidden();
					// setCommVo must come first, because the next three lines read the stored
					// object back through getCommVo.
					HotelCommList.setCommVo(list, JsonParserUtil.parseJson2Vo(s, HotelCommVo.class));
					ArrayList<HotelCommDetailVo> list1 = HotelCommList.getCommVo(list).getCommonList();
					HotelCommList.setRoomTypeList(list,HotelCommList.getCommVo(list).getRoomTypeList());
					HotelCommList.setCount(list,HotelCommList.getCommVo(list).getCount());
					HotelCommList.applyData(list, list1);
					HotelCommList.runCheckResult(list);
				} else
				{
					HotelCommList.getLoad(list).showError(2131361837, true, false, "255");
					HotelCommList.getLoad(list).setInterfaceRef(new HotelCommListReloadListener(this));
				}
				break;
			}
		}
	}

	final HotelCommList list;

	private HotelCommListHandler(HotelCommList comminfolist)
	{
		super();
		this.list = comminfolist;
	}

	/**
	 * The refresh-listener argument is ignored; only the activity is kept.
	 */
	public HotelCommListHandler(HotelCommList comminfolist, HotelCommListRefreshListener listener)
	{
		this(comminfolist);
	}
}
