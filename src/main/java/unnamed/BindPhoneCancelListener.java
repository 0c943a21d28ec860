/*
 * Negative-button listener for the picture-code dialog that BindPhoneHandler builds; it keeps the
 * handler, and its click callback has an empty body.
 */
package unnamed;

import android.content.DialogInterface;

final class BindPhoneCancelListener implements DialogInterface.OnClickListener {
   final BindPhoneHandler handler;

   BindPhoneCancelListener(BindPhoneHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
