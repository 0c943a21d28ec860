/*
 * Shows a hotel order's refund details and lets the user cancel it with a chosen reason, a contact
 * name and a phone number. onCreate reads the order id from the intent, binds the views and starts
 * the detail request. Both web requests go through WebServicePool with the one
 * HotelCancelOrderHandler. The static accessors let that handler store the returned HotelOrderVo,
 * fill the screen through setData, check results and reach the progress view and loading dialog.
 * The reason is picked in a popup that is built once; its clicks, like the buttons', reach the
 * single onClick, which records cancelType and checks the inputs before cancelOrder sends them.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.HotelCancelOrderHandler;

/**
 * 订单取消
 */
public class HotelCancelOrder extends BaseAct implements OnClickListener {
    /**
     * Request tags passed to WebServicePool together with the handler, so the handler can tell a
     * cancel reply (1) from a detail reply (2).
     */
    private final int CANCEL_WHAT = 1;
    private final int GETDETAIL_WHAT = 2;
    /**
     * Remote method names sent as the last WebServicePool argument, one for each request type.
     */
    private final String METHOD_CANCEL = "cancelHotelOrder";
    private final String METHOD_GETDETAIL = "getHotelOrderDetail";

    private Button btn_back, btn_submit;
    private TextView tv_hotelName, tv_roomType, tv_breakfast, tv_cancelType,
            tv_time, tv_orderNum, tv_bookTime, tv_price;

    private TextView tv1, tv2, tv3, tv4, tv_reason, tv_cancelRuler;


    private LinearLayout ll_reason, ll_root, ll_cancelRuler;
    private RelativeLayout rel_topMenu;

    private LoadDataProgress load;
    private String orderId;

    private EditText et_contact, et_phone;

    /**
     * Set only through setOrderVo when the detail reply arrives; setData leaves the screen
     * untouched while it is still null.
     */
    private HotelOrderVo orderVo;

    private PopupWindow mPopupWindow;

    /**
     * Reason code "1" to "4" set by the popup options; it stays null until one is chosen, which
     * blocks submit, and it is sent as cancelReason.
     */
    private String cancelType;

    /**
     * Created in initWidget and shown at the start of cancelOrder; nothing in this class hides it,
     * and the handler reaches it through getLoadDialog.
     */
    private Dialog loadDialog;//操作dialog

    private HotelCancelOrderHandler handler;

    // 供 HotelCancelOrderHandler 访问的方法
    public static HotelOrderVo setOrderVo(HotelCancelOrder order, HotelOrderVo orderVo) {
        order.orderVo = orderVo;
        return orderVo;
    }

    public static LoadDataProgress getLoad(HotelCancelOrder order) {
        return order.load;
    }

    /**
     * Always requests the detail with GETDETAIL_WHAT, whatever `what` is passed.
     */
    public static void requestDetail(HotelCancelOrder order, int what) {
        order.getDetail(order.GETDETAIL_WHAT);
    }

    public static boolean callCheckResult(HotelCancelOrder order, String result, String successMsg, String failMsg) {
        return order.checkResult(result, successMsg, failMsg);
    }

    public static void showData(HotelCancelOrder order) {
        order.setData();
    }

