package cn.cyrenia.vertify.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

/**
 * Click handler for a list row: opens the product detail page with the product id.
 */
public class ShopProductFragmentListAdapter$1 implements View.OnClickListener
{
  final ShopProductFragmentListAdapter adapter;
  final int position;

  ShopProductFragmentListAdapter$1(ShopProductFragmentListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View v)
  {
    Intent it = new Intent(this.adapter.context, BuyProductDetail.class);
    // The product is read from the list at tap time, using the position captured when the row was
    // built.
    it.putExtra("id", ((DynProductReturnVo)this.adapter.itemList.get(this.position)).getId());
    this.adapter.context.startActivity(it);
  }
}
