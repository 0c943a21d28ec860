/*
 * Handles the mall screen's replies, reading reply text from the "soresult" bundle key. Message 1
 * is the full page load: one reply carries both the "goodsRecommendList" and "galleryList"
 * entries, each parsed with its own type token before applyData runs. A failed load leaves an
 * error view with a retry. Message 2 refreshes the look-around product list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.appSpread.SpreadMall;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class MallHandler extends Handler
{
  final SpreadMall activity;

  private MallHandler(SpreadMall activity)
  {
    this.activity = activity;
  }

  public MallHandler(SpreadMall activity, MallBannerCreator creator)
  {
    this(activity);
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    msg.getData();
    String sqlReturn = msg.getData().getString("soresult");
    switch (msg.what)
    {
      case 1:
        if ((!WebServiceRequest.NO_DATA.equals(sqlReturn)) && (!WebServiceRequest.WEB_ERROR.equals(sqlReturn)) && (YYGYContants.checkResult(sqlReturn)))
        {
          SpreadMall.getLoad(this.activity).hidden();
          SpreadMall.setRecommandList(this.activity, JsonParserDyn.parseItem2Vo(sqlReturn,new GoodsRecommendTypeToken(this).getType(), "goodsRecommendList"));
          SpreadMall.setBannerList(this.activity,JsonParserDyn.parseItem2Vo(sqlReturn,new MallBannerTypeToken(this).getType(), "galleryList"));
          SpreadMall.applyData(this.activity);
        }
        else
        {
          SpreadMall.getLoad(this.activity).showError(2131361837, true, false, "255");
          SpreadMall.getLoad(this.activity).setInterfaceRef(new MallReloadListener(this));
        }
        break;
      case 2:
        // The loading dialog is hidden first, so it closes whether the refresh succeeds or fails.
        SpreadMall.getLoadDialog(this.activity).hide();
        if ((!WebServiceRequest.NO_DATA.equals(sqlReturn)) && (!WebServiceRequest.WEB_ERROR.equals(sqlReturn)) && (YYGYContants.checkResult(sqlReturn)))
        {
          // The raw ArrayList holds SpreadProductVo items, as the LookAroundTypeToken type
          // dictates.
          ArrayList localList = JsonParserDyn.parseItem2Vo(sqlReturn, new LookAroundTypeToken(this).getType(),"lookAroundList");
          SpreadMall.applyProductList(this.activity, localList);
        }
        else
        {
          // A failed refresh only shows a toast; applyProductList is not called, so the current
          // product list is left as it was.
          SpreadMall.toast(this.activity, "\u5237\u65b0\u5931\u8d25");
        }
        break;
      default:
        break;
    }
  }
}
