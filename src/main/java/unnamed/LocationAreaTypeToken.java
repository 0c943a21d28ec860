/*
 * Gives LocationDataLoader the type ArrayList of Dyn3013Vo for parsing the "hotAreaArray" part of
 * the location JSON.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LocationAreaTypeToken extends TypeToken<ArrayList<Dyn3013Vo>>
{
	final LocationDataLoader loader;

	LocationAreaTypeToken(LocationDataLoader paramMyDataLoader)
	{
		this.loader = paramMyDataLoader;
	}
}
