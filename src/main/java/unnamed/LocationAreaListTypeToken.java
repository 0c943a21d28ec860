/*
 * Supplies the runtime type ArrayList of Dyn3013Vo, via Gson's TypeToken subclass pattern, for
 * parsing area lists on the location screen.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class LocationAreaListTypeToken extends TypeToken<ArrayList<Dyn3013Vo>>
{
	final DynLocation3013Act activity;

	public LocationAreaListTypeToken(DynLocation3013Act paramDynLocation3013Act)
	{
		this.activity = paramDynLocation3013Act;
	}
}
