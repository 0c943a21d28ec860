/*
 * Retry callback for the grade detail error view. Through its handler's screen, it shows the
 * loading state again and calls requestDetail to fetch the grade detail anew.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadGradeDetail;

final class GradeDetailReloadListener
  implements IReloadDataProgress
{
  final GradeDetailHandler handler;

  GradeDetailReloadListener(GradeDetailHandler paramGradeDetailHandler)
  {
    this.handler = paramGradeDetailHandler;
  }

  @Override
  public final void reloadData()
  {
    SpreadGradeDetail.getLoad(this.handler.activity).show(2131361836, true, true, "255");
    SpreadGradeDetail.requestDetail(this.handler.activity, 1);
  }
}
