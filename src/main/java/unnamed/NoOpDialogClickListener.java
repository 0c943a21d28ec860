/*
 * Dialog button listener with an empty body, used as the negative button of the delete-comment
 * dialog, so pressing it runs no code.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener
{
	final ReplyItemClickListener parent;
	
	NoOpDialogClickListener(ReplyItemClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
