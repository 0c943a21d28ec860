/*
 * Button listener for RefundApplyHandler's status-change dialog. Pressing it finishes that
 * handler's activity, whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 弹出dialog时对应的listener
 *
 */
class RefundDialogFinishListener implements DialogInterface.OnClickListener {
    final RefundApplyHandler handler;

    RefundDialogFinishListener(RefundApplyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
