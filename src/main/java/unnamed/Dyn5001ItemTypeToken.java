/*
 * Captures ArrayList of Dyn5001Item2Vo as a Gson TypeToken type and keeps the submit activity it
 * was made for.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class Dyn5001ItemTypeToken extends TypeToken<ArrayList<Dyn5001Item2Vo>>
{
	public Dyn5001ItemTypeToken(DynMsgSubmit5001 _activity){
		activity = _activity;
	}
	
	final DynMsgSubmit5001 activity;
}
