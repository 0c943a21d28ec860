/*
 * Retries the category request after SpreadMallCategoryHandler showed an error: the loading view
 * returns to its progress state, then requestDetail is called on the activity reached through that
 * handler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadMallCategory;

final class SpreadMallCategoryReloadListener implements IReloadDataProgress
{
  SpreadMallCategoryReloadListener(SpreadMallCategoryHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void reloadData()
  {
    SpreadMallCategory.getLoad(handler.activity).show(2131361836, true, true, "255");
    SpreadMallCategory.requestDetail(handler.activity, 1);
  }

  final SpreadMallCategoryHandler handler;
}
