/*
 * Positive button listener for the current-grade privilege dialog, keeping a reference to the item
 * click listener that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class GradePrivilegeDialogClickListener
  implements DialogInterface.OnClickListener
{
  final GradePrivilegeItemClickListener listener;

  GradePrivilegeDialogClickListener(GradePrivilegeItemClickListener paramGradePrivilegeItemClickListener)
  {
    this.listener = paramGradePrivilegeItemClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
