/*
 * Returns a tapped map search result to whoever started ChoseMyAddree as a RESULT_OK Intent, then
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.liveService.ChoseMyAddree;

public final class PoiResultClickListener implements AdapterView.OnItemClickListener{
	final ChoseMyAddree activity;

	public PoiResultClickListener(ChoseMyAddree activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View arg1, int position,
			long arg3) {
		

		Intent intent = new Intent();
		// The location is built as "longitude,latitude" with longitude first, e.g. 116.4 and 39.9
		// give "116.4,39.9"; the index is position minus 1.
		intent.putExtra("location", ChoseMyAddree.getPoiInfos(activity).get(position-1).location.longitude+","+ChoseMyAddree.getPoiInfos(activity).get(position-1).location.latitude);
		intent.putExtra("name", ChoseMyAddree.getPoiInfos(activity).get(position-1).name);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
