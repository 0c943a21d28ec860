/*
 * Handler for the province-selection screen. On message 1 it builds a list adapter over
 * BuySelProvience's loaded area list and sets it on the list view; a null list shows a short toast
 * instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuySelProvience;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

public final class ProvinceHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch(message.what)
		{
		case 1:
			if(BuySelProvience.getAreaList(buySelProvience) != null)
			{
				// The adapter is stored back on the activity before it is set, so the activity
				// keeps its own reference to the adapter now being shown.
				BuySelProvience.assignAdapter(buySelProvience, new BuySelAreaListAdapter(BuySelProvience.getContext(buySelProvience), BuySelProvience.getAreaList(buySelProvience)));
				BuySelProvience.getListView(buySelProvience).setAdapter(BuySelProvience.getAdapter(buySelProvience));
			} else
			{
				HQCHApplication.getInstance().initToast("\u5730\u533A\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}
	}

	final BuySelProvience buySelProvience;

	public ProvinceHandler(BuySelProvience provience)
	{
		buySelProvience = provience;
	}
}
