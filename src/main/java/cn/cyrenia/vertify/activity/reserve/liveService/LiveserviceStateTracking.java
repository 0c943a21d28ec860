/*
 * Shows the tracking page for one service order, looked up by the "orderId" string passed in the
 * launching intent. onCreate binds the views, creates a LiveserviceStateTrackingHandler bound to
 * this activity and sends one traceOrderState request through WebServicePool. The static accessors
 * take the activity as an explicit owner, so outside code such as the handler can store the reply
 * in stateTrackInfo, itemList and count. updateView then fills the header from stateTrackInfo and
 * shows the status steps from itemList. stateTrackInfo must be set before updateView runs, because
 * setData reads it without a null check.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveserviceStateTrackingInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.StatusListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveserviceStateTrackAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveserviceStateTrackingHandler;

/**
 * 生活服务的状态追踪
 */
public class LiveserviceStateTracking extends BaseAct implements View.OnClickListener {

    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "traceOrderState";


    private String orderId;

    private  LiveserviceStateTrackingInfoVo stateTrackInfo;

    private LoadDataProgress load;
    private PullDownListView listview;
    private Handler handler;
    private Dialog loadDialog;
    private RelativeLayout rel_topMenu;
    private TextView tv_status;//订单状态
    private TextView tv_ShopName;//商家名称
    private TextView tv_ServiceName;//服务名称
    private Button btn_next;//跳转到店详情
    private Button btn_back;//返回按钮
    private TextView tv_Regular;//规格
    private TextView tv_Time;//预约时候

    private TextView tv_Price;//服务价格

    private RemoteImageView img_logo; //服务logo图片
    private TextView tv_Contact; //联系人
    private TextView tv_Location; //地址
    private TextView tv_TimeShow; //上门时间

    private TextView tv_free;//是否是免费服务

    private LinearLayout ll_location;


