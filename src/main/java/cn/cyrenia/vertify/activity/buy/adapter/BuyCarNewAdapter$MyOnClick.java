package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;

import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;

import java.util.ArrayList;

import unnamed.BuyCarNewActivityViewHolder;

/**
 * Click handler for the +1 and -1 buttons. delta is the step passed to changeNnm.
 */
class BuyCarNewAdapter$MyOnClick
  implements View.OnClickListener
{
  final BuyCarNewAdapter adapter;
  int delta;
  int childIndex;
  int productIndex;
  String price;
  ArrayList<ShopCarActivityVo> activeItems;
  int groupIndex;
  BuyCarNewActivityViewHolder holder;
  int mode;

  public BuyCarNewAdapter$MyOnClick(BuyCarNewAdapter adapter, BuyCarNewActivityViewHolder holder, String price2, int delta, int childIndex,ArrayList activeItems,int groupIndex,int productIndex)
  {
    this.adapter = adapter;
    this.mode = BuyCarNewAdapter.CHANGE_NUM;
    this.mode = BuyCarNewAdapter.CHANGE_NUM;
    this.holder = holder;
    this.delta = delta;
    this.childIndex = childIndex;
    this.price = price2;
    this.activeItems = activeItems;
    this.groupIndex = groupIndex;
    this.productIndex = productIndex;
  }

  @Override
  public void onClick(View v)
  {
    // mode is always CHANGE_NUM as constructed, unless that static value is changed between
    // construction and click.
    if (this.mode == BuyCarNewAdapter.CHANGE_NUM)
    {
      this.adapter.changeNnm(this.holder, this.delta,this.childIndex,activeItems,groupIndex,price,true,productIndex);
    }
  }
}
