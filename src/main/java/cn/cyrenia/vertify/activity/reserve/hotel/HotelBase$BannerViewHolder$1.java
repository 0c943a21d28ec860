package cn.cyrenia.vertify.activity.reserve.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.YYGYImageLoader;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

/**
 * 用于加载图片的ViewHolder
 */
class BannerViewHolder implements MZViewHolder<HotelInfoVo> {
    private ImageView mImageView;

    /**
     * The holder keeps the one ImageView from createView, and onBind always uses that view.
     */
    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_banner, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);//加载图片
        return view;
    }

    @Override
    public void onBind(Context context, int position, final HotelInfoVo hotelInfo) {
        // 数据绑定
        if (StringUtil.isNotNull(hotelInfo.getImgUrl())) {
            // 下载显示场景图片
            YYGYImageLoader.getInstance().displayImage(hotelInfo.getImgUrl(), mImageView);
        }
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner target depends on getDynamicType: "2" is a dynamic message, "5" a
                // purchase item, "10" a form and "14" a hotel. Any other value makes the tap do
                // nothing. Each target takes getDynamicId under its own extra key.
                if ("2".equals(hotelInfo.getDynamicType())) {// 动态
                    Intent intent = new Intent(context, DynMsgDetail.class);
                    DynMsgListReturnVo vo = new DynMsgListReturnVo();
                    vo.setId(hotelInfo.getDynamicId());
                    // DynMsgDetail gets a vo that carries only the id, wrapped in a Bundle under
                    // "bund".
                    intent.putExtra("type", 2);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("vo", vo);
                    intent.putExtra("bund", bundle);
                    context.startActivity(intent);

                } else if ("5".equals(hotelInfo.getDynamicType())) {
                    // 采购横版
                    Intent intent = new Intent(context, BuyProductDetail.class);
                    intent.putExtra("id", hotelInfo.getDynamicId());
                    context.startActivity(intent);
                } else if ("10".equals(hotelInfo.getDynamicType())) {// 表单
                    Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                    intent.putExtra("jumpType", 1);
                    intent.putExtra("formId", hotelInfo.getDynamicId());
                    context.startActivity(intent);
                } else if ("14".equals(hotelInfo.getDynamicType())) {
                    Intent intent = new Intent(context, HotelDetail.class);
                    intent.putExtra("hotelId", hotelInfo.getDynamicId());
                    context.startActivity(intent);
                }
            }
        });
    }
}
