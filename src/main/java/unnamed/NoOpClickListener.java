/*
 * Dialog button listener with an empty body, attached by FriendItemLongClickListener to its
 * confirmation dialog's positive button.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
  final FriendItemLongClickListener outerListener;
  
  NoOpClickListener(FriendItemLongClickListener listener) {
    this.outerListener = listener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
