/*
 * Lets the user cancel a live-service order whose id comes from the intent. On start it requests
 * the order detail. Through the static accessors, the response is stored with setOrderVo and shown
 * by refreshData, which calls setData. The user picks one of four fixed refund reasons from a
 * lazily built popup and enters a contact name and phone. Submitting checks these fields in turn
 * and sends a cancel request. Both requests use the same handler and differ only in their request
 * codes, 1 and 2.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderDetailVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.LiveServiceCancelHandler;

/**
 * 取消订单
 *
 */
public class LiveServiceCancelOrder extends BaseAct implements View.OnClickListener {

    private EditText ed_Contacts, ed_Telephone;
    private TextView tv_Number, tv_OrderNumber, tv_Price, tv_Time, tv_Specifications, tv_State, cancel_why, tv_ShopName, tv_refundMoney;
    private RemoteImageView img_Logo;
    private Button btn_back;
    private TextView tv_free, tv_submit;
    private RelativeLayout rootview, rel_topMenu, rel_submit;
    private ImageView img_reason;
    private LoadDataProgress load;
    private LiveServiceOrderDetailVo orderVo;
    private LinearLayout ll_refundPrice;

    /**
     * Request code for the detail call; it differs from CANCEL_WHAT, so the two responses reach
     * the one handler with different what values.
     */
    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "getServiceOrderDetail";

    private final int CANCEL_WHAT = 2;
    private final String METHOD_CANCEL = "cancelLiveServiceOrder";

    /**
     * Order id taken from the intent and sent with both the detail request and the cancel request.
     */
    private String orderId;
    /**
     * Built on the first showPopupWindow call and reused afterwards.
     */
    private PopupWindow mPopWindow;
    private View free_view;
    private Handler handler;
    private Dialog loadDialog;

