package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

/**
 * Click listener for a text detail dialog button that does nothing.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener
{
    /**
     * Held only so that this listener has the same shape as the dialog's other listener.
     */
    final DynPaySourceTxtDetail detail;

    public DismissClickListener(DynPaySourceTxtDetail detail)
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
