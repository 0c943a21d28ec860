/*
 * Subclasses Gson's TypeToken to capture the generic type ArrayList of BuyProductVo, so a JSON
 * array can be deserialized into that list type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyProductVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProductListTypeToken4 extends TypeToken<ArrayList<BuyProductVo>> {
    public ProductListTypeToken4(BuyProductDetail buyproductdetail)
    {
       
        activity = buyproductdetail;
    }
    
    final BuyProductDetail activity;
}
