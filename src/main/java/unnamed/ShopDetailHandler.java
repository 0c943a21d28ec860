/*
 * Applies ShopDetail's web-service replies: code 1 loads the shop details into the screen, and
 * code 2 toggles the favourite state after a favourite request. Replies arrive as text in the
 * "soresult" bundle entry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.ShopDetaiInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.ShopDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class ShopDetailHandler extends Handler {

    final ShopDetail shopDetail;

    private ShopDetailHandler(ShopDetail psds) {
        shopDetail = psds;
    }

    public ShopDetailHandler(ShopDetail psds, LiveServicePlaceholder tag) {
        this(psds);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String str = msg.getData().getString("soresult");
        switch(msg.what)
        {
            default:
                break;

            case 1:
                // Code 1 needs a reply that is neither no-data nor a web error and passes
                // checkResult; only then is the loading view hidden, the parsed details stored and
                // both picture lists copied out before applyData receives the shop picture list.
                if(!WebServiceRequest.NO_DATA.equals(str) && !WebServiceRequest.WEB_ERROR.equals(str) && YYGYContants.checkResult(str))
                {
                    ShopDetail.getLoad(shopDetail).hidden();
                    ShopDetail.setDetailInfoVo(shopDetail, JsonParserUtil.parseJson2Vo(str,ShopDetaiInfoVo.class));
                    shopDetail.picVos = ShopDetail.getDetailInfoVo(shopDetail).getPicList();
                    shopDetail.extraPicVos = ShopDetail.getDetailInfoVo(shopDetail).getShopPicList();
                    ShopDetail.applyData(shopDetail, shopDetail.extraPicVos);
                } else
                {
                    // On any failure the loading view shows an error and is given a reload
                    // listener that repeats the detail request when asked.
                    ShopDetail.getLoad(shopDetail).showError(R.string.err,true,false,"255");
                    ShopDetail.getLoad(shopDetail).setInterfaceRef(new ShopDetailReloadListener(this));
                }
                break;
            case 2:
                // Both texts are picked from the state before the toggle, so while the shop is
                // already a favourite the cancel wording is used.
                String alertTitle = ShopDetail.isFav(shopDetail)?"取消收藏失败":"收藏失败";
                String toastTitle = ShopDetail.isFav(shopDetail)?"取消收藏成功":"收藏成功";
                boolean res = ShopDetail.verifyResult(shopDetail,str,alertTitle,toastTitle);
                // The flag and icon flip only when verifyResult succeeds, so a failed request
                // leaves both as they were.
                if(res)
                    if(ShopDetail.isFav(shopDetail))
                    {
                        ShopDetail.setFav(shopDetail, false);
                        ShopDetail.getCollectionIcon(shopDetail).setImageResource(cn.cyrenia.ckj10800619.R.drawable.icon_property_detail_focus_1);
                    } else
                    {
                        ShopDetail.setFav(shopDetail, true);
                        ShopDetail.getCollectionIcon(shopDetail).setImageResource(cn.cyrenia.ckj10800619.R.drawable.icon_property_detail_focus_2);
                    }
                break;
        }
    }
}
