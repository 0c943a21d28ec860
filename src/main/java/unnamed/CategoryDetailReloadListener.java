/*
 * Retry callback that InfoSubCategoryHandler installs after a failed code-2 reply: it shows the
 * loader again, resets the current page to 1 and reloads the details.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

final class CategoryDetailReloadListener implements IReloadDataProgress {
   final InfoSubCategoryHandler handler;

   CategoryDetailReloadListener(InfoSubCategoryHandler handler) {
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
