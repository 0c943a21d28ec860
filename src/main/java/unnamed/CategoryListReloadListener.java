/*
 * Retry callback that InfoSubCategoryHandler installs after a failed code-1 reply; it runs the
 * same steps as the other category retry callbacks.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

final class CategoryListReloadListener implements IReloadDataProgress {
   final InfoSubCategoryHandler handler;

   CategoryListReloadListener(InfoSubCategoryHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void reloadData() {
      InfoSubCategorySourceList.getLoad(this.handler.source).show(2131361836, true, true, "255");
      // The reset comes before the reload so the reload starts from page 1 rather than any later
      // page already reached.
      InfoSubCategorySourceList.resetCurrentPage(this.handler.source, 1);
      InfoSubCategorySourceList.reloadDetail(this.handler.source, 1);
   }
}