    /**
     * Created once and never replaced, because the adapter keeps this same list; setItemList
     * changes its contents in place.
     */
    private ArrayList<StatusListVo> itemList = new ArrayList<StatusListVo>();
    private LiveserviceStateTrackAdapter adapter;
    private int currPage = 1;
    private String count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveservice_state_tracking);
        orderId=getIntent().getStringExtra("orderId");
        initWidget();
    }
    private void initWidget() {
        img_logo = (RemoteImageView)findViewById(R.id.state_img_logo);
        btn_next = (Button)findViewById(R.id.state_btn_next);
        btn_back=(Button)findViewById(R.id.state_btn_back);
        load = (LoadDataProgress)findViewById(R.id.state_loadDataProgress);
        listview = (PullDownListView)findViewById(R.id.state_listview);
        loadDialog = this.createLoadingDialog(R.string.checkCode_gettting);
        tv_ShopName = (TextView)findViewById(R.id.state_tv_ShopName);
        tv_status = (TextView)findViewById(R.id.state_tv_Status);
        tv_ServiceName = (TextView)findViewById(R.id.state_tv_ServiceName);
        tv_Regular = (TextView)findViewById(R.id.state_tv_Regular);
        tv_Time = (TextView)findViewById(R.id.state_tv_Time);
        tv_Price = (TextView)findViewById(R.id.state_tv_Price);
        tv_Contact = (TextView)findViewById(R.id.state_tv_Contact);
        tv_Location = (TextView)findViewById(R.id.state_tv_Location);
        tv_TimeShow = (TextView)findViewById(R.id.state_tv_Time_Show);
        rel_topMenu = (RelativeLayout)findViewById(R.id.state_rel_topMenu);
        tv_free=(TextView)findViewById(R.id.state_tv_free);
        ll_location = (LinearLayout)findViewById(R.id.state_ll_location);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);//设置标题背景色
        FunctionPublic.setTextColor(tv_status,HQCHApplication.PERSIONCENTER_TOP_COLOR);//设置状态为当前顶部栏的颜色

        // The handler has to exist before getData runs, since the request object is built with it.
        handler=new LiveserviceStateTrackingHandler(this, null);
        getData(1);

        btn_next.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }
    //请求接口的数据
    private void getData ( int page) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "APP_ID_PLACEHOLDER");
        maps.put("memberId", getInfo().getUserId());
        maps.put("orderId",orderId);
        // The page argument goes to WebServicePool as its first parameter; the order lookup itself
        // depends only on appId, memberId and orderId.
        WebServicePool wsPool = new WebServicePool(page, handler,"json", map2Json(maps), "http://ws.service.example", YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
        wsPool.doRequest(wsPool);
    }

    //设置数据
    private void setData() {
        tv_ShopName.setText(stateTrackInfo.getShopName());
        img_logo.setImageUrl(stateTrackInfo.getServicePicUrl());
        // Status is compared through toString, so any type whose text is one of -1, 0, 1, 2, 3 or
        // 4 maps to a label: -1 is unpaid, 0 is paid and awaiting confirmation, 1 is awaiting
        // service, 2 is in service, 3 is done and 4 is cancelled. Any other value leaves the label
        // as it was.
        if(("-1").equals(stateTrackInfo.getStatus().toString())){
            tv_status.setText("提交(未付款)");
        }else if(("0").equals(stateTrackInfo.getStatus().toString())){
            tv_status.setText("已支付待确认");
        }else if(("1").equals(stateTrackInfo.getStatus().toString())){
            tv_status.setText("待服务");
        }else if(("2").equals(stateTrackInfo.getStatus().toString())){
            tv_status.setText("服务中");
        }else if(("3").equals(stateTrackInfo.getStatus().toString())){
            tv_status.setText("已完成");
        }else if(("4").equals(stateTrackInfo.getStatus().toString())){
            tv_status.setText("已取消");
        }
        tv_ServiceName.setText(stateTrackInfo.getServiceName());
        tv_Regular.setText("规格详情："+stateTrackInfo.getRegular());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // The first ten characters must follow yyyy-MM-dd; only this date part is parsed, so
            // the weekday can be worked out.
            date = sdf.parse(stateTrackInfo.getServiceTime().substring(0, 10));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For a value shaped "yyyy-MM-dd HH:mm", this shows the date, the weekday in brackets, two
        // spaces, then everything after index 10, which here is " HH:mm" with its leading space.
        // The service time needs at least ten characters for these substrings.
        tv_Time.setText("预约时间："+stateTrackInfo.getServiceTime().substring(0,10)+"("+ DateUtil.getWeekOfDate(date)+")  "+stateTrackInfo.getServiceTime().substring(10,stateTrackInfo.getServiceTime().length()));
        tv_Price.setText(YYGYContants.moneyFlag+stateTrackInfo.getTotalPrice());
        // Name and phone are joined with no separator between them.
        tv_Contact.setText(stateTrackInfo.getContactPerson()+stateTrackInfo.getContactPhone());
        tv_Location.setText(stateTrackInfo.getAddress());
        tv_TimeShow.setText(stateTrackInfo.getServiceTime());

        // Only a serviceManner of "1" shows the address row; every other value hides it.
        if("1".equals(stateTrackInfo.getServiceManner().toString())){
            ll_location.setVisibility(View.VISIBLE);

        }else{
            ll_location.setVisibility(View.GONE);

        }

        //处理是否有免费服务的字段
        if (("1").equals(stateTrackInfo.getIsFree())) {
            tv_free.setVisibility(View.VISIBLE);
            GradientDrawable bgLowTopStatus = (GradientDrawable) tv_free.getBackground();
            bgLowTopStatus.setStroke(1, FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
            FunctionPublic.setTextColor(tv_free, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        }else {
            tv_free.setVisibility(View.GONE);
        }

        //设置状态跟踪页面内容
        if(adapter==null){
            adapter = new LiveserviceStateTrackAdapter(LiveserviceStateTracking.this,itemList);
            listview.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }


    }


    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state_btn_back:
                finish();
                break;

            case R.id.state_btn_next:
                // A tap before the reply has arrived does nothing, so no detail page opens without
                // a shopId.
                if (stateTrackInfo == null) {
                    break;
                }
                Intent intent=new Intent(this, LiveServiceDetailHome.class);
                intent.putExtra("shopId",stateTrackInfo.getShopId());
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    // 供handler和重新加载监听调用
    public static PullDownListView getListview(LiveserviceStateTracking owner) {
        return owner.listview;
    }

    public static LoadDataProgress getLoad(LiveserviceStateTracking owner) {
        return owner.load;
    }

    public static String getCount(LiveserviceStateTracking owner) {
        return owner.count;
    }

    public static void setCount(LiveserviceStateTracking owner, String count) {
        owner.count = count;
    }

    public static LiveserviceStateTrackingInfoVo getStateTrackInfo(LiveserviceStateTracking owner) {
        return owner.stateTrackInfo;
    }

    public static void setStateTrackInfo(LiveserviceStateTracking owner, LiveserviceStateTrackingInfoVo info) {
        owner.stateTrackInfo = info;
    }

    /** adapter持有itemList，这里在原列表上替换内容 */
    public static void setItemList(LiveserviceStateTracking owner, ArrayList<StatusListVo> list) {
        owner.itemList.clear();
        if (list != null) {
            owner.itemList.addAll(list);
        }
    }

    public static ArrayList<StatusListVo> getItemList(LiveserviceStateTracking owner) {
        return owner.itemList;
    }

    /**
     * Call this only after setStateTrackInfo, because setData dereferences the stored info.
     */
    public static void updateView(LiveserviceStateTracking owner) {
        owner.setData();
    }

    /**
     * Sends the same request again, with what passed on as the page argument.
     */
    public static void reloadData(LiveserviceStateTracking owner, int what) {
        owner.getData(what);
    }
}