    private TextView tv_Rreson1, tv_Reson2, tv_Reson3, tv_Reson4, tv_sure;
    private LinearLayout ll_close;
    /**
     * Null until a reason is chosen, then one of four fixed strings; submit is blocked while it is
     * empty.
     */
    private String refundReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.vertify_acty_lifeservice_cancelorder);
        orderId = this.getIntent().getStringExtra("orderId");
        initWidget();
    }

    private void initWidget() {
        ed_Contacts = (EditText) findViewById(R.id.cancelOrder_Contacts);   //联系人
        ed_Telephone = (EditText) findViewById(R.id.cancelOrder_Telephone); //联系电话
        tv_Number = (TextView) findViewById(R.id.cancelOrder_Number);
        tv_OrderNumber = (TextView) findViewById(R.id.cancelOrder_OrderNumber);  //订单编号
        tv_Price = (TextView) findViewById(R.id.cancelOrder_Price);              //服务产品价格
        tv_Time = (TextView) findViewById(R.id.cancelOrder_Time);                //预约时间
        tv_Specifications = (TextView) findViewById(R.id.cancelOrder_Specifications);//服务规格详细
        img_Logo = (RemoteImageView) findViewById(R.id.cancelOrder_Logo);         //产品logo
        tv_State = (TextView) findViewById(R.id.cancelOrder_State);              //服务状态
        cancel_why = (TextView) findViewById(R.id.cancelOrder_why);              //取消原因
        rootview = (RelativeLayout) findViewById(R.id.cancelOrder_rootview);     //最底层view
        tv_ShopName = (TextView) findViewById(R.id.cancelOrder_ShopName);        //服务商店铺名称
        img_reason = (ImageView) findViewById(R.id.cancelOrder_reason);          //三角形选择
        rel_submit = (RelativeLayout) findViewById(R.id.cancelOrder_submit);     //取消订单按钮底层
        tv_free = (TextView) findViewById(R.id.cancelOrder_free);                //是否免费
        loadDialog = createLoadingDialog(R.string.loading);
        // One handler receives the responses of both the detail request and the cancel request.
        handler = new LiveServiceCancelHandler(this);
        rel_topMenu = (RelativeLayout) findViewById(R.id.cancelOrder_topMenu);  //顶部title颜色设置
        tv_refundMoney = (TextView) findViewById(R.id.cancelOrder_refundMoney); //退款金额
        tv_submit = (TextView) findViewById(R.id.cancelOrder_submit_text);      //取消订单按钮
        btn_back = (Button) findViewById(R.id.cancelOrder_back);
        ll_refundPrice = (LinearLayout) findViewById(R.id.cancelOrder_ll_price);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_submit);
        FunctionPublic.setTextColor(tv_State, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        load = (LoadDataProgress) findViewById(R.id.liveservice_cancelloadProgress);
        // Only requests the detail here; the views are filled later through refreshData.
        getDetail(GETDETAIL_WHAT);
        tv_submit.setOnClickListener(this);
        cancel_why.setOnClickListener(this);
        img_reason.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    /**
     * 网络请求方法
     */
    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", this.getInfo().getUserId());
        map.put("orderId", orderId);
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.liveservice.example",
                YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    private void cancelOrder(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", this.getInfo().getUserId());
        map.put("orderId", orderId);
        // Contact name and phone are trimmed exactly as the submit checks trim them, so the values
        // sent are the values that were validated.
        map.put("refundReason", refundReason);
        map.put("contactPerson", ed_Contacts.getText().toString().trim());
        map.put("contactPhone", ed_Telephone.getText().toString().trim());
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.liveservice.example",
                YYGYContants.LIVESERVICE_BASE, METHOD_CANCEL);
        pool.doRequest(pool);
    }

    private void setData() {
        // With no order loaded, no fields are filled, but the free tag and refund row visibility
        // below is still set.
        if (orderVo != null) {
            img_Logo.setImageUrl(orderVo.getServicePicUrl());
            // Quantity is shown with an "x" prefix, for example 2 becomes "x2".
            tv_Number.setText("x" + orderVo.getReserverNum());
            tv_OrderNumber.setText("" + orderVo.getOrderNum());
            tv_Price.setText(YYGYContants.moneyFlag + orderVo.getTotalPrice());
            tv_ShopName.setText("" + orderVo.getShopName());
            tv_Specifications.setText("规格详情：" + orderVo.getRegular());
            // The refund line shows the total price both as the amount and as the maximum
            // refundable.
            tv_refundMoney.setText(YYGYContants.moneyFlag + orderVo.getTotalPrice() + "(最多可退" + YYGYContants.moneyFlag + orderVo.getTotalPrice() + ")");
            // Maps status codes to labels from -1 (unpaid) to 4 (cancelled); any other code leaves
            // the label unchanged.
            if ("-1".equals(orderVo.getStatus())) {
                tv_State.setText("未付款");
            } else if ("0".equals(orderVo.getStatus())) {
                tv_State.setText("已付款");
            } else if ("1".equals(orderVo.getStatus())) {
                tv_State.setText("待服务");
            } else if ("2".equals(orderVo.getStatus())) {
                tv_State.setText("服务中");
            } else if ("3".equals(orderVo.getStatus())) {
                tv_State.setText("已完成");
            } else if ("4".equals(orderVo.getStatus())) {
                tv_State.setText("已取消");
            }
            // Assumes serviceTime starts with a yyyy-MM-dd date. The first ten characters are
            // parsed for the weekday, and everything after them is appended after two spaces.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(orderVo.getServiceTime().substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_Time.setText("预约时间：" + orderVo.getServiceTime().substring(0, 10) + "("
                    + DateUtil.getWeekOfDate(date) + ")" + "  " + orderVo.getServiceTime().substring(10, orderVo.getServiceTime().length()));
        }
        // Pay type "3" shows the free tag and hides the refund row; any other value, or no order,
        // hides the tag and shows the row.
        if (orderVo != null && "3".equals(orderVo.getOnlinePayType())) {
            tv_free.setVisibility(View.VISIBLE);
            // The cast requires tv_free's background to be a GradientDrawable; its border is
            // redrawn 1 pixel wide in the theme color.
            GradientDrawable drawable = (GradientDrawable) tv_free.getBackground();
            drawable.setStroke(1, FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
            FunctionPublic.setTextColor(tv_free, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            ll_refundPrice.setVisibility(View.GONE);
        } else {
            tv_free.setVisibility(View.GONE);                                     //可退款
            ll_refundPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示退款理由弹框
     */
    private void showPopupWindow() {
        // The first call inflates the layout and wires every listener; later calls only show the
        // existing window.
        if (mPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.order_reason, null);
            // The popup fills the parent, and the final true makes it focusable.
            mPopWindow = new PopupWindow(view, RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT, true);
            mPopWindow.setContentView(view);
            free_view = view.findViewById(R.id.order_reason_free_view);
            tv_sure = (TextView) view.findViewById(R.id.order_reason_sure);
            tv_Rreson1 = (TextView) view.findViewById(R.id.order_reason1);
            tv_Reson2 = (TextView) view.findViewById(R.id.order_reason2);
            tv_Reson3 = (TextView) view.findViewById(R.id.order_reason3);
            tv_Reson4 = (TextView) view.findViewById(R.id.order_reason4);
            ll_close = (LinearLayout) view.findViewById(R.id.cancelReserve_close);
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_close);
            FunctionPublic.setTextColor(tv_sure, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            //事件处理
            tv_Rreson1.setOnClickListener(this);
            tv_Reson2.setOnClickListener(this);
            tv_Reson3.setOnClickListener(this);
            tv_Reson4.setOnClickListener(this);
            free_view.setOnClickListener(this);
            tv_sure.setOnClickListener(this);
            ll_close.setOnClickListener(this);
        }
        // Anchored to the bottom of the root layout.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 文字颜色
     */
    private void setTextColor() {
        // Resets all four reason entries before the chosen one is highlighted.
        FunctionPublic.setTextColor(tv_Rreson1, "666666"); //退款理由列表颜色
        FunctionPublic.setTextColor(tv_Reson2, "666666");
        FunctionPublic.setTextColor(tv_Reson3, "666666");
        FunctionPublic.setTextColor(tv_Reson4, "666666");
    }

    /**
     * 事件分发处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelOrder_back:            //返回
                finish();
                break;
            case R.id.cancelOrder_why:            //取消原因（点击事件）
            case R.id.cancelOrder_reason:
                showPopupWindow();
                break;
            case R.id.cancelOrder_submit_text:        //取消订单
                // Checks run in order: reason, contact name, phone present, then phone format, and
                // only the first failure is reported. The pattern must match the whole string, a 1
                // followed by exactly ten digits, so an eleven-digit value starting with 1 passes
                // while a ten-digit one fails.
                if (StringUtil.isNull(refundReason)) {
                    initToast("请选择退款原因");
                } else if (StringUtil.isNull(ed_Contacts.getText().toString().trim())) {
                    initToast("请填写联系人");
                } else if (StringUtil.isNull(ed_Telephone.getText().toString().trim())) {
                    initToast("请填写联系电话");
                } else if (!Pattern.compile("1[0-9]{10}").matcher(ed_Telephone.getText().toString().trim()).matches()) {
                    initToast("手机号码格式有误");
                } else {
                    // Reached only when every check passes.
                    cancelOrder(CANCEL_WHAT);
                }
                break;
            //退款理由下面的事件处理
            case R.id.order_reason_free_view:  //空白部分
                // Tapping the blank area closes the popup and keeps any reason already chosen.
                mPopWindow.dismiss();
                break;
            case R.id.order_reason1:            //四种原因
                // Each reason case stores the text, highlights that entry, shows the text in the
                // reason field and closes the popup.
                refundReason = "不符合预期";
                setTextColor();
                FunctionPublic.setTextColor(tv_Rreson1, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                cancel_why.setText(refundReason);
                mPopWindow.dismiss();

                break;
            case R.id.order_reason2:
                refundReason = "临时有事取消预约";
                setTextColor();
                FunctionPublic.setTextColor(tv_Reson2, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                cancel_why.setText(refundReason);
                mPopWindow.dismiss();

                break;
            case R.id.order_reason3:
                refundReason = "已预约其他商家";
                setTextColor();
                FunctionPublic.setTextColor(tv_Reson3, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                cancel_why.setText(refundReason);
                mPopWindow.dismiss();

                break;
            case R.id.order_reason4:
                refundReason = "其他原因";
                setTextColor();
                FunctionPublic.setTextColor(tv_Reson4, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                cancel_why.setText(refundReason);
                mPopWindow.dismiss();

                break;
            case R.id.order_reason_sure:   //确定按钮
                // Confirm closes the popup only once a reason has been chosen.
                if (StringUtil.isNull(refundReason)) {
                    initToast("请选择退款原因");
                } else {
                    cancel_why.setText(refundReason);
                    mPopWindow.dismiss();
                }
                break;
            case R.id.cancelReserve_close:
            case R.id.cancelReserve_close_text:   //关闭弹框
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    // 供handler和重新加载监听调用
    public static LoadDataProgress getLoadProgress(LiveServiceCancelOrder owner) {
        return owner.load;
    }

    /**
     * Must be called before refreshData, because setData reads orderVo.
     */
    public static void setOrderVo(LiveServiceCancelOrder owner, LiveServiceOrderDetailVo orderVo) {
        owner.orderVo = orderVo;
    }

    public static void refreshData(LiveServiceCancelOrder owner) {
        owner.setData();
    }

    /**
     * Delegates to the inherited checkResult with the result and the two messages, and returns its
     * boolean.
     */
    public static boolean validateFields(LiveServiceCancelOrder owner, String result, String errMsg, String okMsg) {
        return owner.checkResult(result, errMsg, okMsg);
    }

    /**
     * Re-sends the detail request with the given request code.
     */
    public static void requestDetail(LiveServiceCancelOrder owner, int what) {
        owner.getDetail(what);
    }
}
