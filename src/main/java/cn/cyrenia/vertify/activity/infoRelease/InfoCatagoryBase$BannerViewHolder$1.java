package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

import unnamed.InfoCatagoryBaseBannerViewHolder;

/**
 * 轮播图第一项的点击跳转
 *
 */
public class InfoCatagoryBase$BannerViewHolder$1 implements View.OnClickListener {

    final InfoCatagoryBaseBannerViewHolder holder;
    final InfoListBaseVo item;
    final Context context;

    public InfoCatagoryBase$BannerViewHolder$1(InfoCatagoryBaseBannerViewHolder holder, InfoListBaseVo item, Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }

    public void onClick(View v) {
        // Same type table as the headline clicks: "2" message detail, "5" product, "10" form, "13"
        // info detail; any other type does nothing.
        if ("2".equals(item.getDynamicType())) {
            Intent intent = new Intent(context, DynMsgDetail.class);
            DynMsgListReturnVo vo = new DynMsgListReturnVo();
            vo.setId(item.getDynamicId());
            intent.putExtra("type", 2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("vo", vo);
            intent.putExtra("bund", bundle);
            // Started from the given context; if that context is not an activity, Android needs a
            // new-task flag.
            context.startActivity(intent);
        } else if ("5".equals(item.getDynamicType())) {
            Intent intent = new Intent(context, BuyProductDetail.class);
            intent.putExtra("id", item.getDynamicId());
            context.startActivity(intent);
        } else if ("10".equals(item.getDynamicType())) {
            Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
            intent.putExtra("jumpType", 1);
            intent.putExtra("formId", item.getDynamicId());
            context.startActivity(intent);
        } else if ("13".equals(item.getDynamicType())) {
            Intent intent = new Intent(context, InfoReleaseDetail.class);
            intent.putExtra("infoReleaseId", item.getDynamicId());
            context.startActivity(intent);
        }
    }
}
