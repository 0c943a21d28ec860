/*
 * Retry callback for the mall's error view. It shows the loading state again and calls
 * requestDetail to load the mall page anew.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadMall;

final class MallReloadListener
  implements IReloadDataProgress
{
  final MallHandler handler;

  MallReloadListener(MallHandler paramMallHandler)
  {
    this.handler = paramMallHandler;
  }

  @Override
  public final void reloadData()
  {
    SpreadMall.getLoad(this.handler.activity).show(2131361836, true, true, "255");
    SpreadMall.requestDetail(this.handler.activity, 1);
  }
}
