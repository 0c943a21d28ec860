package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

/**
 * Shared click handler for child rows. It reads positions back from the view tag, so tags must
 * stay in "group,child" or "group,child,product" form.
 */
class BuyCarNewAdapter$3
  implements View.OnClickListener
{
  final BuyCarNewAdapter adapter;

  BuyCarNewAdapter$3(BuyCarNewAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.shop_activity_buy_list_item_num:
    {
      String viewTag = String.valueOf(view.getTag());
      // A tag without a comma is ignored, so untagged views do nothing.
      if (viewTag.contains(","))
      {
        String[] idStr = viewTag.split(",");
        int groupPosition = Integer.parseInt(idStr[0]);
        int activeIndex = Integer.parseInt(idStr[1]);
        // Activity type string "1" opens the web detail page. Otherwise activityType 3 opens the
        // coupon list for the shop, and anything else opens the activity's product list.
        if ("1".equals(BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getType()))
        {
          Intent intent = new Intent(BuyCarNewAdapter.getContext(this.adapter), BuyActivityDetailWebView.class);
          intent.putExtra("activityId", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityId());
          intent.putExtra("activityType", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityType() + "");
          intent.putExtra("activityTitle", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActiveTitle());
          BuyCarNewAdapter.getContext(this.adapter).startActivity(intent);
        } else if (BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityType() == 3) {
            String shopId = BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getShopId();
            Intent intent = new Intent(BuyCarNewAdapter.getContext(this.adapter), BuyDiscountActivity.class);
            intent.putExtra("groupId", shopId);
            intent.putExtra("justCoupon", "1");
            BuyCarNewAdapter.getContext(this.adapter).startActivity(intent);
          } else {
            Intent intent = new Intent(BuyCarNewAdapter.getContext(this.adapter), BuyDisCountProductList.class);
            intent.putExtra("activeId", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityId());
            intent.putExtra("activeType", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getActivityType() + "");
            intent.putExtra("isPlantActive", "2");
            BuyCarNewAdapter.getContext(this.adapter).startActivity(intent);
          }

      }
      break;
    }
    case R.id.shop_buy_product_list_item_bottom_layout:
    {
      String viewTag = String.valueOf(view.getTag());
      if (viewTag.contains(","))
      {
        String[] idStr = viewTag.split(",");
        int groupPosition = Integer.parseInt(idStr[0]);
        int activeIndex = Integer.parseInt(idStr[1]);
        int productIndex = Integer.parseInt(idStr[2]);
        // The intent is built with the application's main activity but started from BuyCarNew.
        Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
        intent.putExtra("id", BuyCarNewAdapter.getData(this.adapter).get(groupPosition).getActiveItem().get(activeIndex).getOrderItem().get(productIndex).getProductId());
        BuyCarNewAdapter.getActivity(this.adapter).startActivity(intent);
      }
      break;
    }
    }
  }
}
