/*
 * Shows one container item of a custom-template page as an image and opens a matching screen when
 * it is tapped. The constructor runs init, which sends two web-service requests keyed by the
 * item's dynamicId, sizes the image view, wires the click routing and adds the view. Both requests
 * are given a SelfContainerHandler built around this view, and the static accessors give that
 * handler access to the private fields. The click routing reads detailId, sourceId and name at tap
 * time, so it uses whatever values the setters have stored by then.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.ContainerViewVo;
import cn.cyrenia.mcd.vo.free.ContainerVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.buy.BuyActivityDetailWebView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.SelfContainerHandler;

/**
 * 【自定义模板】 容器组件
 */
public class SelfContainerView extends LinearLayout implements ISelfView {

    private static final int WHAT_INIT = 0;
    private static final int WHAT_GONEXTPAGE = 1;
    private static final int WHAT_LOCATION = 2;
    private static final int WHAT_LOCATION_FAIL = 3;
    /**
     * GET_PIC and GET_DETAIL are the request codes handed to WebServicePool along with the shared
     * handler, one for each of the two calls made in init.
     */
    private static final int GET_PIC = 4;
    private static final int GET_DETAIL = 5;
    Context mContext;
    protected Dialog loadDialog;
    private RelativeLayout.LayoutParams mParams;
    /**
     * tempVo and containVo are only written and read through the static accessors; no other code
     * in this class touches them.
     */
    private ContainerViewVo tempVo;
    private ContainerVo containVo;
    private RemoteImageView mImageView;
    private SelfContainerHandler handler;
    ClientInitInfoHelpler initInfoHelper;

    /**
     * Chosen during init from the bitmap size and exposed through getScaleType.
     */
    private ImageView.ScaleType scaleType;
    private String picPath;

    private boolean isGetLocationSuccess;//是否成功获取定位
    private BroadcastReceiver baiduLocationReceiver;

    /**
     * These three start as null and are filled only through setDetailId, setSourceId and setName;
     * a tap before that sends null extras.
     */
    String detailId;
    String sourceId;
    String name;


    private boolean isTimeFinish = false;

    SelfDefineItemVo mPageItemVo;
    private FreePageVo mPageVo;

    // 供外部Handler读写私有字段
    public static ContainerViewVo setTempVo(SelfContainerView view, ContainerViewVo tempVo) {
        // Each setter stores the value and returns it unchanged, so a caller can assign and use it
        // in one expression.
        view.tempVo = tempVo;
        return tempVo;
    }

    public static ContainerVo setContainVo(SelfContainerView view, ContainerVo containVo) {
        view.containVo = containVo;
        return containVo;
    }

    public static String setPicPath(SelfContainerView view, String picPath) {
        view.picPath = picPath;
        return picPath;
    }

    public static void applyContainerImg(SelfContainerView view, ImageView.ScaleType type) {
        // Lets code outside the class trigger the private setContainerImg.
        view.setContainerImg(type);
    }

    public static String setDetailId(SelfContainerView view, String detailId) {
        view.detailId = detailId;
        return detailId;
    }

    public static String setSourceId(SelfContainerView view, String sourceId) {
        view.sourceId = sourceId;
        return sourceId;
    }

    public static String setName(SelfContainerView view, String name) {
        view.name = name;
        return name;
    }

    public static RemoteImageView getImageView(SelfContainerView view) {
        return view.mImageView;
    }

    public static ContainerViewVo getTempVo(SelfContainerView view) {
        return view.tempVo;
    }

    public static ImageView.ScaleType getScaleType(SelfContainerView view) {
        return view.scaleType;
    }

    public static ContainerVo getContainVo(SelfContainerView view) {
        return view.containVo;
    }

    public SelfContainerView(Context context, SelfDefineItemVo mPageItemVo, FreePageVo mPageVo) {
        // Both vo arguments are dereferenced in init, which runs from here, so neither may be
        // null.
        super(context);
        this.mPageItemVo = mPageItemVo;
        this.mPageVo = mPageVo;
        this.mContext = context;
        init();
    }

