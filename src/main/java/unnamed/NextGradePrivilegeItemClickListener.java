/*
 * Opens a dialog for a tapped next-grade privilege, the counterpart of the current-grade listener.
 * The position indexes the next-level list GradeDetailHandler copied from the detail, so list
 * order and adapter order must match. Prepending "" turns a null content into the text "null".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.appSpread.SpreadGradePrivilegeVo;
import cn.cyrenia.mcd.widget.DialogWithClose;
import cn.cyrenia.vertify.activity.appSpread.SpreadGradeDetail;

public final class NextGradePrivilegeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SpreadGradeDetail detail;

  public NextGradePrivilegeItemClickListener(SpreadGradeDetail paramSpreadGradeDetail)
  {
    this.detail = paramSpreadGradeDetail;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    SpreadGradeDetail.setDialogWithClose(detail,new DialogWithClose.Builder(this.detail).setTitle(2131361795).setMessage("" + ((SpreadGradePrivilegeVo) SpreadGradeDetail.getNextGradePrivilegeList(this.detail).get(paramInt)).getPrivilegeContent()).setPositiveButton(2131361800, new NextGradePrivilegeDialogClickListener(this)).create());
    SpreadGradeDetail.getDialogWithClose(detail).show();
  }
}
