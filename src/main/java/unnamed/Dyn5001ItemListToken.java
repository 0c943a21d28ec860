/*
 * Gson type token capturing ArrayList<Dyn5001ItemVo> so generic lists deserialize with element
 * types.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5001ItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class Dyn5001ItemListToken extends TypeToken<ArrayList<Dyn5001ItemVo>> {
    
}
