package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;

/**
 * Opens the product page in SpreadWebView using the adapter's context, which must be able to start
 * an activity.
 */
class SpreadProductListAdapter$myCellClick implements View.OnClickListener {
    final SpreadProductListAdapter adapter;
    private SpreadProductVo product;

    public SpreadProductListAdapter$myCellClick(SpreadProductListAdapter adapter, SpreadProductVo paramSpreadProductVo) {
        this.adapter = adapter;
        this.product = paramSpreadProductVo;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.adapter.context, SpreadWebView.class);
        localIntent.putExtra("title", this.product.getProductName());
        localIntent.putExtra("url", this.product.getProductUrl());
        localIntent.putExtra("productId", this.product.getProductId());
        // Passed as the string "1", not a boolean, so the receiving screen must read it as a
        // string.
        localIntent.putExtra("isProduct", "1");
        this.adapter.context.startActivity(localIntent);
    }
}
