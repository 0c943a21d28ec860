/*
 * Runnable wrapper that calls setPos on the grade detail screen, on whichever thread or queue it
 * is posted to.
 */
package unnamed;

import cn.cyrenia.vertify.activity.appSpread.SpreadGradeDetail;

public final class GradeDetailSetPosRunnable
  implements Runnable
{
  final SpreadGradeDetail detail;

  public GradeDetailSetPosRunnable(SpreadGradeDetail paramSpreadGradeDetail)
  {
    this.detail = paramSpreadGradeDetail;
  }

  @Override
  public final void run()
  {
    this.detail.setPos();
  }
}
