/*
 * Animates a DragImageView outward on a background thread. Each loop pass widens the stored bounds
 * by fixed steps and clamps them to the view's minimum and maximum edges. It then hands the bounds
 * to the host activity's UI thread through DragImageUpdateRunnable. setBounds sets the starting
 * edges before the task runs; if it is never called, all four start at zero.
 */
package unnamed;

import android.os.AsyncTask;

import cn.cyrenia.mcd.widget.DragImageView;

public final class DragAnimationTask extends AsyncTask<Void, Integer, Void> {
	final DragImageView dragView;
	private int progress;
	private float ratio;
	private float stepX, stepY;
	private float stepSize = 8;
	
	private int limit, total;
	
	private int left, top, right, bottom;
	
	public DragAnimationTask(DragImageView dragImageView, int iLimit,
			int srcProgress, int tTotal) {
		
		dragView = dragImageView;
		limit = iLimit;
		progress = srcProgress;
		total = tTotal;
		// ratio scales the vertical step to the horizontal one: with total 400 and progress 200,
		// ratio is 2, so stepY is 16 while stepX is 8.
		ratio = (float)total/progress;
		stepX = stepSize;
		stepY = ratio * stepSize; 
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		DragImageView.getHostActivity(dragView).runOnUiThread(new DragImageUpdateRunnable(this, values));
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// Grow the bounds step by step, clamped to the view's limits
		while(progress <= limit){
			left -= stepX;
			top -= stepY;
			right += stepX;
			bottom += stepY;

			// progress grows by the full horizontal growth, 16 per pass, so a start of 200 and a
			// limit of 300 give 7 passes before progress reaches 312.
			progress += stepX * 2;
			
			left = Math.max(left, DragImageView.getMinLeft(dragView));
			top = Math.max(top, DragImageView.getMinTop(dragView));
			right = Math.min(right, DragImageView.getMaxRight(dragView));
			bottom = Math.min(bottom, DragImageView.getMaxBottom(dragView));
			
			onProgressUpdate(left, top, right, bottom); 
			
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public void setBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		
	}
}
