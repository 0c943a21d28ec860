/*
 * Touch listener that drags a cell sideways inside TCellLinearLayout after a long press has set
 * isMove. DOWN records the raw x and the view's left edge. MOVE shifts the view by the finger's
 * change in x and scrolls the container when the finger passes an edge threshold. UP calls
 * setDragging with true, settles the cell against the recorded start and clears isMove. All drag
 * state lives in the layout's fields, which CellLongClickListener also writes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.mcd.widget.TCellLinearLayout;

public final class CellTouchListener implements android.view.View.OnTouchListener   
{  
	 
	final TCellLinearLayout layout;
	
    private CellTouchListener(final TCellLinearLayout layout)
	{
		super();
		this.layout = layout;
	}

    // Public entry point; the listener argument is not used
    public CellTouchListener(final TCellLinearLayout layout, final CellDialogClickListener listener)
	{
		this(layout);
	}

 
    public final boolean onTouch(View view, MotionEvent motionevent)  
    {  
        switch(motionevent.getAction())   
        {  
        case MotionEvent.ACTION_DOWN:
           
        	layout.lastX = (int)motionevent.getRawX();  
        	layout.lastPositionX = view.getLeft();  
            break;  
  
        case MotionEvent.ACTION_UP:  
        	TCellLinearLayout.setDragging(layout, true, TCellLinearLayout.getScrollView(layout));  
        	TCellLinearLayout.settleCell(layout, view, layout.lastPositionX);  
            layout.isMove = false;  
            break;  
  
        case MotionEvent.ACTION_MOVE:  
            // Without a long press first, move events leave the cell where it is.
            if(layout.isMove)  
            {  
                int width = layout.MIN_MOVE_DIS;
                int j = (int)motionevent.getRawX() - layout.lastX;  
                int k = view.getLeft() + j;  
                int l = view.getRight() + j;  
                // Clamps at the left edge, e.g. a view at left 10 with a change of -30 would reach
                // -20, so it is pinned at 0 with its right edge at its width.
                if(k < 0)  
                {  
                    k = 0;  
                    l = view.getWidth() + 0;  
                }  
                // lastX is refreshed on each move, so the next change is measured from this event
                // rather than from DOWN.
                layout.lastX = (int)motionevent.getRawX();  
                int bottom = view.getBottom();  
                if(j > 0)  
                {  
                    // Past rightScrollPos, the container scrolls right by MIN_MOVE_DIS and the
                    // cell is laid out that much further right, so it keeps pace with the scroll.
                    if(layout.lastX > layout.rightScrollPos)  
                    {  
                        TCellLinearLayout.getScrollView(layout).smoothScrollBy(width, 0);  
                        TCellLinearLayout.layoutCell(layout, view, k + width, 0, l + width, bottom);  
                    } else  
                    {  
                        TCellLinearLayout.layoutCell(layout, view, k, 0, l, bottom);  
                    }  
                } else  
                    if(TCellLinearLayout.getScrollView(layout).getScrollX() > 0 && layout.lastX < layout.leftScrollPos)  
                    {  
                        // Scrolling left only happens while the container is already scrolled and
                        // the finger is left of leftScrollPos.
                        TCellLinearLayout.getScrollView(layout).smoothScrollBy(-width, 0);  
                        TCellLinearLayout.layoutCell(layout, view, k - width, 0, l - width, bottom);  
                    } else  
                    {  
                        TCellLinearLayout.layoutCell(layout, view, k, 0, l, bottom);  
                    }  
                // Reports the cell's left edge after this layout so the layout can update
                // positions.
                TCellLinearLayout.updateCellPosition(layout, view, view.getLeft());  
            }  
            break;  
        }  
        // Returning false leaves the event to other handlers as well.
        return false;  
    }  
  }
