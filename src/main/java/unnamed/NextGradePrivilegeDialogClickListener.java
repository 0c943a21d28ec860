/*
 * Positive button listener for the next-grade privilege dialog, keeping a reference to the item
 * click listener that built that dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NextGradePrivilegeDialogClickListener
  implements DialogInterface.OnClickListener
{
  final NextGradePrivilegeItemClickListener listener;

  NextGradePrivilegeDialogClickListener(NextGradePrivilegeItemClickListener paramNextGradePrivilegeItemClickListener)
  {
    this.listener = paramNextGradePrivilegeItemClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