    public static Dialog getLoadDialog(HotelCancelOrder order) {
        return order.loadDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_cancel_order);
        // The order id must be read before initWidget, because initWidget ends by sending the
        // detail request that carries it.
        orderId = getIntent().getStringExtra("orderId");
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        tv_hotelName = (TextView) findViewById(R.id.tv_hotelname);
        tv_roomType = (TextView) findViewById(R.id.tv_roomtype);
        tv_breakfast = (TextView) findViewById(R.id.tv_breakfast);
        tv_cancelType = (TextView) findViewById(R.id.tv_canceltype);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_orderNum = (TextView) findViewById(R.id.tv_ordernum);
        tv_bookTime = (TextView) findViewById(R.id.tv_booktime);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_cancelRuler = (TextView) findViewById(R.id.tv_cancelruler);
        ll_reason = (LinearLayout) findViewById(R.id.ll_reason);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_phone.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
        et_contact.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
        load = (LoadDataProgress) findViewById(R.id.loadDataProgress1);
        ll_cancelRuler = (LinearLayout) findViewById(R.id.ll_cancelruler);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_back = (Button) findViewById(R.id.btn_back);
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_top);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        // The handler must exist before getDetail runs, since each request delivers its reply to
        // it.
        handler = new HotelCancelOrderHandler(this, null);
        loadDialog = createLoadingDialog(R.string.loading);

        btn_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        ll_reason.setOnClickListener(this);

        // The detail is requested once per creation; the screen is filled later, when the reply
        // reaches the handler.
        getDetail(GETDETAIL_WHAT);

    }

    /**
     * 获取订单信息
     */
    private void getDetail(int what) {
        // Request fields are collected in a map and turned into the JSON body by map2Json.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("memberId", getInfo().getUserId());
        paramsMap.put("isRefundOrder", "1");
        paramsMap.put("orderId", orderId);

        // 新建请求
        WebServicePool webServicePool = new WebServicePool(what, handler,
                "json", map2Json(paramsMap),
                "http://ws.hotel.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
        webServicePool.doRequest(webServicePool);


    }

    /**
     * 取消订单
     */
    private void cancelOrder(int what) {
        // The dialog is shown before the request is built, so it is already visible while the
        // request runs.
        loadDialog.show();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("memberId", getInfo().getUserId());
        paramsMap.put("orderId", orderId);
        paramsMap.put("cancelReason", cancelType);
        // Phone and contact are trimmed, the same way onClick trimmed them when it checked them.
        paramsMap.put("contactPhone", et_phone.getText().toString().trim());
        paramsMap.put("contactPeople", et_contact.getText().toString().trim());

        // 新建请求
        WebServicePool webServicePool = new WebServicePool(what, handler,
                "json", map2Json(paramsMap),
                "http://ws.hotel.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_CANCEL);
        webServicePool.doRequest(webServicePool);


    }


    /**
     * 填充数据
     */
    private void setData() {
        // Runs only after the handler has stored a detail; a call that comes earlier changes
        // nothing on screen.
        if (orderVo != null) {
            tv_hotelName.setText(orderVo.getShopName());
            // The price name is added after a "-" only when StringUtil.isNotNull accepts it, so
            // "A" with "B" shows "A-B", and "A" with no price name shows just "A".
            tv_roomType.setText(orderVo.getRoomTypeName()
                    + (StringUtil.isNotNull(orderVo.getPriceName()) ? "-" + orderVo.getPriceName() : ""));
            // Breakfast codes 0 to 4 map to labels; any other code leaves the text as the layout
            // set it.
            if ("0".equals(orderVo.getBreakfastType())) {
                tv_breakfast.setText("无早");
            } else if ("1".equals(orderVo.getBreakfastType())) {
                tv_breakfast.setText("双早");
            } else if ("2".equals(orderVo.getBreakfastType())) {
                tv_breakfast.setText("三早");
            } else if ("3".equals(orderVo.getBreakfastType())) {
                tv_breakfast.setText("四早");
            } else if ("4".equals(orderVo.getBreakfastType())) {
                tv_breakfast.setText("单早");
            }
            // Cancel type codes 1 to 3 map to labels; any other code leaves the text unchanged.
            if ("1".equals(orderVo.getCancelType())) {
                tv_cancelType.setText("不可取消");
            } else if ("2".equals(orderVo.getCancelType())) {
                tv_cancelType.setText("限时取消");
            } else if ("3".equals(orderVo.getCancelType())) {
                tv_cancelType.setText("免费取消");
            }
            tv_bookTime.setText(orderVo.getReserveTime());
            tv_orderNum.setText(orderVo.getOrderNum());
            tv_price.setText(YYGYContants.moneyFlag + orderVo.getRefundPrice());
            // Each date is split on "-", and parts 1 and 2 are used as month and day, so each must
            // have at least three parts. Start A-B-C, end D-E-F and N nights show "B月C日 -E月F日 |
            // 共N晚".
            tv_time.setText(orderVo.getStartTime().split("-")[1] + "月"
                    + orderVo.getStartTime().split("-")[2] + "日 -"
                    + orderVo.getEndTime().split("-")[1] + "月"
                    + orderVo.getEndTime().split("-")[2] + "日" + " | 共"
                    + orderVo.getNightNum() + "晚");

            // The cancel rule row is hidden when the order has no rule text.
            if (StringUtil.isNotNull(orderVo.getCancelRuler())) {
                tv_cancelRuler.setText(orderVo.getCancelRuler());
            } else {
                ll_cancelRuler.setVisibility(View.GONE);
            }
        }
    }

    private void showPopupWindow() {
        // The popup and its option listeners are built only on the first call, and later calls
        // reuse them.
        if (mPopupWindow == null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(this);
            View mView = mLayoutInflater.inflate(R.layout.popup_cancel_reason,
                    null);
            // 创建PopupWindow
            mPopupWindow = new PopupWindow(mView,
                    LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT, true);
            tv1 = (TextView) mView.findViewById(R.id.tv_1);
            tv2 = (TextView) mView.findViewById(R.id.tv_2);
            tv3 = (TextView) mView.findViewById(R.id.tv_3);
            tv4 = (TextView) mView.findViewById(R.id.tv_4);

            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
            tv3.setOnClickListener(this);
            tv4.setOnClickListener(this);

            mPopupWindow.setContentView(mView);
        }
        // Shown anchored at the bottom of the root layout on every call.
        mPopupWindow.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each option stores its code, shows its label (the trailing space is part of the
            // text) and closes the popup.
            case R.id.tv_1:
                cancelType = "1";
                tv_reason.setText("无法按时到达 ");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_2:
                cancelType = "2";
                tv_reason.setText("临时有事取消行程 ");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_3:
                cancelType = "3";
                tv_reason.setText("已定其他酒店 ");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_4:
                cancelType = "4";
                tv_reason.setText("其他 ");
                mPopupWindow.dismiss();
                break;
            // Checks run in order: reason, contact, phone present, phone format. The first failure
            // shows a toast and breaks without sending anything.
            case R.id.btn_submit:
                if (StringUtil.isNull(cancelType)) {
                    initToast("请选择取消原因");
                    break;
                } else if (StringUtil.isNull(et_contact.getText().toString()
                        .trim())) {
                    initToast("请填写联系人");
                    break;
                } else if (StringUtil.isNull(et_phone.getText().toString()
                        .trim())) {
                    initToast("请填写手机号码");
                    break;
                } else {
                    // The whole trimmed input must be "1" followed by exactly ten digits:
                    // "13912345678" passes, while a ten-digit "1391234567" or any text with spaces
                    // inside fails.
                    Pattern p = Pattern.compile("1[0-9]{10}");
                    Matcher m = p.matcher(et_phone.getText().toString().trim());

                    if (!m.matches()) {
                        initToast("手机号码格式有误");
                        break;
                    }
                }
                // Reached only when every check above has passed.
                cancelOrder(CANCEL_WHAT);
                break;
            case R.id.btn_back:
                finish();
                break;
            // Tapping the reason row opens the choice popup.
            case R.id.ll_reason:
                showPopupWindow();
                break;
        }
    }

}
