/*
 * Dialog button listener that does nothing when clicked; it only holds the object passed in as its
 * owner.
 */
package unnamed;

import android.content.DialogInterface;


public final class UnActMemberDialogClickListener
    implements DialogInterface.OnClickListener
{

	final Object owner;
    public UnActMemberDialogClickListener(Object spreadunactmemberlist$2)
    {
    	owner = spreadunactmemberlist$2;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

}
