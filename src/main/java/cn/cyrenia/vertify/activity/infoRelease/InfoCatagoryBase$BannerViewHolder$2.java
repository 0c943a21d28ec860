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
 * 轮播图第二项的点击跳转
 *
 */
public class InfoCatagoryBase$BannerViewHolder$2 implements View.OnClickListener {

    final InfoCatagoryBaseBannerViewHolder holder;
    final InfoListBaseVo item;
    final Context context;

    public InfoCatagoryBase$BannerViewHolder$2(InfoCatagoryBaseBannerViewHolder holder, InfoListBaseVo item, Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }

    public void onClick(View v) {
        // The id is null when an odd banner count left this slot empty, so the click does nothing.
        if (item.getDynamicId2() != null) {
            // Uses the second-slot type; the type table matches the first slot, and other types do
            // nothing.
            if ("2".equals(item.getDynamicType2())) {
                Intent intent = new Intent(context, DynMsgDetail.class);
                DynMsgListReturnVo vo = new DynMsgListReturnVo();
                vo.setId(item.getDynamicId2());
                intent.putExtra("type", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vo", vo);
                intent.putExtra("bund", bundle);
                context.startActivity(intent);
            } else if ("5".equals(item.getDynamicType2())) {
                Intent intent = new Intent(context, BuyProductDetail.class);
                intent.putExtra("id", item.getDynamicId2());
                context.startActivity(intent);
            } else if ("10".equals(item.getDynamicType2())) {
                Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                intent.putExtra("jumpType", 1);
                intent.putExtra("formId", item.getDynamicId2());
                context.startActivity(intent);
            } else if ("13".equals(item.getDynamicType2())) {
                Intent intent = new Intent(context, InfoReleaseDetail.class);
                intent.putExtra("infoReleaseId", item.getDynamicId2());
                context.startActivity(intent);
            }
        }

    }
}
