/*
 * Shows a carousel of gallery items inside a RelativeLayout and opens a detail screen when an item
 * is tapped. Construction inflates the layout and sends a getDynamicGallery request for the
 * banner's source id, with SelfBannerHandler as the receiver. Once a SelfViewBannerVo has been
 * stored through setBannerVo, showData runs setData. setData paints the background, picks one of
 * two MZBannerView instances by style, gives it the gallery list and starts it. The nested holder
 * classes bind each page and send taps back through setClick, which uses the tapped item's type to
 * choose an activity.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.free.SelfViewBannerVo;
import cn.cyrenia.mcd.vo.free.selfViewBannerItemVo;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SelfBannerHandler;
import unnamed.SelfBannerHolderCreator;
import unnamed.SelfBannerHolderType2Creator;
import unnamed.SelfBannerPageChangeListener;
import unnamed.SelfBannerPageClickListener;

/**
 * 自定义组件  轮播广告
 *
 */
public class SelfViewBanner extends RelativeLayout implements ISelfView {
    /**
     * Root inflated in init; setData looks up both banner views under it, so init must run first.
     */
    private View convertView;
    Context context;
    /**
     * Null until setBannerVo is called; while null, setData does nothing. The holders and setClick
     * read it without a check.
     */
    SelfViewBannerVo selfViewBannerVo;
    /**
     * Null until setData runs, then points at whichever of the two banner views matches the style.
     */
    MZBannerView mzBannerView;

    private RemoteImageView iv_back;

    /**
     * Request code passed to WebServicePool in getDetail along with the handler.
     */
    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "getDynamicGallery";

    /**
     * Set in setData: false only for style "1", true for every other value, including null.
     */
    private boolean isMeizuMode;
    /**
     * Replaced in setData by the vo's own gallery list, so both refer to the same list.
     */
    private ArrayList<selfViewBannerItemVo> list = new ArrayList<selfViewBannerItemVo>();

    private SelfBannerHandler handler;

    /**
     * Stays null when the constructor gets a null item; the request then carries a null sourceId.
     */
    private String bannerSourceId;

    /**
     * 外界如果需要传值，请调用这个方法
     *
     * @param banner
     * @param selfViewBannerVo
     */
    public static SelfViewBannerVo setBannerVo(SelfViewBanner banner, SelfViewBannerVo selfViewBannerVo) {
        banner.selfViewBannerVo = selfViewBannerVo;
        return selfViewBannerVo;
    }

    /**
     * 加载数据
     */
    public static void showData(SelfViewBanner banner) {
        banner.setData();
    }

    /**
     * bannerSourceId is assigned before init because init immediately builds the request that
     * reads it.
     */
    public SelfViewBanner(Context context, SelfDefineItemVo result) {
        super(context);
        this.context = context;
        if (result != null) {
            this.bannerSourceId = result.getSourceId();
        }
        init();
    }

    @Override
    public void init() {
        // Created before getDetail, since the request needs the handler to deliver its reply.
        handler = new SelfBannerHandler(this, null);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.self_view_banner, null);
        // The inflated root fills this layout in both directions.
        this.addView(convertView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Searching from this finds iv_back inside convertView, because convertView was added just
        // above.
        iv_back = (RemoteImageView) findViewById(R.id.iv_back);

        // Each banner sends one request at construction, before any data has been set.
        getDetail(GETDETAIL_WHAT);
    }


    /**
     * 初始化轮播广告view
     */
    private void initBanner() {
        // Called only from setData, after setPages and start, so the click and page listeners
        // attach to the view already chosen for the current style.
        mzBannerView.setBannerPageClickListener(new SelfBannerPageClickListener(this));
        mzBannerView.addPageChangeLisnter(new SelfBannerPageChangeListener(this));
        // 显示指示器
        mzBannerView.setIndicatorVisible(true);
    }

    /**
     * These three fields are overwritten on every tap and hold the values of the last tapped item.
     */
    private int type;
    private String detailId;

    private String sourceId;

