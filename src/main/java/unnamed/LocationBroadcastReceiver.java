/*
 * Reloads the location screen's data when a broadcast carrying the location action arrives;
 * broadcasts with other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

public final class LocationBroadcastReceiver extends BroadcastReceiver
{
	final DynLocation3013Act activity;

	public LocationBroadcastReceiver(DynLocation3013Act activity)
	{
		this.activity =activity;
	}

	public void onReceive(Context paramContext, Intent paramIntent)
	{
		// getAction() is dereferenced, so the intent must carry an action.
		if (paramIntent.getAction().equals(YYGYContants.BROADCAST_ACTION_LOCATION))
			DynLocation3013Act.getLocationData(activity);
	}
}
