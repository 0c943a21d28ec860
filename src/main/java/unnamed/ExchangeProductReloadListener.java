/*
 * Retry callback for the exchange screen's error view. It reaches the screen through the handler
 * that created it, shows the loading state again and calls requestDetail to fetch the exchange
 * detail anew.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadExchangeProduct;

final class ExchangeProductReloadListener
  implements IReloadDataProgress
{
  final ExchangeProductHandler handler;

  ExchangeProductReloadListener(ExchangeProductHandler paramExchangeProductHandler)
  {
    this.handler = paramExchangeProductHandler;
  }

  @Override
  public final void reloadData()
  {
    SpreadExchangeProduct.getLoad(this.handler.activity).show(2131361836, true, true, "255");
    SpreadExchangeProduct.requestDetail(this.handler.activity, 1);
  }
}