    /**
     * 事件处理
     */
    protected void setClick(int paramInt) {
        // paramInt is the position the holder received in onBind; it indexes the vo's gallery list
        // directly.
        type = selfViewBannerVo.getGalleryList().get(paramInt).getDynamicType();
        detailId = selfViewBannerVo.getGalleryList().get(paramInt).getDynamincId();
        sourceId = selfViewBannerVo.getGalleryList().get(paramInt).getSourceId();

        // Types not listed here open nothing. For example, type 5 with id "A" starts
        // BuyProductDetail with extra "id" = "A".
        switch (type) {
            case 2:
                // Type 2 wraps the id in a DynMsgListReturnVo, which goes into a Bundle under
                // "vo"; that Bundle goes into the intent under "bund".
                Intent intent2 = new Intent(context, DynMsgDetail.class);
                DynMsgListReturnVo result = new DynMsgListReturnVo();
                result.setId(detailId);
                intent2.putExtra("type", 2);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("vo", result);
                intent2.putExtra("bund", bundle2); //跳图文明细
                context.startActivity(intent2);
                break;
            case 5:
                Intent intent5 = new Intent(context, BuyProductDetail.class);
                intent5.putExtra("id", detailId);  //商品id
                context.startActivity(intent5);
                break;
            case 8://专题
                Intent intent8 = new Intent(context, NewShopAct.class);
                intent8.putExtra("groupId", detailId); //图文分组id
                context.startActivity(intent8);
                break;
            case 10:
                Intent intent10 = new Intent(context, DynMsgSubmit3011Act.class);
                // Form screens are opened with jumpType 1 and the item id as formId.
                intent10.putExtra("jumpType", 1);
                intent10.putExtra("formId", detailId);   //表单id
                context.startActivity(intent10);
                break;


            case 12:
                Intent intent12 = new Intent(context, DynPaySourceBase.class);
                intent12.putExtra("sourceId", detailId);   //收款id
                context.startActivity(intent12);
                break;

            case 14:
                Intent intent14 = new Intent(context, HotelDetail.class);
                intent14.putExtra("hotelId", detailId);   //酒店id
                context.startActivity(intent14);
                break;
            case 16:
                Intent intent16 = new Intent(context, LiveServiceDetailHome.class);
                intent16.putExtra("shopId", detailId);
                context.startActivity(intent16);
                break;
            case 17:
                Intent intent17 = new Intent(context, FreeShopDetail.class);
                intent17.putExtra("serviceId", detailId);    //服务id
                context.startActivity(intent17);
                break;


            case 18://服务
                // Types 18 and 19 both send the id as liveServiceSortSourceId but open different
                // activities.
                Intent intent18 = new Intent(context, LiveServiceBase.class);
                intent18.putExtra("liveServiceSortSourceId", detailId); //分类id
                context.startActivity(intent18);
                break;
            case 19://商家
                Intent intent19 = new Intent(context, LiveServiceShopBase.class);
                intent19.putExtra("liveServiceSortSourceId", detailId);
                context.startActivity(intent19);
                break;

            case 20://信息发布
                Intent intent20 = new Intent(context, InfoReleaseDetail.class);
                intent20.putExtra("infoReleaseId", detailId);    // 信息ID
                context.startActivity(intent20);
                break;
        }
    }


