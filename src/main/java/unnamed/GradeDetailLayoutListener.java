/*
 * Runs once after the first layout pass, because it unregisters itself at once. It then sets the
 * screen's height to 44 dp converted to pixels, and only after that makes the screen the scroll
 * view's listener, so the height is already in place when scroll callbacks start.
 */
package unnamed;

import android.view.ViewTreeObserver;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.appSpread.SpreadGradeDetail;

public final class GradeDetailLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final SpreadGradeDetail detail;

  public GradeDetailLayoutListener(SpreadGradeDetail paramSpreadGradeDetail)
  {
    this.detail = paramSpreadGradeDetail;
  }

  @Override
  public final void onGlobalLayout()
  {
    SpreadGradeDetail.getTopMenu(this.detail).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    SpreadGradeDetail.setHeight(this.detail,PublicUtil.dip2px(44.0F));
    SpreadGradeDetail.getScrollView(this.detail).setScrollViewListener(this.detail);
  }
}
