/*
 * Opens the product list for a tapped mall category. The tapped position indexes the screen's item
 * list, so list order must match the adapter's positions. That entry's category id and class name
 * are passed to SpreadProductList as the "categoryId" and "categoryName" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.appSpread.SpreadMallCategoryVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadMallCategory;
import cn.cyrenia.vertify.activity.appSpread.SpreadProductList;

public final class MallCategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SpreadMallCategory category;

  public MallCategoryItemClickListener(SpreadMallCategory paramSpreadMallCategory)
  {
    this.category = paramSpreadMallCategory;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.category, SpreadProductList.class);
    localIntent.putExtra("categoryId", ((SpreadMallCategoryVo)SpreadMallCategory.getItemList(this.category).get(paramInt)).getCategoryId());
    localIntent.putExtra("categoryName", ((SpreadMallCategoryVo)SpreadMallCategory.getItemList(this.category).get(paramInt)).getClassName());
    this.category.startActivity(localIntent);
  }
}
