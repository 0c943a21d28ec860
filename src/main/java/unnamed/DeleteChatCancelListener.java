/*
 * Dialog click handler with an empty body; MsgItemRightClickListener attaches it to the positive
 * button of the delete dialog, so that button triggers no action here.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteChatCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final MsgItemRightClickListener listener;

    DeleteChatCancelListener(MsgItemRightClickListener listener)
    {
    	super();
    	this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
