package cn.cyrenia.vertify.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

/**
 * Click handler for a card: opens the product detail page with the product id.
 */
public class ShopProductFragmentCardAdapter$1 implements View.OnClickListener
{
  final ShopProductFragmentCardAdapter adapter;
  final int position;

  ShopProductFragmentCardAdapter$1(ShopProductFragmentCardAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View v)
  {
    Intent it = new Intent(this.adapter.context, BuyProductDetail.class);
    // The item is read from the list when the card is tapped, not when the row was built.
    it.putExtra("id", ((DynProductReturnVo)this.adapter.itemList.get(this.position)).getId());
    this.adapter.context.startActivity(it);
  }
}
