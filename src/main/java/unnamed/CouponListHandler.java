/*
 * Applies the coupon list reply on the UI thread. For what 1 it reads the reply string under
 * "soresult". On a no-data or web-error sentinel it shows a network error and attaches a reload
 * hook. Otherwise it hides the progress view, parses the "couponItem" JSON node into
 * BuyCouponListVo items and hands them to the activity. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyUsefulCoupon;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CouponListHandler extends Handler
{
	final BuyUsefulCoupon activity;
    private CouponListHandler(BuyUsefulCoupon buyUsefulCoupon)
    {
        activity = buyUsefulCoupon;
    }

    /**
     * 内部handler做对应UI更新
     * 
     */
    public CouponListHandler(BuyUsefulCoupon buyUsefulCoupon, CouponClickListener couponClickListener)
    {
        this(buyUsefulCoupon);
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // The reply is read before the switch for every message. getData() supplies an empty
        // bundle when none was set, and that gives null here.
        String resultStr = msg.getData().getString("soresult");
        
        switch (msg.what)
        {
        case 1: //销券列表获取
            // The constants come first in the comparisons, so a null reply skips the error branch
            // and goes on to parsing.
            if (WebServiceRequest.NO_DATA.equals(resultStr)||WebServiceRequest.WEB_ERROR.equals(resultStr))
            {
                BuyUsefulCoupon.a(activity).showError(R.string.p_neterror,true, false, "255");
                // A retry goes through CouponListReloadListener, which reaches the activity
                // through this handler.
                BuyUsefulCoupon.a(activity).setInterfaceRef(new CouponListReloadListener(this));
            }
            else
            {	
                BuyUsefulCoupon.a(activity).hidden();
                
                // The TypeToken subclass keeps the element type BuyCouponListVo, which a plain
                // generic list type would lose to erasure.
                Type type = new CouponListType(this).getType();
                ArrayList<BuyCouponListVo> tempList = JsonParserBuy.parseToListByNode(resultStr, type, "couponItem");
                BuyUsefulCoupon.a(activity, tempList);
            }
            break;

        default:
            break;
        }
    }
}
