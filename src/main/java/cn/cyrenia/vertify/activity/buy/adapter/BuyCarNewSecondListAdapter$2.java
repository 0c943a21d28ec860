package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;

/**
 * Tick toggle for one order line. It flips isSelect in datas, reprices the selection and redraws
 * the list.
 */
class BuyCarNewSecondListAdapter$2 implements View.OnClickListener {
    final BuyCarNewSecondListAdapter adapter;
    final int groupPosition;
    final int childPosition;

    BuyCarNewSecondListAdapter$2(BuyCarNewSecondListAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        if(!((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(this.groupPosition)).getOrderItem().get(this.childPosition)).isSelect()) {
            this.adapter.iv_sell.setImageResource(2130837514);
            this.adapter.iv_sell.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
            ((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(this.groupPosition)).getOrderItem().get(this.childPosition)).setSelect(true);
            BuyCarNewSecondListAdapter.getAct(this.adapter).selShopTotalPrice(this.adapter.datas);
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.iv_sell.setImageResource(2130837513);
            ((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(this.groupPosition)).getOrderItem().get(this.childPosition)).setSelect(false);
            BuyCarNewSecondListAdapter.getAct(this.adapter).selShopTotalPrice(this.adapter.datas);
            this.adapter.notifyDataSetChanged();
        }

        // 活动下商品全部选中时，店铺标记为选中
        boolean allSelected = true;
        for(int i = 0; i < ((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().size(); ++i) {
            int selectedCount = 0;

            for(int k = 0; k < ((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(i)).getOrderItem().size(); ++k) {
                if(((ShopCarOrderVo)((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(i)).getOrderItem().get(k)).isSelect()) {
                    ++selectedCount;
                }
            }

            // An activity with no lines gives 0 == 0 here, so it counts as fully selected.
            if(selectedCount != ((ShopCarActivityVo)((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).getActiveItem().get(i)).getOrderItem().size()) {
                allSelected = false;
            }
        }

        ((ShopItemVo)this.adapter.datas.get(this.adapter.shopPosition)).setSelected(allSelected);
        if(!allSelected) {
            this.adapter.adapter.isSelChild = true;
        }
        this.adapter.adapter.refreshData(this.adapter.datas);

    }
}
