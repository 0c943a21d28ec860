package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;

/**
 * Opens the preferential-type menu for one shop with the types that shop offers.
 */
class BuyCarNewAdapter$2
  implements View.OnClickListener
{
  final BuyCarNewAdapter adapter;
  final int group;

  BuyCarNewAdapter$2(BuyCarNewAdapter adapter, int group)
  {
    this.adapter = adapter;
    this.group = group;
  }

  @Override
  public void onClick(View view)
  {
    BuyCarNewAdapter.getActivity(this.adapter).showSelActPopMenu(this.group, BuyCarNewAdapter.getData(this.adapter).get(this.group).getPreferentialTypes());
  }
}
