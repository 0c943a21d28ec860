package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;

/**
 * Toggles a whole shop: every product in every activity follows the shop's new state, the total is
 * recomputed, and the select-all icon is resynced.
 */
public class BuyCarNewAdapter$1
  implements View.OnClickListener
{
  final BuyCarNewAdapter adapter;
  final int position;

  BuyCarNewAdapter$1(BuyCarNewAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (!BuyCarNewAdapter.getData(this.adapter).get(this.position).isSelected())//选中
    {
      for (int j = 0; j < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().size(); j++)
      {
        for (int k = 0; k < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().size(); k++)
        {
          BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().get(k).setSelect(true);
        }
      }
      // The products must be set before selShopTotalPrice, which totals the selected products.
      BuyCarNewAdapter.getData(this.adapter).get(this.position).setSelected(true);
      BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(BuyCarNewAdapter.getData(this.adapter));
      // iv_sell is whichever group icon was drawn last. notifyDataSetChanged below redraws the
      // correct icon anyway.
      this.adapter.iv_sell.setImageResource(2130837514);
      this.adapter.iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
      this.adapter.isSelect = true;
      this.adapter.notifyDataSetChanged();
    }else{
      for (int j = 0; j < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().size(); j++)
      {
        for (int k = 0; k < BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().size(); k++)
        {
          BuyCarNewAdapter.getData(this.adapter).get(this.position).getActiveItem().get(j).getOrderItem().get(k).setSelect(false);
        }
      }
      BuyCarNewAdapter.getData(this.adapter).get(this.position).setSelected(false);
      BuyCarNewAdapter.getActivity(this.adapter).selShopTotalPrice(BuyCarNewAdapter.getData(this.adapter));
      this.adapter.isSelect = false;
      this.adapter.notifyDataSetChanged();
    }
    int num = 0;
    for (int i = 0; i < BuyCarNewAdapter.getData(this.adapter).size(); i++)
    {
      if (BuyCarNewAdapter.getData(this.adapter).get(i).isSelected())
      {
        num++;
      }
    }

    // The select-all icon turns on only when every shop is selected.
    if (num == BuyCarNewAdapter.getData(this.adapter).size())
    {
      (BuyCarNewAdapter.getActivity(this.adapter)).iv_Sel_buycar.setImageResource(2130837514);
      (BuyCarNewAdapter.getActivity(this.adapter)).iv_Sel_buycar.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
    }else{
      (BuyCarNewAdapter.getActivity(this.adapter)).iv_Sel_buycar.setImageResource(2130837513);
    }
  }
}
