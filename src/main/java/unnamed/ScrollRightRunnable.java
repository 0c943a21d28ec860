/*
 * Runnable that calls fullScroll with direction 66 on the scroll view of a TCellLinearLayout.
 */
package unnamed;

import cn.cyrenia.mcd.widget.TCellLinearLayout;

public final class ScrollRightRunnable
implements Runnable

{
	final TCellLinearLayout layout;
	
	public ScrollRightRunnable(final TCellLinearLayout layout)
	{
		super();
		this.layout = layout;
	}


	public final void run()
	{
		TCellLinearLayout.getScrollView(layout).fullScroll(66);
	}
}
