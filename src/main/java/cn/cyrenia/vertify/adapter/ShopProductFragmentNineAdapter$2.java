package cn.cyrenia.vertify.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

/**
 * Opens the detail page for the right product of a row; the product is fixed when the row is
 * bound.
 */
class ShopProductFragmentNineAdapter$2
  implements View.OnClickListener
{
  final ShopProductFragmentNineAdapter adapter;
  final DynProductReturnVo item;

  ShopProductFragmentNineAdapter$2(ShopProductFragmentNineAdapter adapter, DynProductReturnVo item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, BuyProductDetail.class);
    // Same "id" extra as the left cell so both cells open the detail screen the same way.
    intent.putExtra("id", item.getId());
    this.adapter.context.startActivity(intent);
  }
}
