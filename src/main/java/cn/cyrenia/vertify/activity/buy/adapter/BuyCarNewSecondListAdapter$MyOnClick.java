package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;

import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;

import java.util.ArrayList;

import unnamed.BuyCarSecondListViewHolder;

/**
 * 单个店铺 数量加减操作
 */
class BuyCarNewSecondListAdapter$MyOnClick implements View.OnClickListener {
    /**
     * Handles plus and minus presses for one order line. delta is +1 or -1, and price is the unit
     * price string used for the line total.
     */
    final BuyCarNewSecondListAdapter adapter;
    BuyCarSecondListViewHolder holder;
    int delta;
    int position;
    String price;
    int changeMode;
    ArrayList<ShopCarActivityVo> dataList;
    int groupPosition;

    public BuyCarNewSecondListAdapter$MyOnClick(BuyCarNewSecondListAdapter adapter, BuyCarSecondListViewHolder holder, String price, int delta, int position, ArrayList dataList, int groupPosition) {
        super();
        this.adapter = adapter;
        // changeMode is always CHANGE_NUM, so onClick always applies the change.
        this.changeMode = BuyCarNewSecondListAdapter.CHANGE_NUM;
        this.changeMode = BuyCarNewSecondListAdapter.CHANGE_NUM;
        this.holder = holder;
        this.delta = delta;
        this.position = position;
        this.price = price;
        this.dataList = dataList;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        if(this.changeMode == BuyCarNewSecondListAdapter.CHANGE_NUM) {
            BuyCarNewSecondListAdapter.applyNumberChange(this.adapter, this.holder, this.delta, this.position, this.dataList, this.groupPosition, this.price, true);
        }

    }
}
