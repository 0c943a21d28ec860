/*
 * Handles network replies for the shop detail screen, keyed by message code: 1 is the detail load,
 * 2 a claim action and 5 a favorite toggle. Each reply string comes from the message data under
 * "soresult" and is checked with YYGYContants.checkResult. A successful load is parsed into a
 * DynShopDetailVo, stored on the screen and drawn with fillDetailData, while a successful claim
 * triggers a fresh detail request. The optional load-end listener is told of success or failure
 * with code 2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.DynShopDetailVo;
import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class ShopDetailHandler2 extends Handler {
    final DynShopDetail shop;

    private ShopDetailHandler2(DynShopDetail shop) {
        super();
        this.shop = shop;
    }

    public ShopDetailHandler2(DynShopDetail shop,
            ShopPageChangeListener pageChangeListener) {
        this(shop);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
            case 1:
                // A reply counts as a successful load only when it is neither the NO_DATA nor the
                // WEB_ERROR marker and checkResult also accepts it.
                if (!(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) && YYGYContants.checkResult(result)) {
                    // 请求数据成功
                    if (DynShopDetail.getLoadendListener(shop) != null) {
                        // The listener is notified before the data is parsed and drawn.
                        DynShopDetail.getLoadendListener(shop).onLoadSuccess(2);
                    }
                    DynShopDetail.setDynShopDetailVo(shop, JsonParserUtil.parseJson2Vo(result, DynShopDetailVo.class));


                    DynShopDetail.fillDetailData(shop);
                } else {
                    if (DynShopDetail.getLoadendListener(shop) != null) {
                        DynShopDetail.getLoadendListener(shop).onLoadFail(2);
                    }
                }
                break;

            case 2:
                // checkResult receives the failure and success messages ("claim failed, please
                // retry" and "claim succeeded"). On success the detail is requested again so the
                // page shows the updated state.
                boolean checkResult = YYGYContants.checkResult(result, "领取失败，请重试", "领取成功");
                if (checkResult) {
                    DynShopDetail.requestDetail(shop, 1);
                }

                break;
            case 5:// 收藏
                // Both messages are chosen from the favorite flag before it changes, so an item
                // that is already a favorite gets the removal messages.
                boolean isCollection1 = YYGYContants.checkResult(result,
                        DynShopDetail.isCollection(shop) ? "取消收藏失败" : "收藏失败",
                                DynShopDetail.isCollection(shop) ? "取消收藏成功" : "收藏成功");

                // The flag flips and the icon changes to match only on success, so a failed
                // request leaves both as they were.
                if (isCollection1) {
                    if (DynShopDetail.isCollection(shop)) {
                        DynShopDetail.setCollection(shop, false);
                        DynShopDetail.getIvFav(shop).setImageResource(2130837837);
                    } else {
                        DynShopDetail.setCollection(shop, true);
                        DynShopDetail.getIvFav(shop).setImageResource(2130837828);
                    }
                }

                break;
            default:
                break;
        }
    }
}
