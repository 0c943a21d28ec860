package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

class BuyCarNewSecondListAdapter$3 implements View.OnClickListener {
     final BuyCarNewSecondListAdapter adapter;

     BuyCarNewSecondListAdapter$3(BuyCarNewSecondListAdapter adapter) {
          this.adapter = adapter;
     }

     @Override
     public void onClick(View view) {
          // Product rows and group action labels share this listener. Each case reads the position
          // from the view's tag, where getView put it.
          switch(view.getId()) {
               case 2131099760:
                    String tag = String.valueOf(view.getTag());
                    // Only the "group,child" tag from a product row is acted on. Any other tag is
                    // ignored.
                    if(tag.contains(",")) {
                         String[] parts = tag.split(",");
                         int groupPosition = Integer.parseInt(parts[0]);
                         int childPosition = Integer.parseInt(parts[1]);
                         Intent detailIntent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
                         detailIntent.putExtra("id", ((ShopCarOrderVo)((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(groupPosition)).getOrderItem().get(childPosition)).getProductId());
                         BuyCarNewSecondListAdapter.getAct(this.adapter).startActivity(detailIntent);
                    }
                    break;
               case 2131102862:
                    int position = Integer.parseInt(String.valueOf(view.getTag()));
                    Intent intent;
                    // Type "1" opens the activity's web detail page. Otherwise, activity type 3
                    // opens the coupon list for the shop, and anything else opens the product list
                    // for the activity.
                    if("1".equals(((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getType())) {
                         intent = new Intent(this.adapter.mContext, BuyActivityDetailWebView.class);
                         intent.putExtra("activityId", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityId());
                         intent.putExtra("activityType", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityType() + "");
                         intent.putExtra("activityTitle", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActiveTitle());
                         this.adapter.mContext.startActivity(intent);
                    } else if(((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityType() == 3) {
                         String shopId = ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getShopId();
                         intent = new Intent(this.adapter.mContext, BuyDiscountActivity.class);
                         intent.putExtra("groupId", shopId);
                         // "1" here is passed as a string, so the screen receiving it has to read
                         // it as a string extra.
                         intent.putExtra("justCoupon", "1");
                         this.adapter.mContext.startActivity(intent);
                    } else {
                         intent = new Intent(this.adapter.mContext, BuyDisCountProductList.class);
                         intent.putExtra("activeId", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityId());
                         intent.putExtra("activeType", ((ShopCarActivityVo)BuyCarNewSecondListAdapter.getData(this.adapter).get(position)).getActivityType() + "");
                         intent.putExtra("isPlantActive", "2");
                         this.adapter.mContext.startActivity(intent);
                    }
                    break;
               default:
                    return;
          }

     }
}
