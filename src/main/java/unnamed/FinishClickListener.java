/*
 * Dialog click listener that finishes the Main activity whatever button or item index is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.ckj10800619.Main;

public final class FinishClickListener implements android.content.DialogInterface.OnClickListener
{  
	final Main activity;
	
    public FinishClickListener(final Main activity)
	{
		super();
		this.activity = activity;
	}


	public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }
}
