package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.appSpread.SpreadUnActMemberList$2;

/**
 * Dialog button listener with an empty onClick; tapping does nothing beyond the dialog's own
 * handling.
 */
public final class UnActMemberDialogClickListener
    implements DialogInterface.OnClickListener
{

	final SpreadUnActMemberList$2 owner;
    public UnActMemberDialogClickListener(SpreadUnActMemberList$2 spreadunactmemberlist$2)
    {
    	owner = spreadunactmemberlist$2;
        super();
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

}
