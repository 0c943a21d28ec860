/*
 * Dialog click listener that forwards a choice to TCellLinearLayout. Item 0 calls
 * handleDialogAction with 0 and 1, and item 1 calls handleDialogOption with 2. Any other index,
 * including button codes, does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.widget.TCellLinearLayout;

public final class CellDialogClickListener implements android.content.DialogInterface.OnClickListener
{  
	
	final TCellLinearLayout layout;
	
    public CellDialogClickListener(final TCellLinearLayout layout)
	{
		super();
		this.layout = layout;
	}


		public final void onClick(DialogInterface dialoginterface, int i)
	    {
	        switch(i)
	        {
	        case 0: // '\0'
	        	TCellLinearLayout.handleDialogAction(layout, 0, 1);
	            break;
	
	        case 1: // '\001'
	        	TCellLinearLayout.handleDialogOption(layout, 2);
	            break;
	        }
	    }
		  

}
