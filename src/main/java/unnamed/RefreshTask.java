/*
 * AsyncTask that slides a pull-to-refresh layout's pullDownY up to its refresh height and then
 * refreshes. The background loop adds MOVE_SPEED and sleeps each pass, publishing progress so the
 * UI thread can update the state and layout. When it finishes, the UI thread sets state 2, calls
 * the refresh listener if one is set, and calls finishRefresh.
 */
package unnamed;

import android.os.AsyncTask;

import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;

public final class RefreshTask extends AsyncTask<Integer, Float, String>
{	
	final PullToRefreshLayoutforAutoMoreSwipe layout;
	
	private RefreshTask(final PullToRefreshLayoutforAutoMoreSwipe layout)
	{
		super();
		this.layout = layout;
	}

	// Public entry point; the handler argument is not used
	public RefreshTask(final PullToRefreshLayoutforAutoMoreSwipe layout, final PullBackHandler handler)
	{
		this(layout);
	}

	protected final String doInBackground(Integer[] refreshHeight)
	{
		
		return slideToThreshold(refreshHeight);
		
	}

	protected final void onPostExecute(String string)
	{
		PullToRefreshLayoutforAutoMoreSwipe.setState(layout, 2);
		if(PullToRefreshLayoutforAutoMoreSwipe.getOnRefreshListener(layout) != null)
			PullToRefreshLayoutforAutoMoreSwipe.getOnRefreshListener(layout).onRefresh(layout);
		PullToRefreshLayoutforAutoMoreSwipe.finishRefresh(layout);
	}

	protected final void onProgressUpdate(Float[] progressY)
	{
			
		// Once the pull exceeds the refresh height, the state becomes 1.
		if(layout.pullDownY > PullToRefreshLayoutforAutoMoreSwipe.getRefreshHeight(layout))
			PullToRefreshLayoutforAutoMoreSwipe.setState(layout, 1); 
	
		layout.requestLayout();
	}
	private String slideToThreshold(Integer[] ints)
	{
		// With MOVE_SPEED 8 and refresh height 100, thirteen passes take pullDownY from 0 to 104.
		// The loop stops at the first value at or above the height.
		while(layout.pullDownY < 1.0F * (float)PullToRefreshLayoutforAutoMoreSwipe.getRefreshHeight(layout))
		{
			
			layout.pullDownY += layout.MOVE_SPEED;
			publishProgress(new Float[] {
				Float.valueOf(layout.pullDownY)
			});
			try
			{
				// execute must be given at least one Integer, the pause between passes in
				// milliseconds.
				Thread.sleep(((Integer)ints[0]).intValue());
			}
			catch( InterruptedException interruptedexception)
			{
				interruptedexception.printStackTrace();
			}
		}
		return null;
	}
}
