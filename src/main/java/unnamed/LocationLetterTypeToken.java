/*
 * Gives LocationDataLoader the type ArrayList of Dyn3013LetterArrayVo for parsing the
 * "letterArray" groups, each a letter with its areas.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LocationLetterTypeToken extends TypeToken<ArrayList<Dyn3013LetterArrayVo>>
{
	final LocationDataLoader loader;

	LocationLetterTypeToken(LocationDataLoader paramMyDataLoader)
	{
		this.loader = paramMyDataLoader;
	}
}
