/*
 * Applies the VIP card list reply on the UI thread. For what 1 it reads the reply under
 * "soresult". On a no-data or web-error sentinel it shows a network error with a reload hook.
 * Otherwise it hides the progress view, parses the "itemList" JSON node into BuyVipListVo items
 * and appends them to the activity's list. An empty parse instead makes the view from BuyVipCard.c
 * visible.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyVipListVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyVipCard;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class VipCardHandler extends Handler
{
	final BuyVipCard activity;
    private VipCardHandler(BuyVipCard buyVipCard)
    {
        activity = buyVipCard;
    }

    /**
     * 内部handler做对应UI更新
     * 
     */
    public VipCardHandler(BuyVipCard buyVipCard, VipCardItemClickListener vipCardItemClickListener)
    {
        this(buyVipCard);
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        int what = msg.what;
        
        Bundle bundle = msg.getData();
        String resultStr = bundle.getString("soresult");
        
        switch(what)
        {
            case 1: //vip卡列表获取
                // The constants come first in the comparisons, so a null reply skips the error
                // branch and goes on to parsing.
                if (WebServiceRequest.NO_DATA.equals(resultStr) ||WebServiceRequest.WEB_ERROR.equals(resultStr))
                {
                    BuyVipCard.b(activity).showError(R.string.p_neterror,true, false, "255");
                    BuyVipCard.b(activity).setInterfaceRef(new VipCardReloadListener(this));
                }
                else
                {	
                    BuyVipCard.b(activity).hidden();
                    
                    // The TypeToken subclass keeps the element type BuyVipListVo, which a plain
                    // generic list type would lose to erasure.
                    Type type = new VipCardListType(this).getType();
                    ArrayList<BuyVipListVo> tempList = JsonParserBuy.parseToListByNode(resultStr, type, "itemList");
                    
                    // The code assumes tempList is non-null. A non-empty reply hides the view from
                    // BuyVipCard.c and appends, so repeated replies pile up in the same list.
                    if(tempList.size() != 0)
                    {
                        BuyVipCard.c(activity).setVisibility(View.GONE);
                        
                        BuyVipCard.a(activity).addAll(tempList);
                        BuyVipCard.d(activity);
                    }
                    else
                    {
                        // An empty reply only makes that view visible and leaves items already in
                        // the list in place.
                        BuyVipCard.c(activity).setVisibility(View.VISIBLE);
                    }
                }
                break;
                
            default:
                break;
        }
    }
}
