/*
 * Opens the message detail screen when an item in the staggered adapter is tapped, and passes
 * along the tapped item from the screen's shared item list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012New;
import cn.cyrenia.vertify.adapter.DynMsgWaterNewAdapter;

import java.io.Serializable;

final class DynMsgItemClickListener implements DynMsgWaterNewAdapter.OonclickItem
{
	final DynMsgNewHandler handler;

	DynMsgItemClickListener(DynMsgNewHandler handler)
	{
		this.handler = handler;
	}

	/**
	 * 根据位置处理事件
	 */
	@Override
	public void onClickItem(int position)
	{
		
		Intent intent = new Intent(DynMsgWater5012New.getContext(handler.water),
		DynMsgDetail.class);
		intent.putExtra("type", 2);
		
		Bundle mBundle = new Bundle();
		// The position has to index the current item list. The item has to be Serializable, or the
		// cast throws ClassCastException. It travels inside a Bundle under "vo", and that bundle
		// is stored under "bund".
		mBundle.putSerializable("vo", (Serializable) DynMsgWater5012New.getItemList(handler.water).get(position));
		intent.putExtra("bund", mBundle);

		
		DynMsgWater5012New.getContext(handler.water).startActivity(intent);
		
	}

}
