/*
 * Hotel room booking screen that reads the stay details from the launching intent, fetches a price
 * quote from a web service, shows it, and submits an order. The flow is: onCreate reads the
 * extras, initWidget wires the views, and then getDetail sends the first quote request for one
 * room. Picking 1 to 5 rooms in a popup resends the quote with the new roomNum. The pay button
 * validates the guest name and phone, then calls takeOrder. Each request is sent through
 * WebServicePool with the shared handler and its own what code. The public static helpers give any
 * holder of an instance access to setData, checkResult, the detail and offline-pay requests, and
 * the private fields; priceDetailVo must be set before fillData, and orderId before
 * requestOfflinePay.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.OrderIdVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelPriceDetailVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.HotelReserveHandler;

/**
 * One activity serves as the click listener for the main screen, both popups and the back button,
 * so onClick dispatches purely on view id.
 */
public class HotelReserveHotel extends BaseAct implements OnClickListener {

    /**
     * Built lazily on the first tap of the room-count row and reused afterwards, so tv1 to tv5 and
     * iv_close stay null until that first tap.
     */
    private PopupWindow mPopWindow; // 弹出房间数量的popWindow
    /**
     * The PopupWindow object is created once, but its content view is inflated again and replaced
     * on every show.
     */
    private PopupWindow mPopPriceDetail; // 弹出价格明细的popWindow

    /**
     * The what codes 1, 2 and 3 are distinct, so the detail, order and offline-pay requests can be
     * told apart while they share one handler.
     */
    private final int GETDETAIL_WHAT = 1; // 获取预订信息
    private final int GET_ORDER = 2;  //获取订单id
    /**
     * Service method names, passed as the last WebServicePool argument next to
     * YYGYContants.RESERVE_HOTEL_BASE.
     */
    private final String METHOD_GETDETAIL = "getHotelOrderPriceDetail"; // 获取预订信息
    private final String TAKE_ORDER = "reserveHotelOrder";
    private final String METHOD_PAYOFFLINE = "reserveHotelToShopPay";
    private final int PAYOFFLINE_WHAT = 3;

