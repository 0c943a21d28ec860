/*
 * Runs a background loop until the gallery reports it is stopped. Each pass sleeps four seconds,
 * then posts message 1 to the gallery's handler, skipping the post while that handler is null.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;

public final class GalleryTextAutoScrollRunnable implements Runnable
{

    final DynMsgGalleryText5010 text;

    public GalleryTextAutoScrollRunnable(DynMsgGalleryText5010 text) {
        this.text = text;
    }

    @Override
	public final void run()
	{
		while (!DynMsgGalleryText5010.isStopped(text))
		{
			try
			{
				Thread.sleep(4000);
				if(DynMsgGalleryText5010.getHandler(text) != null){
					DynMsgGalleryText5010.getHandler(text).sendEmptyMessage(1);
				}
			}
			catch (InterruptedException e)
			{
				// An interrupt only prints a trace, and the loop then checks the stop flag again.
				e.printStackTrace();
			}

		}

	}

}
