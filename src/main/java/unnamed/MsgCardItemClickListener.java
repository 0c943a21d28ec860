/*
 * Item click listener for the card list whose callback does nothing. Opening an item goes through
 * the adapter's message click callback, which the card handler sets.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgCard5011;

public final class MsgCardItemClickListener implements AdapterView.OnItemClickListener
{
	final DynMsgCard5011 card;
	
	public MsgCardItemClickListener(DynMsgCard5011 card) {
		this.card = card;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

	}

}
