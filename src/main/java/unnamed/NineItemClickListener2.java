/*
 * Item-click callback for a DynProductNine5005 list that holds the activity passed at
 * construction; its onItemClick body performs no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynProductNine5005;

//item点击时间
public class NineItemClickListener2 implements AdapterView.OnItemClickListener{

	final DynProductNine5005 activity;
	public NineItemClickListener2(DynProductNine5005 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
