/*
 * Receives the outcome callbacks of a Qzone share; all three are empty, so cancel, success and
 * error are ignored, and the stored runnable is never read.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QzoneShareListener implements IUiListener {

    final QzoneShareRunnable3 runnable;

    QzoneShareListener(QzoneShareRunnable3 shareRunnable)
    {
        runnable = shareRunnable;
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onComplete(Object obj)
    {
    }

    @Override
    public final void onError(UiError uierror)
    {
    }
}
