/*
 * A Runnable for a worker thread that sends timed empty messages to the UI handler of a
 * DynGatherProductGalleryText5052 screen. It runs until the screen reports that auto-scrolling has
 * stopped.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;

public final class GatherProductGalleryPollingRunnable
    implements Runnable
{

    public GatherProductGalleryPollingRunnable(DynGatherProductGalleryText5052 dyngatherproductgallerytext5052)
    {
        text = dyngatherproductgallerytext5052;
    }

    public final void run()
    {
        // posts message 3 to the gallery every 4 seconds until it is stopped
        do
        {
            // The stop flag is checked only at the top of each pass, so after stopping there can
            // still be one more 4000 ms sleep and one more message.
            if(DynGatherProductGalleryText5052.isAutoScrollStopped(text))
                break;
            try
            {
                Thread.sleep(4000L);
                // A null handler skips that tick, and the loop keeps going.
                if(DynGatherProductGalleryText5052.getUiHandler(text) != null)
                {
                    DynGatherProductGalleryText5052.getUiHandler(text).sendEmptyMessage(3);
                }
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt only prints the stack trace, and the loop continues, so the stop
                // flag is the only way to end it.
                interruptedexception.printStackTrace();
            }
        } while(true);
    }

    final DynGatherProductGalleryText5052 text;
}
