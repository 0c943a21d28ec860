package cn.cyrenia.vertify.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

/**
 * Opens the detail page for the left product of a row; the product is fixed when the row is bound.
 */
public class ShopProductFragmentNineAdapter$1
  implements View.OnClickListener
{
  final ShopProductFragmentNineAdapter adapter;
  final DynProductReturnVo item;

  ShopProductFragmentNineAdapter$1(ShopProductFragmentNineAdapter adapter, DynProductReturnVo item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, BuyProductDetail.class);
    // Passes the product id under "id", the key the detail screen receives.
    intent.putExtra("id", item.getId());
    this.adapter.context.startActivity(intent);
  }
}
