/*
 * Handler for the area-selection screen. On message 1 it wraps BuySelArea's loaded area list in a
 * new list adapter and installs it on the list view, or shows a short toast when the list is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuySelArea;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

public final class AreaHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch(message.what)
		{
		case 1:
			if(BuySelArea.getAreaList(buySelArea) != null)
			{
				BuySelArea.assignAdapter(buySelArea, new BuySelAreaListAdapter(BuySelArea.getContext(buySelArea), BuySelArea.getAreaList(buySelArea)));
				BuySelArea.getListView(buySelArea).setAdapter(BuySelArea.getAdapter(buySelArea));
			} else
			{
				HQCHApplication.getInstance().initToast("\u5730\u533A\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
			}
			break;
		// Any other message code is ignored.
		default:
			break;
		}
	}

	final BuySelArea buySelArea;

	public AreaHandler(BuySelArea area)
	{
		buySelArea = area;
	}
}
