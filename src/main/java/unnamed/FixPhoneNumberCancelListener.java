/*
 * Cancel button listener for the picture-code dialog on the phone-change screen; its click does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class FixPhoneNumberCancelListener
implements android.content.DialogInterface.OnClickListener
{
final FixPhoneNumberHandler handler;

FixPhoneNumberCancelListener(FixPhoneNumberHandler handler)
{
  this.handler = handler;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which)
{
}
}
