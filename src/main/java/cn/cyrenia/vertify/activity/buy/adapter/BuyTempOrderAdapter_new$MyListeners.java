package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.buy.BuyTempShopMsgVo;
import cn.cyrenia.vertify.activity.buy.BuyBaseParam;
import cn.cyrenia.vertify.activity.buy.BuyUsefulCoupon;

/**
 * Opens the coupon chooser for one activity item and, before returning, caches each shop's remark
 * and pay flag so they survive the round trip.
 */
class BuyTempOrderAdapter_new$MyListeners implements View.OnClickListener
    {
        final BuyTempOrderAdapter_new adapter;
        private int childPosition;
        private int groupPosition;

        public BuyTempOrderAdapter_new$MyListeners(BuyTempOrderAdapter_new adapter, int childIndex, int gourpIndex)
        {
            super();
            this.adapter = adapter;
            childPosition = childIndex;
            groupPosition=gourpIndex;
        }

        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(adapter.context, BuyUsefulCoupon.class);
            // The extras identify the activity and its total price; groupPosition and
            // childPosition let the result be mapped back to the right item.
            intent.putExtra("isPlantActive", adapter.itemList.get(groupPosition).getActiveItem().get(childPosition).getType());
            intent.putExtra("activeId", adapter.itemList.get(groupPosition).getActiveItem().get(childPosition).getActivityId());
            intent.putExtra("price", adapter.itemList.get(groupPosition).getActiveItem().get(childPosition).getTotalPrice());//订单总价
            intent.putExtra("groupPosition", groupPosition);
            intent.putExtra("childPosition", childPosition);
            adapter.temp.startActivityForResult(intent, BuyBaseParam.REQUEST_CODE_GET_COUPONID);
            // If the cache is not exactly one entry per shop, entries for all shops are appended;
            // a partly filled cache grows past itemList.size() instead of being replaced.
            if(HQCHApplication.tempMsgVos.size()!=adapter.itemList.size()){
                for (int i = 0; i < adapter.itemList.size(); i++) {
                    BuyTempShopMsgVo buyTempShopMsgVo = new BuyTempShopMsgVo();
                    if (adapter.itemList.get(i).getRemark() != null) {
                        buyTempShopMsgVo.setRemark(adapter.itemList.get(i).getRemark());
                        // The stored pay type is the shop's online-pay support flag, not the
                        // user's current selection.
                        buyTempShopMsgVo.setPayType(adapter.itemList.get(i).getIsPayInline());
                    } else {
                        buyTempShopMsgVo.setRemark("");
                        buyTempShopMsgVo.setPayType(adapter.itemList.get(i).getIsPayInline());
                    }
                    HQCHApplication.tempMsgVos.add(buyTempShopMsgVo);
                }
            }else {
                // With a matching cache only this group is refreshed, and only when it has a
                // remark; a null remark leaves the old cached value.
                if (adapter.itemList.get(groupPosition).getRemark() != null) {
                    HQCHApplication.tempMsgVos.get(groupPosition).setRemark(adapter.itemList.get(groupPosition).getRemark());
                    HQCHApplication.tempMsgVos.get(groupPosition).setPayType(adapter.itemList.get(groupPosition).getIsPayInline());
                }

            }
        }

    }
