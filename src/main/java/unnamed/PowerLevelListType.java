/*
 * Subclassing TypeToken with a concrete ArrayList<PowerLevelVo> lets getType() hand Gson the full
 * generic list type; the stored Main is never read here.
 */
package unnamed;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.mcd.vo.base.PowerLevelVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token for the page permission list of levelData.
 */
public final class PowerLevelListType extends TypeToken<ArrayList<PowerLevelVo>> {
	final Main main;

	public PowerLevelListType(Main main) {
		this.main = main;
	}
}