    private Button btn_back, btn_pay;
    private TextView tv_hotelName, tv_time, tv_roomType, tv_breakfastType, tv_cancelType, tv_roomNum, tv_cancelRule, tv_price, tv_moneyFalg,tv_night;
    private EditText tv_livePeople, tv_telPhone;
    private ImageView iv_close, iv_close2;
    private RelativeLayout rootView;
    private LinearLayout ll_roomNum, ll_cancelRule, ll_phone, ll_priceDetail, ll_dynAdd;
    private RelativeLayout rel_topMenu;
    private LoadDataProgress load;
    /**
     * Created once in initWidget with this activity and passed to every WebServicePool request.
     */
    private HotelReserveHandler handler;
    /**
     * Stays null until setPriceDetailVo is called, and the price-detail popup refuses to open
     * while it is null.
     */
    private HotelPriceDetailVo priceDetailVo; // 预订详情
    private OrderIdVo orderIdVo; //提交订单
    /**
     * Raw intent extras, copied unchanged into the request maps; nightNum is only shown as text in
     * the price-detail popup.
     */
    private String timeRange, roomTypeId, priceId, hotelId, nightNum,payType;
    /**
     * Starts at 1 to match the first quote request and later changes only to 1 to 5, set by the
     * popup choices.
     */
    private int roomNum = 1;
    private String orderId; //订单id
    private TextView tv_totalPriceDetail;
    private TextView tv1, tv2, tv3, tv4, tv5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_reserve_hotel);
        // Missing extras come back as null from getStringExtra, and the null is then sent as-is in
        // the request maps.
        timeRange = getIntent().getStringExtra("timeRange");
        roomTypeId = getIntent().getStringExtra("roomTypeId");
        priceId = getIntent().getStringExtra("priceId");
        hotelId = getIntent().getStringExtra("hotelId");
        nightNum = getIntent().getStringExtra("nightNum");
        // Only the exact value "2" counts as offline payment; any other value, including null,
        // keeps the button's layout text.
        payType = getIntent().getStringExtra("payType"); // 2-线下支付
        // Must run after the extras are read, because initWidget ends by sending the quote request
        // that uses them.
        initWidget();
    }

    private void initWidget() {

        ll_roomNum = (LinearLayout) findViewById(R.id.hotel_reserve_hotel_ll_roomNum);
        rel_topMenu = (RelativeLayout) findViewById(R.id.hotel_reserve_hotel_rel_topMenu);
        rootView = (RelativeLayout) findViewById(R.id.hotel_reserve_hotel_rootview);
        // Tints the top bar with the application-wide personal-centre colour.
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        tv_hotelName = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_hotelName); // 酒店名称
        tv_time = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_time); // 入住时间
        tv_roomType = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_roomType); // 房型
        tv_breakfastType = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_breakfastType); // 早餐
        tv_cancelType = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_cancelType); // 取消订单1-不可取消 2-限时取消 3-免费取消
        tv_roomNum = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_roomNum); // 房间数量

        tv_livePeople = (EditText) findViewById(R.id.hotel_reserve_hotel_tv_livePeople); // 入住人
        tv_telPhone = (EditText) findViewById(R.id.hotel_reserve_hotel_tv_telPhone); // 预订人电话
        tv_cancelRule = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_cancelRule); // 取消规则
        tv_price = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_price); // 总额示意

        load = (LoadDataProgress) findViewById(R.id.loadDataProgress);
        ll_cancelRule = (LinearLayout) findViewById(R.id.hotel_reserve_hotel_ll_cancelRule); //取消规则
        ll_priceDetail = (LinearLayout) findViewById(R.id.hotel_reserve_hotel_ll_priceDetail);
        btn_back = (Button) findViewById(R.id.hotel_reserve_hotel_btn_back);
        tv_moneyFalg = (TextView) findViewById(R.id.hotel_reserve_hotel_tv_moneyFalg);

        // 处理数据
        handler = new HotelReserveHandler(this, null);

        // 处理hint样式
        tv_livePeople.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
        // Both input fields get the same light grey hint colour.
        tv_telPhone.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));

        // The room-count row, the pay button, the price-detail row and the back button all route
        // to onClick.
        ll_roomNum.setOnClickListener(this);


        btn_pay = (Button) findViewById(R.id.hotel_reserve_hotel_btn_pay); //提交订单
        btn_pay.setOnClickListener(this);

        ll_priceDetail.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        // Appending "" turns moneyFlag into a String before setText.
        tv_moneyFalg.setText(YYGYContants.moneyFlag + "");
        ButtonColorFilter.setButtonFocusChanged(btn_pay);
        // For offline payment the button reads as submit-order instead of its default label.
        if("2".equals(payType)){ //线下支付
            btn_pay.setText("提交订单");
        }
        // The first quote is requested here with roomNum 1, before the user has touched anything.
        getDetail(GETDETAIL_WHAT);// 获取房间预订信息
    }

    /**
     * Builds the quote request from the intent extras and the current roomNum. map2Json turns the
     * map into JSON, and the what argument goes to WebServicePool together with the handler.
     */
    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("shopId", hotelId);
        map.put("timeRange", timeRange);
        map.put("roomTypeId", roomTypeId);
        map.put("priceTemplateId", priceId);
        // roomNum is sent as an Integer, so the price the service returns follows the chosen room
        // count.
        map.put("roomNum", roomNum);

        WebServicePool pool = new WebServicePool(what, handler, "json",
                map2Json(map), "http://ws.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
        // doRequest receives the pool itself as its argument.
        pool.doRequest(pool);
    }

    /**
     * 提交订单
     */
    private void takeOrder(int what) {
        // Sends the same fields as the quote request plus the trimmed guest name and phone, so the
        // order matches the quote the user is looking at.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("shopId", hotelId);
        map.put("timeRange", timeRange);
        map.put("roomTypeId", roomTypeId);
        map.put("priceTemplateId", priceId);
        map.put("roomNum", roomNum);
        // Both values are read straight from the EditTexts, which onClick has already checked for
        // being non-empty and for the phone format.
        map.put("livePeople", tv_livePeople.getText().toString().trim());
        map.put("telPhone", tv_telPhone.getText().toString().trim());


        WebServicePool pool = new WebServicePool(what, handler, "json",
                map2Json(map), "http://ws.example",
                YYGYContants.RESERVE_HOTEL_BASE, TAKE_ORDER);
        pool.doRequest(pool);
    }

    /**
     * 线下支付
     */
    private void payOffline(int what){
        // Needs only the member and orderId. orderId is filled only through setOrderId, so it is
        // null until that has been called.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("orderId",orderId);

        // Sent with what code 3 and the offline-pay method name to the same base address as the
        // other two requests.
        WebServicePool pool = new WebServicePool(what, handler, "json",
                map2Json(map), "http://ws.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_PAYOFFLINE);
        pool.doRequest(pool);

    }

    /**
     * Fills the main screen from priceDetailVo, so it must only run after setPriceDetailVo has
     * stored a non-null value.
     */
    private void setData() {
        // Appending "" forces a String for setText.
        tv_price.setText(priceDetailVo.getTotalPrice() + "");

        //0-无早,1-双早,2-三早,3-四早,4-单早
        if ("0".equals(priceDetailVo.getBreakfastType())) {
            // Breakfast code 0 to 4 maps to a label; any other code leaves the previous label on
            // screen.
            tv_breakfastType.setText("无早");
        } else if ("1".equals(priceDetailVo.getBreakfastType())) {
            tv_breakfastType.setText("双早");
        } else if ("2".equals(priceDetailVo.getBreakfastType())) {
            tv_breakfastType.setText("三早");
        } else if ("3".equals(priceDetailVo.getBreakfastType())) {
            tv_breakfastType.setText("四早");
        } else if ("4".equals(priceDetailVo.getBreakfastType())) {
            tv_breakfastType.setText("单早");
        }

        //取消订单1-不可取消 2-限时取消 3-免费取消
        if ("1".equals(priceDetailVo.getCancelType())) {
            // Cancel type 1 (no cancel) and 3 (free cancel) hide the rule row; only type 2
            // (time-limited) shows it, with the rule text from the service.
            tv_cancelType.setText("不可取消");
            ll_cancelRule.setVisibility(View.GONE);
        } else if ("2".equals(priceDetailVo.getCancelType())) {
            tv_cancelType.setText("限时取消");
            ll_cancelRule.setVisibility(View.VISIBLE);
            tv_cancelRule.setText(priceDetailVo.getCancelRuler());
        } else if ("3".equals(priceDetailVo.getCancelType())) {
            tv_cancelType.setText("免费取消");
            ll_cancelRule.setVisibility(View.GONE);
        }

        // The check-in range comes from the intent, not from the service reply.
        tv_time.setText(timeRange);
        tv_hotelName.setText(priceDetailVo.getHotelName());
        // The room type label joins the two names with a dash, as in "name-priceName".
        tv_roomType.setText(priceDetailVo.getName() + "-" + priceDetailVo.getPriceName());

        tv_price.setText(priceDetailVo.getTotalPrice());

    }

    /**
     * 显示选择房间数量的popupwindow
     */
    private void showPopupWindow() {
        // The popup and its listeners are created only once; later calls just show it again, so
        // the highlighted room count survives between openings.
        if (mPopWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(HotelReserveHotel.this);
            View view = inflater.inflate(R.layout.hotel_reserve_hotel_popup, null);
            // Passing true makes the full-screen popup focusable, so it takes input while it is
            // shown.
            mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, true);
            // 获取元素
            iv_close = (ImageView) view
                    .findViewById(R.id.hotel_reserve_hotel_popup_iv_close);
            tv1 = (TextView) view
                    .findViewById(R.id.hotel_reserve_hotel_popup_tv1);

            tv2 = (TextView) view
                    .findViewById(R.id.hotel_reserve_hotel_popup_tv2);
            tv3 = (TextView) view
                    .findViewById(R.id.hotel_reserve_hotel_popup_tv3);
            tv4 = (TextView) view
                    .findViewById(R.id.hotel_reserve_hotel_popup_tv4);
            tv5 = (TextView) view
                    .findViewById(R.id.hotel_reserve_hotel_popup_tv5);

            // Tapping this area or the popup root reaches the default branch of onClick and does
            // nothing, so a tap there does not close or pass through the popup.
            ll_phone = (LinearLayout) view.findViewById(R.id.hotel_reserve_selectIdentity_pop_ll);

            LinearLayout ll_rootView = (LinearLayout) view.findViewById(R.id.hotel_reserve_hotel_ll2);

            ll_rootView.setOnClickListener(this);
            // 处理事件
            ll_phone.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
            tv3.setOnClickListener(this);
            tv4.setOnClickListener(this);
            tv5.setOnClickListener(this);
            iv_close.setOnClickListener(this);

            // The view is already the content from the constructor, and setting it again here has
            // no visible effect.
            mPopWindow.setContentView(view);

        }
        // 显示window
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, PublicUtil.dip2px(100));

    }

    /**
     * Rebuilds the price-detail popup from priceDetailVo on every call, so it always shows the
     * latest quote after a room-count change.
     */
    private void showPopupWindowPriceDetail() {
        // Before the first setPriceDetailVo call there is nothing to show, so a tap on the
        // price-detail row is ignored.
        if (priceDetailVo == null) {
            return;
        }
        // The layout is inflated again on each call, so iv_close2, tv_totalPriceDetail, ll_dynAdd
        // and tv_night point into the newest copy.
        LayoutInflater inflater = LayoutInflater.from(HotelReserveHotel.this);
        View view = inflater.inflate(R.layout.hotel_reserve_room_priceDetail, null);

        // 获取元素
        iv_close2 = (ImageView) view
                .findViewById(R.id.hotel_reserve_room_priceDetail_iv_close);
        tv_totalPriceDetail = (TextView) view.findViewById(R.id.hotel_reserve_room_priceDetail_tv_priceDetail);
        ll_dynAdd = (LinearLayout) view.findViewById(R.id.hotel_reserve_room_priceDetail_ll2);
        // The container starts empty before the nightly rows are added.
        ll_dynAdd.removeAllViews();
        tv_night = (TextView) view.findViewById(R.id.hotel_reserve_room_priceDetail_tv_night);


        // This adds one row per night from getPriceDetail(). It assumes priceDetailVo was set by a
        // completed detail request; before the first response arrives the method returns early
        // without showing anything.
        for (int i = 0; i < priceDetailVo.getPriceDetail().size(); i++) {
            // Each nightly row gets its own inflated item view; local TextViews shadow the
            // activity's tv_breakfastType and tv_price fields, so the main screen is left
            // untouched.
            LayoutInflater _inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view2 = _inflater.inflate(R.layout.hotel_reserve_room_priceDetail_item, null);
            TextView tv_liveTime = (TextView) view2.findViewById(R.id.hotel_reserve_room_priceDetail_item_tv_liveTime);
            TextView tv_breakfastType = (TextView) view2.findViewById(R.id.hotel_reserve_room_priceDetail_item_tv_breakfastType);
            TextView tv_price = (TextView) view2.findViewById(R.id.hotel_reserve_room_priceDetail_item_tv_price);

            // For example, a list of three nights gives three rows, each showing its own date,
            // breakfast label and price.
            tv_liveTime.setText(priceDetailVo.getPriceDetail().get(i).getLiveTime() + "");

            //0-无早,1-双早,2-三早,3-四早,4-单早
            if ("0".equals(priceDetailVo.getPriceDetail().get(i).getBreakfastType())) {
                tv_breakfastType.setText("无早");
            } else if ("1".equals(priceDetailVo.getPriceDetail().get(i).getBreakfastType())) {
                tv_breakfastType.setText("双早");
            } else if ("2".equals(priceDetailVo.getPriceDetail().get(i).getBreakfastType())) {
                tv_breakfastType.setText("三早");
            } else if ("3".equals(priceDetailVo.getPriceDetail().get(i).getBreakfastType())) {
                tv_breakfastType.setText("四早");
            } else if ("4".equals(priceDetailVo.getPriceDetail().get(i).getBreakfastType())) {
                tv_breakfastType.setText("单早");
            }

            // Like liveTime, the price is concatenated with "" so any value type becomes text.
            tv_price.setText(priceDetailVo.getPriceDetail().get(i).getPrice() + "");

            // Rows are appended in list order under the header.
            ll_dynAdd.addView(view2);
        }

        // The total is shown with the currency flag in front, for example moneyFlag followed by
        // the total price.
        tv_totalPriceDetail.setText(YYGYContants.moneyFlag + priceDetailVo.getTotalPrice());
        // Shows nightNum from the intent, for example "共计: 3晚" for three nights.
        tv_night.setText("共计: " + nightNum + "晚");
        iv_close2.setOnClickListener(this);

        // The window is created only once with the first view, and later calls swap in the new
        // view with setContentView.
        if (mPopPriceDetail == null) {
            mPopPriceDetail = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, true);
        }
        mPopPriceDetail.setContentView(view);
        // With Gravity.BOTTOM the y offset counts up from the bottom edge; dip2px turns 100 dp
        // into pixels for this screen.
        mPopPriceDetail.showAtLocation(rootView, Gravity.BOTTOM, 0, PublicUtil.dip2px(100));

    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id: main-screen controls, then the room-count popup, then the
        // price-detail popup.
        switch (v.getId()) {
            case R.id.hotel_reserve_hotel_ll_roomNum: // 选择房间数量
                showPopupWindow();
                break;

            case R.id.hotel_reserve_hotel_ll_priceDetail: // 价格明细
                showPopupWindowPriceDetail();

                break;
            case R.id.hotel_reserve_hotel_btn_pay: // 提交订单
                // Checks run in order (name empty, phone empty, phone format), and the first
                // failure shows a toast and stops without sending a request.
                if (StringUtil.isNull(tv_livePeople.getText().toString().trim())) {
                    initToast("请填写入住人");
                    break;
                }

                if (StringUtil.isNull(tv_telPhone.getText().toString().trim())) {
                    initToast("请填写手机号码");
                    break;
                }

                // matches() needs the whole trimmed string to be 11 digits starting with 1; for
                // example "12345678901" passes, while "2345678901" (10 digits) and "+12345678901"
                // fail.
                Pattern pattern = Pattern.compile("1[0-9]{10}");
                Matcher matcher = pattern.matcher(tv_telPhone.getText().toString().trim());
                if (!matcher.matches()) {
                    this.initToast("手机号码格式有误");
                    break;
                }

                // An order is sent only after all three checks pass.
                takeOrder(GET_ORDER);
                break;
            // popupwindow区域
            case R.id.hotel_reserve_hotel_popup_iv_close: // 关闭
                // Reachable only after showPopupWindow has created mPopWindow, because iv_close
                // exists only inside it.
                mPopWindow.dismiss();
                break;

            // All five choices share one pattern: reset every option, highlight the chosen one,
            // store roomNum, update the label, re-quote, then close.
            case R.id.hotel_reserve_hotel_popup_tv1:
                // Without this reset, the option picked earlier would stay highlighted next to the
                // new one.
                setBtn();
                tv1.setBackgroundResource(R.drawable.corners_rectangle_orange_4);
                tv1.setTextColor(FunctionPublic.convertColor("ffffff"));
                // For example, choosing tv2 sets roomNum to 2 and the label to "2间".
                roomNum = 1;
                tv_roomNum.setText(roomNum + "间");
                // The quote is sent again because the price depends on roomNum.
                getDetail(GETDETAIL_WHAT);// 获取房间预订信息
                mPopWindow.dismiss();// 关闭popupWINDOW
                break;
            case R.id.hotel_reserve_hotel_popup_tv2:
                setBtn();
                tv2.setBackgroundResource(R.drawable.corners_rectangle_orange_4);
                tv2.setTextColor(FunctionPublic.convertColor("ffffff"));
                roomNum = 2;
                tv_roomNum.setText(roomNum + "间");
                getDetail(GETDETAIL_WHAT);// 获取房间预订信息
                mPopWindow.dismiss();// 关闭popupWINDOW
                break;
            case R.id.hotel_reserve_hotel_popup_tv3:
                setBtn();
                tv3.setBackgroundResource(R.drawable.corners_rectangle_orange_4);
                tv3.setTextColor(FunctionPublic.convertColor("ffffff"));
                roomNum = 3;
                tv_roomNum.setText(roomNum + "间");
                getDetail(GETDETAIL_WHAT);// 获取房间预订信息
                mPopWindow.dismiss();// 关闭popupWINDOW
                break;
            case R.id.hotel_reserve_hotel_popup_tv4:
                setBtn();
                tv4.setBackgroundResource(R.drawable.corners_rectangle_orange_4);
                tv4.setTextColor(FunctionPublic.convertColor("ffffff"));
                roomNum = 4;
                tv_roomNum.setText(roomNum + "间");
                getDetail(GETDETAIL_WHAT);// 获取房间预订信息
                mPopWindow.dismiss();// 关闭popupWINDOW
                break;
            case R.id.hotel_reserve_hotel_popup_tv5:
                setBtn();
                tv5.setBackgroundResource(R.drawable.corners_rectangle_orange_4);
                tv5.setTextColor(FunctionPublic.convertColor("ffffff"));
                roomNum = 5;
                tv_roomNum.setText(roomNum + "间");
                getDetail(GETDETAIL_WHAT);// 获取房间预订信息
                mPopWindow.dismiss();// 关闭popupWINDOW
                break;


            // 价格明细弹出窗口
            case R.id.hotel_reserve_room_priceDetail_iv_close: // 关闭
                // Reachable only after showPopupWindowPriceDetail has created mPopPriceDetail.
                mPopPriceDetail.dismiss();
                break;
            // Back simply finishes the activity; no request is cancelled here.
            case R.id.hotel_reserve_hotel_btn_back:
                HotelReserveHotel.this.finish();
                break;
            default:
                break;
        }

    }

    /**
     * Resets all five room-count options to white with #666666 text. It relies on tv1 to tv5, so
     * it can only run once the room-count popup has been built.
     */
    private void setBtn() {
        tv1.setBackgroundResource(R.drawable.corners_rectangle_white);
        tv2.setBackgroundResource(R.drawable.corners_rectangle_white);
        tv3.setBackgroundResource(R.drawable.corners_rectangle_white);
        tv4.setBackgroundResource(R.drawable.corners_rectangle_white);
        tv5.setBackgroundResource(R.drawable.corners_rectangle_white);

        tv1.setTextColor(FunctionPublic.convertColor("#666666"));
        tv2.setTextColor(FunctionPublic.convertColor("#666666"));
        tv3.setTextColor(FunctionPublic.convertColor("#666666"));
        tv4.setTextColor(FunctionPublic.convertColor("#666666"));
        tv5.setTextColor(FunctionPublic.convertColor("#666666"));
    }

    /**
     * Fills the screen on behalf of callers outside the class; priceDetailVo must already be set.
     */
    public static void fillData(HotelReserveHotel hotel) {
        hotel.setData();
    }

    /**
     * Both this method and isResultValidForPay pass the same arguments to the inherited
     * checkResult.
     */
    public static boolean isResultValid(HotelReserveHotel hotel, String code, String info, String status) {
        return hotel.checkResult(code, info, status);
    }

    // 参数不使用, 始终以PAYOFFLINE_WHAT请求
    public static void requestOfflinePay(HotelReserveHotel hotel, int flag) {
        // The offline-pay request uses the stored orderId, which must have been set with
        // setOrderId first.
        hotel.payOffline(hotel.PAYOFFLINE_WHAT);
    }

    public static boolean isResultValidForPay(HotelReserveHotel hotel, String code, String info, String status) {
        return hotel.checkResult(code, info, status);
    }

    // 参数不使用, 始终以GETDETAIL_WHAT请求
    public static void requestDetail(HotelReserveHotel hotel, int action) {
        // Sends a new quote using the current roomNum and the intent extras.
        hotel.getDetail(hotel.GETDETAIL_WHAT);
    }

    /**
     * The setters store the value and return it, so a caller can assign and use it in one
     * expression.
     */
    public static HotelPriceDetailVo setPriceDetailVo(HotelReserveHotel hotel, HotelPriceDetailVo priceDetailVo) {
        hotel.priceDetailVo = priceDetailVo;
        return priceDetailVo;
    }

    /**
     * Returns null until setOrderId has been called.
     */
    public static String getOrderId(HotelReserveHotel hotel) {
        return hotel.orderId;
    }

    public static String setOrderId(HotelReserveHotel hotel, String orderId) {
        hotel.orderId = orderId;
        return orderId;
    }

    /**
     * Exposes the LoadDataProgress view found in initWidget.
     */
    public static LoadDataProgress getLoad(HotelReserveHotel hotel) {
        return hotel.load;
    }

    /**
     * orderIdVo is only ever written through setOrderIdVo; nothing in this class reads it.
     */
    public static OrderIdVo getOrderIdVo(HotelReserveHotel hotel) {
        return hotel.orderIdVo;
    }

    public static OrderIdVo setOrderIdVo(HotelReserveHotel hotel, OrderIdVo orderIdVo) {
        hotel.orderIdVo = orderIdVo;
        return orderIdVo;
    }

    /**
     * Returns the raw payType extra, where "2" means offline payment.
     */
    public static String getPayType(HotelReserveHotel hotel) {
        return hotel.payType;
    }
}
