/*
 * TypeToken subclass whose getType() yields ArrayList<LBSReturnVo>, giving the JSON parser the
 * element type that erasure would otherwise drop.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.LBSReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LbsReturnListType extends TypeToken<ArrayList<LBSReturnVo>> {
    final PersonLbsMsgHandler handler;
    
    LbsReturnListType(PersonLbsMsgHandler handler){
        this.handler=handler;
    }
}
