package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

/**
 * Click listener for a pay video dialog button that does nothing.
 */
public final class DismissVideoClickListener implements DialogInterface.OnClickListener
{
    /**
     * Held only so that this listener has the same shape as the pay listener.
     */
    final DynPaySourceVideoDetail detail;

    public DismissVideoClickListener(DynPaySourceVideoDetail detail)
    {
        this.detail = detail;
    }

    /**
     * Leaves the dialog to close by itself and takes no other action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
