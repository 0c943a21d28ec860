/*
 * Captures the generic type ArrayList of Dyn5001Item2Vo through Gson's TypeToken subclassing so
 * getType can return it, and also keeps a listener reference.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001.MyonClickListener;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ClickListenerTypeToken extends TypeToken<ArrayList<Dyn5001Item2Vo>>
{
	public ClickListenerTypeToken(MyonClickListener _listener)
	{
		listener = _listener;
	}
	
	final MyonClickListener listener;
}
