package cn.cyrenia.vertify.activity.appSpread;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.appSpread.SpreadMallBannerVo;

import unnamed.MallBannerViewHolder;

public class SpreadMall$BannerViewHolder$1 implements View.OnClickListener {

    final MallBannerViewHolder holder;
    final SpreadMallBannerVo bannerVo;
    final Context context;

    public SpreadMall$BannerViewHolder$1(MallBannerViewHolder mallBannerViewHolder, SpreadMallBannerVo spreadMallBannerVo, Context context) {
        this.holder = mallBannerViewHolder;
        this.bannerVo = spreadMallBannerVo;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only type "1" (category list) and type "2" (product page) are handled; any other type,
        // including null, does nothing when tapped. Comparing on the literal avoids an exception
        // for a null type.
        if ("1".equals(this.bannerVo.getType())) {
            intent = new Intent(this.context, SpreadProductList.class);
            // For type 1, typeId is passed as the category id. For type 2 it is passed as the
            // product id.
            intent.putExtra("categoryId", this.bannerVo.getTypeId());
            this.context.startActivity(intent);
        } else if ("2".equals(this.bannerVo.getType())) {
            intent = new Intent(this.context, SpreadWebView.class);
            intent.putExtra("title", this.bannerVo.getProductName());
            intent.putExtra("url", this.bannerVo.getProductUrl());
            intent.putExtra("productId", this.bannerVo.getTypeId());
            intent.putExtra("isProduct", "1");
            this.context.startActivity(intent);
        }
    }
}
