/*
 * Opens a dialog for a tapped current-grade privilege. The tapped position indexes the list
 * GradeDetailHandler copied from the detail, so list order and adapter positions must stay
 * aligned. Prepending "" makes a null content show as the text "null". The title and button text
 * come from fixed resource ids.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.appSpread.SpreadGradePrivilegeVo;
import cn.cyrenia.mcd.widget.DialogWithClose;
import cn.cyrenia.vertify.activity.appSpread.SpreadGradeDetail;

public final class GradePrivilegeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SpreadGradeDetail detail;

  public GradePrivilegeItemClickListener(SpreadGradeDetail paramSpreadGradeDetail)
  {
    this.detail = paramSpreadGradeDetail;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    SpreadGradeDetail.setDialogWithClose(detail,new DialogWithClose.Builder(this.detail).setTitle(2131361795).setMessage("" + ((SpreadGradePrivilegeVo) SpreadGradeDetail.getCurrentGradePrivilegeList(this.detail).get(paramInt)).getPrivilegeContent()).setPositiveButton(2131361800, new GradePrivilegeDialogClickListener(this)).create());
    SpreadGradeDetail.getDialogWithClose(detail).show();
  }
}
