/*
 * Returns the tapped area to the caller of BuySelArea. It puts the parent name joined to the area
 * name (with one fixed text removed) and the area id, then sets result code 1 and finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuySelArea;

public final class AreaItemClickListener
	implements AdapterView.OnItemClickListener
{

	@Override
	public void onItemClick( AdapterView<?> adapterView, View view, int i, long l )
	{
		String areaName = BuySelArea.getAreaList(buySelArea).get(i).getName();
		int length = areaName.length();
		int start;
		// Only the text after the last dot is kept. For "a.b", start is 2, giving "b"; without a
		// dot, start is 0 and the whole name is used.
		if(areaName.contains("."))
			start = areaName.lastIndexOf(".") + 1;
		else
			start = 0;
		Intent intent = new Intent();
		intent.putExtra("name", (new StringBuilder(String.valueOf(BuySelArea.getParentName(buySelArea)))).
			append(areaName.substring(start, length)).toString().replace("\u5168\u5E02", ""));
		intent.putExtra("id", (new StringBuilder()).append(BuySelArea.getAreaList(buySelArea).get(i).getId()).toString());
		buySelArea.setResult(1, intent);
		buySelArea.finish();
	}

	final BuySelArea buySelArea;

	public AreaItemClickListener(BuySelArea area)
	{
		buySelArea = area;
	}
}
