/*
 * Gives Gson the full generic type List<LBSReturnVo> through getType(); the service reference is
 * only stored and never read in this class.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.vertify.activity.service.LBSService;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LbsReturnListToken extends TypeToken<List<LBSReturnVo>>{

    final LBSService service;

    public LbsReturnListToken(LBSService service) {
        this.service = service;
    }
}
