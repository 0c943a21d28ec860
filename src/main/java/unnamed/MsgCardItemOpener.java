/*
 * Adapter callback that opens the detail screen for the clicked card, reading the item from the
 * card list through the handler's card reference. It sends the same extras as the gallery list:
 * "type" 2, and the item as "vo" inside the "bund" Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgCard5011;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

import java.io.Serializable;

final class MsgCardItemOpener implements MsgItemClickListener
{

	final MsgCardHandler handler ;

	MsgCardItemOpener(MsgCardHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onMsgItemClickListener(int position)
	{
		Intent intent = new Intent(HQCHApplication.mainActivity, DynMsgDetail.class);
		intent.putExtra("type", 2);
		Bundle b = new Bundle();
		// The position is used directly as the list index, with no header offset.
		b.putSerializable("vo", (Serializable) DynMsgCard5011.getItemList(handler.card).get(position));
		intent.putExtra("bund", b);
		HQCHApplication.mainActivity.startActivity(intent);
	}

}
