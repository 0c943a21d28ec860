/*
 * Returns a tapped saved address to whoever started ChoseMyAddree: the entry's location and name
 * go into a result Intent, RESULT_OK is set and the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.liveService.ChoseMyAddree;

public final class AddressResultClickListener implements AdapterView.OnItemClickListener{
	final ChoseMyAddree activity;

	public AddressResultClickListener(ChoseMyAddree activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View arg1, int position,
			long arg3) {
		
		Intent intent = new Intent();
		// The list index is position minus 1, so tapping position 1 returns the first stored
		// address.
		intent.putExtra("location",  ChoseMyAddree.getAddressList(activity).get(position-1).getLocation());
		intent.putExtra("name", ChoseMyAddree.getAddressList(activity).get(position-1).getAddressName());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
