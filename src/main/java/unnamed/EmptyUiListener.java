/*
 * Implements Tencent IUiListener with cancel, error and complete callbacks that all do nothing, so
 * any result reported to it is ignored.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class EmptyUiListener implements IUiListener {
   final QzoneShareRunnable2 owner;

   EmptyUiListener(QzoneShareRunnable2 owner) {
      this.owner = owner;
   }

   final public void onCancel() {

   }

   final public void onError(UiError uiError) {
   }

   final public void onComplete(Object object) {

   }
}
