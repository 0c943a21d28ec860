/*
 * Handler that, for any message, sets a pull-to-refresh layout's state to 5 and calls
 * finishRefresh. The message's contents are not examined.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;

public final class ResetHandler extends Handler
{
 
	final PullToRefreshLayoutforAutoMoreSwipe layout;
	public ResetHandler(final PullToRefreshLayoutforAutoMoreSwipe layout)
	{
		super();
		this.layout = layout;
	}

	public final void handleMessage(Message message)
	{
		PullToRefreshLayoutforAutoMoreSwipe.setState(layout, 5);
		PullToRefreshLayoutforAutoMoreSwipe.finishRefresh(layout);
	}
    
}
