/*
 * Handles the exchange screen's replies, taking the reply text from the "soresult" bundle key.
 * Message 1 loads the exchange detail: once the NO_DATA and WEB_ERROR sentinels and checkResult
 * all pass, the loading view hides, the parsed detail is stored and the screen fills itself
 * through callSetData. Any failure shows an error view whose retry listener repeats the request.
 * Message 2 is the exchange itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadExchangeDetailVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadExchangeProduct;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class ExchangeProductHandler extends Handler
{
  final SpreadExchangeProduct activity;

  private ExchangeProductHandler(SpreadExchangeProduct activity)
  {
    this.activity = activity;
  }

  public ExchangeProductHandler(SpreadExchangeProduct activity, ExchangeProductCallback callback)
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
        SpreadExchangeProduct.getLoad(this.activity).hidden();
        SpreadExchangeProduct.setDetailVo(this.activity, JsonParserUtil.parseJson2Vo(sqlReturn, SpreadExchangeDetailVo.class));
        SpreadExchangeProduct.callSetData(this.activity);
      }
      else
      {
        SpreadExchangeProduct.getLoad(this.activity).showError(2131361837, true, false, "255");
        SpreadExchangeProduct.getLoad(this.activity).setInterfaceRef(new ExchangeProductReloadListener(this));
      }
      break;
    case 2:
      // This three-argument checkResult takes a failure and a success message along with the
      // reply, unlike the one-argument check used for message 1.
      if (YYGYContants.checkResult(sqlReturn, "\u5151\u6362\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", "\u5151\u6362\u6210\u529f"))
      {
        // The success view is shown only when checkResult passes.
        SpreadExchangeProduct.getExchangedLayout(this.activity).setVisibility(View.VISIBLE);
      }
      break;
    default:
      break;
    }
  }
}