    @Override
    public void init() {
        initInfoHelper = new ClientInitInfoHelpler(mContext, "YOUR_APP_ID");
        // The handler is created before either request is sent, because both requests are given
        // it.
        handler = new SelfContainerHandler(SelfContainerView.this, null);


        // The picture request goes out before mImageView exists; the view is built further down in
        // this same call.
        getPic(GET_PIC);

        // Scales the item's design width to pixels and truncates; a sys_w of 200 with a scaleUnite
        // of 1.5 gives 300. It is used only when this is not the client's nPageId page.
        int containerWidth = (int) (mPageItemVo.getSys_w() * YYGYContants.scaleUnite);


        mImageView = new RemoteImageView(mContext);
        //默认拉伸填充
        scaleType = ImageView.ScaleType.FIT_XY;
        // On the client's nPageId page the image is sized from picPath's bitmap dimensions and
        // centred; on any other page it takes containerWidth and the full parent height.
        if (Main.clientBaseVo.getnPageId().equals(mPageVo.getSys_pageID())) {
            int[] widthHeight = FunctionPublic.getBmpWidhtHeight(picPath);
            // The comparisons are strict. An image exactly as wide or as tall as the screen, or one
            // whose size is not known (the picture has not come yet), matches none of the first
            // four branches and falls through to MATCH_PARENT in both directions.
            if (widthHeight[0] > 0 && widthHeight[0] < YYGYContants.screenWidth && widthHeight[1] < YYGYContants.screenHeight) {
                // Smaller than the screen in both directions: shown at its own size.
                mParams = new RelativeLayout.LayoutParams(widthHeight[0], widthHeight[1]);
            } else if (widthHeight[0] > YYGYContants.screenWidth && widthHeight[1] < YYGYContants.screenHeight) {
                // Wider than the screen: the width becomes the screen width and the height keeps
                // the aspect ratio, so a 1440x600 image on a 1080-wide screen gets 600/1440*1080 =
                // 450.
                int disHeight = (int) (((float) widthHeight[1] / widthHeight[0]) * YYGYContants.screenWidth);
                mParams = new RelativeLayout.LayoutParams(YYGYContants.screenWidth, disHeight);
            } else if (widthHeight[0] < YYGYContants.screenWidth && widthHeight[1] > YYGYContants.screenHeight) {
                // Taller than the screen: the width is scaled by screenHeight/height, so 600x2400
                // on a 1920-high screen gets 480, while the height fills the parent.
                int disWidth = (int) (((float) widthHeight[0] / widthHeight[1]) * YYGYContants.screenHeight);
                mParams = new RelativeLayout.LayoutParams(disWidth, LayoutParams.MATCH_PARENT);
            } else if (widthHeight[0] > YYGYContants.screenWidth && widthHeight[1] > YYGYContants.screenHeight) {
                // Larger in both directions: the params keep the full bitmap size and FIT_CENTER
                // keeps the picture's aspect ratio inside the view.
                scaleType = ImageView.ScaleType.FIT_CENTER;
                mParams = new RelativeLayout.LayoutParams(widthHeight[0], widthHeight[1]);
            } else {
                mParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            mParams = new RelativeLayout.LayoutParams(containerWidth, LayoutParams.MATCH_PARENT);
        }

        // Sent for the same dynamicId as the picture request, using a different service method and
        // request code.
        getDetail(GET_DETAIL);
        //根据组件类型跳转到对应页面
        mImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Types 3, 4, 6, 7 and 9, and any id not matched below, such as 14 or 15, leave
                // the tap without effect.
                new ClientPersionInfo(mContext);
                // Only the activity type 1 passes the item's own dynamicId; every other routed
                // type passes detailId.
                if (mPageItemVo.getTypeId() == 1) {//活动
                    Intent intent = new Intent(mContext, BuyActivityDetailWebView.class);
                    intent.putExtra("dynamicId", mPageItemVo.getDynamicId());
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 2) {//动网资讯
                    Intent intent = new Intent(mContext, DynMsgDetail.class);
                    // DynMsgDetail receives a new DynMsgListReturnVo that carries only the id,
                    // wrapped in a Bundle under "bund".
                    DynMsgListReturnVo tempVo = new DynMsgListReturnVo();
                    tempVo.setId(detailId);
                    intent.putExtra("type", 2);
                    Bundle tempBundle = new Bundle();
                    tempBundle.putSerializable("vo", tempVo);
                    intent.putExtra("bund", tempBundle);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 3 || mPageItemVo.getTypeId() == 4) {
                    //不跳转
                } else if (mPageItemVo.getTypeId() == 5) {//商品详情
                    Intent intent = new Intent(mContext, BuyProductDetail.class);
                    intent.putExtra("id", detailId);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 6 || mPageItemVo.getTypeId() == 7) {
                    //不跳转
                } else if (mPageItemVo.getTypeId() == 8) {//商家--进入动网门店列表
                    Intent intent = new Intent(mContext, NewShopAct.class);
                    intent.putExtra("groupId", detailId);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 9) {
                    //不跳转
                } else if (mPageItemVo.getTypeId() == 10) {//表单详情
                    Intent intent = new Intent(mContext, DynMsgSubmit3011Act.class);
                    intent.putExtra("jumpType", 1);
                    intent.putExtra("formId", detailId);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 11) {//贴吧
                    Intent intent = new Intent(mContext, TMain.class);
                    intent.putExtra("tiebaId", detailId);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 12) {//资讯专题
                    Intent intent = new Intent(mContext, DynPaySourceBase.class);
                    intent.putExtra("sourceId", detailId);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 13) {//新资讯分类
                    // Type 13 is the only branch that also passes sourceId and name, which, like
                    // detailId, are filled only through their setters.
                    Intent intent = new Intent(mContext, InfoSubCategorySourceList.class);
                    intent.putExtra("categoryAppSub", detailId);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("title", name);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 17) {//微预订商品
                    Intent intent = new Intent(mContext, FreeShopDetail.class);
                    intent.putExtra("serviceId", detailId);
                    mContext.startActivity(intent);
                } else if (mPageItemVo.getTypeId() == 16) {//微预订商家
                    Intent intent = new Intent(mContext, LiveServiceDetailHome.class);
                    intent.putExtra("shopId", detailId);
                    mContext.startActivity(intent);
                }
            }
        });
        // No picture is set here, so the view stays empty until setContainerImg runs.
        addView(mImageView, mParams);

    }

    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("dynamicId", mPageItemVo.getDynamicId());
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), "http://ws.service.example",
                YYGYContants.BUY_SUBURL_PRODUCT, "getActiveIdWithDynamicId");
        pool.doRequest(pool);
    }

    /**
     * Sends the same JSON body of appId and dynamicId as getDetail; the two differ only in the
     * service method name and the request code.
     */
    private void getPic(int what) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("dynamicId", mPageItemVo.getDynamicId());
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), "http://ws.service.example",
                YYGYContants.BUY_SUBURL_PRODUCT, "getContainerInfo");
        pool.doRequest(pool);
    }

    /**
     * 设置容器背景图片
     */
    private void setContainerImg(ImageView.ScaleType scaleType) {

        // The null check comes first, so a missing path falls through to the default drawable
        // instead of throwing.
        if (picPath != null && (picPath.startsWith("http://") || picPath.startsWith("https://"))) {
            mImageView.setImageUrl(picPath);

            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        } else {
            mImageView.setImageResource(R.drawable.free_list_defind);
        }
    }


    /**
     * The three lifecycle callbacks do nothing, so the requests started in init are not cancelled
     * by them.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isOnMethod() {
        return true;
    }


    /**
     * 得到自定义的progressDialog
     *
     * @param res 提示文字资源
     * @return
     */
    protected Dialog createLoadingDialog(int res) {

        // Returns the dialog without showing it and without storing it in loadDialog.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.pop_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.popload_ll1);// 加载布局
        final TextView tipText = (TextView) v.findViewById(R.id.popload_tv);// 提示文字

        // res is a string resource id, so setText looks up the text instead of printing the
        // number.
        tipText.setText(res);// 设置加载信息
        Dialog loadingDialog = new Dialog(mContext, R.style.MyDialog);// 创建自定义样式dialog
        // Only the popload_ll1 layout, not the whole inflated view, becomes the dialog content,
        // sized to fill the dialog.
        loadingDialog.setContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));// 设置布局

        return loadingDialog;
    }

    /**
     * 标记类型：只用来区分 SelfContainerHandler 的构造方法，从不实例化
     */
    public static final class HandlerTag {
        private HandlerTag() {
        }
    }
}
