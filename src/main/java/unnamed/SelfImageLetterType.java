/*
 * Gson TypeToken subclass whose getType yields ArrayList<Dyn3013LetterArrayVo>, used to parse the
 * city letter groups in SelfImageHandler.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SelfImageLetterType extends TypeToken<ArrayList<Dyn3013LetterArrayVo>> {

    SelfImageLetterType(SelfImageHandler selfImageHandler) {
        owner = selfImageHandler;
    }

    final SelfImageHandler owner;
}