    /**
     * 获取这个自定义view对应的数据
     */
    private void getDetail(int what) {
        // The map is converted to JSON by map2Json before it goes into the request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("sourceId", bannerSourceId);
        // what is passed with the handler so the reply can be matched to this request.
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), "http://ws.service.example",
                YYGYContants.BUY_SUBURL_PRODUCT, METHOD_GETDETAIL);
        // doRequest takes the pool itself as its argument.
        pool.doRequest(pool);
    }

    /**
     * 加载数据
     */
    private void setData() {
        // With no vo set, the background, the style and both banner views are left untouched.
        if (selfViewBannerVo != null) {
            //根据背景类型设置背景色或背景图
            if ("1".equals(selfViewBannerVo.getBackgroundType())) {
                FunctionPublic.setBackgroundColor(selfViewBannerVo.getRgb(), iv_back);
            } else if ("2".equals(selfViewBannerVo.getBackgroundType())) {
                iv_back.setImageUrl(selfViewBannerVo.getBackgroundpicUrl());
            }

            //判断当前是Style1还是Style2  默认Style2
            if ("1".equals(selfViewBannerVo.getStyle())) {
                isMeizuMode = false;
            } else {
                isMeizuMode = true;
            }

            list = selfViewBannerVo.getGalleryList();

            if (isMeizuMode) {
                // Only the chosen view is made visible; the other keeps the visibility set in the
                // layout.
                mzBannerView = (MZBannerView) convertView.findViewById(R.id.mzbanner_view);
                mzBannerView.setVisibility(View.VISIBLE);
                mzBannerView.setPages(list, new SelfBannerHolderCreator(this));

            } else {
                mzBannerView = (MZBannerView) convertView.findViewById(R.id.mzbanner_view_2);
                mzBannerView.setVisibility(View.VISIBLE);

                // Both branches pass the same list; only the view and the holder creator differ.
                mzBannerView.setPages(list, new SelfBannerHolderType2Creator(this));
            }

            //开始轮播
            mzBannerView.start();
            //设置轮播时间
            mzBannerView.setDelayedTime(FunctionPublic.str2int(selfViewBannerVo.getPlaySpeed()));
            //初始化轮播监听
            initBanner();
        }

    }


    @Override
    public void onResume() {
        // Does nothing if no data has arrived, since mzBannerView is assigned only in setData.
        if (mzBannerView != null) {
            mzBannerView.start();
        }
    }

    @Override
    public boolean isOnMethod() {
        // Always reports false.
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
        // Like onResume, this does nothing until setData has run.
        if (mzBannerView != null) {
            mzBannerView.pause();
        }
    }

    /**
     * Page holder used by the carousel: it inflates one page, then on each bind loads the image
     * and sets the title and the click target.
     */
    public static class BannerViewHolder
        implements MZViewHolder<selfViewBannerItemVo>
    {
        private ImageView mImageView;
        private TextView tv_title;
        final SelfViewBanner banner;

        public BannerViewHolder(SelfViewBanner paramSelfViewBanner)
        {
            this.banner = paramSelfViewBanner;
        }

        @Override
        public View createView(Context paramContext)
        {
            // Inflated without a parent; the carousel adds the view itself.
            View localView = LayoutInflater.from(paramContext).inflate(R.layout.self_view_banner_content, null);
            this.mImageView = ((ImageView)localView.findViewById(R.id.iv_cover));
            this.tv_title = ((TextView)localView.findViewById(R.id.tv_title));
            return localView;
        }

        @Override
        public void onBind(Context paramContext, int paramInt, selfViewBannerItemVo paramselfViewBannerItemVo)
        {
            // Shows img_loading while loading and on error, and crops the image to fit with
            // corners rounded by 8.
            Picasso.with(this.banner.context).load(paramselfViewBannerItemVo.getPicUrl()).error(R.drawable.img_loading).placeholder(R.drawable.img_loading).fit().centerCrop().transform(new RoundTransform(8)).into(this.mImageView);
            // Each bind sets the indicator on the whole banner, so this overrides the
            // setIndicatorVisible(true) in initBanner: "0" shows the indicator and hides the
            // title, while any other value shows the item name and hides the indicator.
            if ("0".equals(this.banner.selfViewBannerVo.getIsShowTitle()))
            {
                this.banner.mzBannerView.setIndicatorVisible(true);
                this.tv_title.setVisibility(View.GONE);
            }
            else
            {
                this.banner.mzBannerView.setIndicatorVisible(false);
                this.tv_title.setVisibility(View.VISIBLE);
                this.tv_title.setText(paramselfViewBannerItemVo.getName());
            }
            // A new listener is attached on every bind so that it captures the current position.
            this.mImageView.setOnClickListener(new ImageClick(this, paramInt));
        }

        /**
         * Keeps the holder and the bound position so that a tap calls setClick with that position.
         */
        static class ImageClick implements View.OnClickListener
        {
            final BannerViewHolder holder;
            final int position;

            ImageClick(BannerViewHolder paramBannerViewHolder, int paramInt)
            {
                this.holder = paramBannerViewHolder;
                this.position = paramInt;
            }

            @Override
            public void onClick(View paramView)
            {
                holder.banner.setClick(position);
            }
        }
    }

    /**
     * Differs from BannerViewHolder in its layout, its use of RemoteImageView and its image
     * loading, which has no placeholder, crop or rounding.
     */
    public static class BannerViewHolderType2
        implements MZViewHolder<selfViewBannerItemVo>
    {
        private RemoteImageView mImageView;
        private TextView tv_title;
        final SelfViewBanner banner;

        public BannerViewHolderType2(SelfViewBanner paramSelfViewBanner)
        {
            this.banner = paramSelfViewBanner;
        }

        @Override
        public View createView(Context paramContext)
        {
            View localView = LayoutInflater.from(paramContext).inflate(R.layout.self_view_banner_content_type2, null);
            this.mImageView = ((RemoteImageView)localView.findViewById(R.id.iv_cover_type2));
            this.tv_title = ((TextView)localView.findViewById(R.id.tv_title_type2));
            // The cover shows even if the layout hides it.
            this.mImageView.setVisibility(View.VISIBLE);
            return localView;
        }

        @Override
        public void onBind(Context paramContext, int paramInt, selfViewBannerItemVo paramselfViewBannerItemVo)
        {
            // Only an error image is set, so the view keeps its previous content while the new
            // image loads.
            Picasso.with(this.banner.context).load(paramselfViewBannerItemVo.getPicUrl()).error(R.drawable.img_loading).into(this.mImageView);
            // With "0" the title is gone and the indicator shows; any other value shows the item name
            // instead.
            if ("0".equals(this.banner.selfViewBannerVo.getIsShowTitle()))
            {
                this.banner.mzBannerView.setIndicatorVisible(true);
                this.tv_title.setVisibility(View.GONE);
            }
            else
            {
                this.banner.mzBannerView.setIndicatorVisible(false);
                this.tv_title.setVisibility(View.VISIBLE);
                this.tv_title.setText(paramselfViewBannerItemVo.getName());
            }
            // As in BannerViewHolder, a tap goes to setClick with the position bound here.
            this.mImageView.setOnClickListener(new ImageClick(this, paramInt));
        }

        /**
         * Same role as BannerViewHolder.ImageClick, but holds a BannerViewHolderType2.
         */
        static class ImageClick implements View.OnClickListener
        {
            final BannerViewHolderType2 holder;
            final int position;

            ImageClick(BannerViewHolderType2 paramBannerViewHolderType2, int paramInt)
            {
                this.holder = paramBannerViewHolderType2;
                this.position = paramInt;
            }

            @Override
            public void onClick(View paramView)
            {
                holder.banner.setClick(position);
            }
        }
    }
}
