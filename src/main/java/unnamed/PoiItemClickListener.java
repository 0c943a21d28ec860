/*
 * Returns a tapped search result to SelectAddressActivity's caller: the clicked item's name plus
 * the activity's current coordinates, then closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.liveService.SelectAddressActivity;

import java.util.List;

public final class PoiItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SelectAddressActivity activity;
    final List poiList;

    public PoiItemClickListener(SelectAddressActivity selectaddressactivity, List list) {
        activity = selectaddressactivity;
        poiList = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The list is raw, so each item must be a PoiInfo or this cast throws.
        String selectAddr = ((com.baidu.mapapi.search.core.PoiInfo)poiList.get(i)).name.toString();
        android.content.Intent intent = new Intent();
        intent.putExtra("selectAddress", selectAddr);
        // Longitude comes first, then latitude, joined by a comma, e.g. "120.1,30.2"; the point is
        // the activity's location, not the clicked item's.
        intent.putExtra("location", (new StringBuilder()).append(SelectAddressActivity.getLocationLatLng(activity).longitude).append(",").append(SelectAddressActivity.getLocationLatLng(activity).latitude).toString());
        // Result code 4 lets the caller tell this reply apart from others.
        activity.setResult(4, intent);
        activity.finish();
    }
}
