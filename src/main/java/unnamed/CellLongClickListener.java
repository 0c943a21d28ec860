/*
 * Long press begins dragging a cell. setDragging gets false and the layout's scroll view, the
 * device vibrates for 100 ms, and isMove is set so CellTouchListener starts moving the cell. It
 * also shows the background image of the view's tag, which must be a TPicCellInfo.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.TCellLinearLayout;
import cn.cyrenia.vertify.activity.tieba.TPicCellInfo;

public final class CellLongClickListener implements View.OnLongClickListener {
  	
  	final TCellLinearLayout layout;
  	
    public CellLongClickListener(final TCellLinearLayout layout)
	{
		super();
		this.layout = layout;
	}


  		public final boolean onLongClick(View view)
  	    {
	  		TCellLinearLayout.setDragging(layout, false, TCellLinearLayout.getScrollView(layout));  
	  		layout.mVibrator.vibrate(100L);
			layout.isMove = true;
			((TPicCellInfo)view.getTag()).getImgbg().setVisibility(View.VISIBLE);
			
	        return true;  
  	    }
  	}
