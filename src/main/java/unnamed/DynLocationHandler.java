/*
 * Turns two message codes into UI updates on the location activity, on the thread whose looper it
 * was created on. It reads and writes the activity's lists, adapters and layouts through that
 * class's static accessors. Code 1 builds the city list adapter, or shows the empty layout when
 * the list is null or empty. It then fills or hides the hot-area section and refreshes the
 * location and history widgets. Code 2 refreshes the search results, creating their adapter on
 * first use.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;
import cn.cyrenia.vertify.adapter.DynLocation3013Adapter;

@SuppressLint("HandlerLeak") public final
class DynLocationHandler extends Handler
{
	final DynLocation3013Act activity;
	private DynLocationHandler(DynLocation3013Act activity) {
        this.activity = activity;
    }

    /**
     * The listener argument is not stored; only the activity is kept.
     */
    public DynLocationHandler(DynLocation3013Act activity,LocationItemClickListener locationItemClickListener) {
        this(activity);
    }

    @Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 1:
			if(DynLocation3013Act.getItemList(activity)!= null&&DynLocation3013Act.getItemList(activity).size()>0){
				DynLocation3013Act.setAdapter(activity, new DynLocation3013Adapter(DynLocation3013Act.getContext(activity), DynLocation3013Act.getItemList(activity)));
				DynLocation3013Act.getCityListView(activity).setAdapter(DynLocation3013Act.getAdapter(activity));
				// Example: 11 items shows the search header and makes the activity its click
				// handler, while 10 or fewer leave the header as it was.
				if(DynLocation3013Act.getItemList(activity).size()>10){
					DynLocation3013Act.getSearchHeadLayout(activity).setVisibility(View.VISIBLE);
					DynLocation3013Act.getSearchHeadLayout(activity).setOnClickListener(activity);
				}
			}else{
				DynLocation3013Act.getNullLayout(activity).setVisibility(View.VISIBLE);
			}

			if(DynLocation3013Act.getHotAreaArray(activity) != null && DynLocation3013Act.getHotAreaArray(activity).size() >0){
				DynLocation3013Act.fillCityLines(activity, DynLocation3013Act.getHotAreaArray(activity),DynLocation3013Act.getHotContentLayout(activity));
			}else{
				DynLocation3013Act.getHotLayout(activity).setVisibility(View.GONE);
			}
			// These two refreshes run for every code-1 message, whether or not either list had
			// data.
			DynLocation3013Act.refreshLocationWidget(activity);
			DynLocation3013Act.refreshCityHistory(activity);

			break;
		case 2:
			// Later messages reuse the existing adapter and only call notifyDataSetChanged, so
			// they rely on the search item list being updated in place.
			if (DynLocation3013Act.getSearchAdapter(activity) != null) {
				DynLocation3013Act.getSearchAdapter(activity).notifyDataSetChanged();
			}else {
				DynLocation3013Act.setSearchAdapter(activity, new DynLocation3013Adapter(DynLocation3013Act.getActivityContext(activity), DynLocation3013Act.getSearchItemList(activity)));
				DynLocation3013Act.getSearchListView(activity).setAdapter(DynLocation3013Act.getSearchAdapter(activity));
			}
			break;
		default:
			break;
		}

	}
}
