package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyVipListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<BuyVipListVo> as a runtime generic Type through Gson's TypeToken for the VIP
 * card reply.
 */
final class VipCardListType extends TypeToken<ArrayList<BuyVipListVo>>
{

    VipCardListType(VipCardHandler cardHandler)
    {
        host = cardHandler;
    }

    final VipCardHandler host;
}
