/*
 * Retry callback for the withdraw screen's error view. Through the handler that created it, it
 * shows the loading state again and calls requestDetail to fetch the withdraw detail anew.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadApplyWithdraw;

final class ApplyWithdrawReloadListener
  implements IReloadDataProgress
{
  final ApplyWithdrawHandler handler;

  ApplyWithdrawReloadListener(ApplyWithdrawHandler paramApplyWithdrawHandler)
  {
    this.handler = paramApplyWithdrawHandler;
  }

  @Override
  public final void reloadData()
  {
    SpreadApplyWithdraw.getLoad(this.handler.activity).show(2131361836, true, true, "255");
    SpreadApplyWithdraw.requestDetail(this.handler.activity, 1);
  }
}
