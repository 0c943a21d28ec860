package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;

import java.util.ArrayList;

import unnamed.BuyCarNewActivityViewHolder;

/**
 * Toggles a single product, then marks the shop selected only if every product in all of its
 * activities is now selected.
 */
class BuyCarNewAdapter$MyONClickListener
  implements View.OnClickListener
{
  final BuyCarNewAdapter adapter;
  BuyCarNewActivityViewHolder holder;
  private ArrayList<ShopItemVo> data;
  private int groupIndex;
  private int childIndex;
  private int productIndex;

  public BuyCarNewAdapter$MyONClickListener(BuyCarNewAdapter adapter, BuyCarNewActivityViewHolder holder, ArrayList datas, int groupIndex, int childIndex, int productIndex)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.data = datas;
    this.groupIndex = groupIndex;
    this.childIndex = childIndex;
    this.productIndex = productIndex;
  }

  @Override
  public void onClick(View view) {
    // Reads through the list captured at bind time, which is the adapter's own data list.
    if (!(((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).isSelect()))//如果没选中
    {
      holder.footerIcon.setImageResource(R.drawable.sel);
      holder.footerIcon.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
      ((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).setSelect(true);
      BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(data);
      this.adapter.notifyDataSetChanged();
    }else if (((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).isSelect())//如果选中了商品
    {
      holder.footerIcon.setImageResource(R.drawable.no_sel);
      ((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(this.childIndex)).getOrderItem().get(this.productIndex)).setSelect(false);
      BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(data);
      this.adapter.notifyDataSetChanged();
    }

    int activeOrder = 0;
    for (int i = 0; i < this.data.get(this.groupIndex).getActiveItem().size(); i++)
    {
      for (int j = 0; j < this.data.get(this.groupIndex).getActiveItem().get(i).getOrderItem().size(); j++)
      {
        if (((ShopCarOrderVo)((ShopCarActivityVo)this.data.get(this.groupIndex).getActiveItem().get(i)).getOrderItem().get(j)).isSelect())
        {
          activeOrder++;
        }
      }

    }

    int size = 0;
    for (int i = 0; i < BuyCarNewAdapter.getData(this.adapter).get(this.groupIndex).getActiveItem().size(); i++)
    {
      size += BuyCarNewAdapter.getData(this.adapter).get(this.groupIndex).getActiveItem().get(i).getOrderItem().size();
    }

    // Equality means every product is selected, including the case of a shop with no products (0
    // == 0).
    if (activeOrder == size) {
      this.data.get(this.groupIndex).setSelected(true);
      this.adapter.notifyDataSetChanged();
    }else{
      this.data.get(this.groupIndex).setSelected(false);
      // Setting isSelChild stops getGroupView from clearing the remaining selected products when
      // it redraws the now-unselected shop.
      this.adapter.isSelChild = true;
      this.adapter.notifyDataSetChanged();
    }
  }
}
