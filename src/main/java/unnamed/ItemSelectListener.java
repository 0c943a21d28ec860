/*
 * Handles a pick in a dialog of names. The chosen name and its index go on one TextView, the
 * matching item's id becomes another view's tag, and then the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

import java.util.ArrayList;

public final class ItemSelectListener implements DialogInterface.OnClickListener{
	public ItemSelectListener(DynMsgSubmit5001 _activity,TextView _nameView,String[] _names,TextView _idView,ArrayList _voList){
		activity = _activity;
		nameView = _nameView;
		names = _names;
		idView = _idView;
		voList = _voList;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		nameView.setText(names[which]);
		nameView.setId(which);
		// which indexes both names and voList, so the two must list the same entries in the same
		// order.
		idView.setTag(((Dyn5001Item2Vo)voList.get(which)).getId());
		dialog.dismiss();
	}
	final DynMsgSubmit5001 activity;
	final TextView nameView;
	final String[] names;
	final TextView idView;
	final ArrayList voList;
}
