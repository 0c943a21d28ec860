/*
 * QQ UI result listener held by a QzoneShareRunnable; its cancel, complete and error callbacks all
 * have empty bodies.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqAuthUiListener implements IUiListener {
   final QzoneShareRunnable handler;

   QqAuthUiListener(QzoneShareRunnable handler) {
      this.handler = handler;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onComplete(Object obj) {
   }

   @Override
   public final void onError(UiError uiError) {
   }
}
