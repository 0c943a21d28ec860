/*
 * Drives a screen where a buyer applies for a refund or return on an order and follows its
 * progress. onCreate takes the order from the launching Intent and closes at once without it.
 * Otherwise it builds a RefundApplyHandler, binds the views and posts a refund-status request; all
 * three web calls hand their replies to that handler, tagged with a WHAT_ code. onClick reads the
 * order status, the button labels and the flag_ fields to pick one of several submission paths,
 * each setting refundType and the tk_ fields before saveOrderRefund packs them into the request.
 * The public static helpers let code holding the activity reach its widgets and set orderStatus,
 * price and refundType, which the submission paths depend on.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.RefundApplyHandler;
import unnamed.RefundDialogClickListener;

/**
 * 申请退货退款
 */
public class BuyRefundApplyAct extends BuyBaseAct implements View.OnClickListener {
    /**
     * Operation names passed to WebServicePool; each request method uses one of them.
     */
    private final String METHOD_GETREFUND_STATUS = "getOrderRefundStatus";
    private final String METHOD_COMMITREFUND = "commitRefund";
    private final String METHOD_RECEIVE = "receipt";

    /**
     * Tags handed in with each request so replies arriving on the shared myHandler can be told
     * apart: status requests use WHAT_GET_REFUNDSTATUS, submissions WHAT_COMMITREFUND, and
     * confirmReceipt WHAT_RECEIVE.
     */
    private final int WHAT_GET_REFUNDSTATUS = 1;
    private final int WHAT_COMMITREFUND = 2;
    private final int WHAT_RECEIVE = 3;
    private Button btn_receive, btn_noreceive, btn_sure, btn_service;
    private Button btn_back, dot_1, dot_2, dot_3, dot_4, dot_middle;
    private EditText et_money, et_reason, et_phone, et_connectionperson, et_account;
    private TextView tv_maxmoney, tv_linemoney, tv_tip, tv_title, line;
    private TextView tv_1, tv_2, tv_3, tv_4;
    private LoadDataProgress load;
    private LinearLayout ll_refundStatus, ll_refundTitle, ll_refundMsg, ll_money, ll_reason,
            ll_connectionperson, ll_phone;
    private LinearLayout ll_receive;

    private View line_1, line_2, line_3, line_4, line_5, line_6;
    /**
     * Order from the launching Intent; onCreate finishes the screen when it is null, so the status
     * and refund requests read its id without a null check.
     */
    private BuyOrderVo orderVo;
    private RefundApplyHandler myHandler;
    /**
     * orderId and groupId come from separate Intent extras and are used only by receiveData; the
     * status and refund requests key the order by orderVo's id instead.
     */
    private String orderId;
    private String groupId;
    /**
     * Price as text, set only through setOrderPrice; it fills the 最多 hint, becomes refundPrice on
     * the full-amount paths and is parsed as a double to cap a refund-only amount.
     */
    private String price;// 商品价格
    private String originalPrice = "";
    /**
     * Set through assignOrderStatus and read via FunctionPublic.str2int; per its own comments the
     * submit logic treats 1 as not shipped, 2 as shipped but not received and 3 as received.
     */
    private String orderStatus;
    /**
     * The tk_ fields and refundPrice hold the form values that saveOrderRefund sends; each submit
     * path fills them right before calling it.
     */
    private String tk_reason = "";
    private String tk_phone = "";
    private String tk_person = "";
    private String refundPrice = "";
    private String tk_account = "";

    /**
     * Code sent with a submission: 1 on the unshipped path, 2 shipped but not received, 3 full and
     * 4 partial refund only, 5 return and refund. isShowRefundType4 tests for 4 and isRefundType4
     * for 5.
     */
    private int refundType;

    /**
     * flag_recipient and flag_refund are set together by the two choice buttons (both true after
     * btn_receive, both false after btn_noreceive) and pick the submit branch. Both start false,
     * so before any tap a status-2 order falls into the 未收货 branch and a status-3 order into the
     * 仅退款 branch.
     */
    private boolean flag_recipient = false;// 标记是否收货
    private boolean flag_refund = false;// 标记是否需要退款
    private boolean flag_ischange = true;//标记退换货状态是否改变
    /**
     * Starts true and is cleared whenever the screen is reset for a new application; exposed
     * through hadReport.
     */
    private boolean flag_reject = true;
    public FrameLayout frameLayout;

    /**
     * Starts at -1. Every submit branch except the receipt dialog requires it to differ from 4,
     * and the reapply reset puts it back to -1.
     */
    public int refundState = -1;//用于判断状态的切换
    /**
     * Public alias of the same LoadDataProgress held in load, assigned in initWidget.
     */
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_layout);
        orderVo = (BuyOrderVo) getIntent().getSerializableExtra("orderVo");
        orderId = getIntent().getStringExtra("orderId");
        groupId = getIntent().getStringExtra("groupId");

        // The request methods read orderVo.getId(), so without an order the screen closes before
        // anything else is built.
        if (orderVo == null) {
            finish();
        } else {
            // The handler must exist before the first request, which is given it as the reply
            // target; initWidget must run before load.show because load is bound there.
            myHandler = new RefundApplyHandler(this);
            initWidget();
            getOrderRefundStatus(WHAT_GET_REFUNDSTATUS);
            load.show(R.string.loading, true, true, "255");
        }
    }

    /**
     * Binds every view, then hides the status panels, tip, choice row and both action buttons, so
     * the screen starts with them hidden; onClick, the showTkState helpers and callers of the
     * static getters reveal them.
     */
    private void initWidget() {
        RelativeLayout top = (RelativeLayout) findViewById(R.id.top);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, top);
        btn_back = (Button) findViewById(R.id.buy_back);
        tv_title = (TextView) findViewById(R.id.buy_tv_title);
        dot_1 = (Button) findViewById(R.id.dot_1);
        line_1 = findViewById(R.id.line_1);
        line_2 = findViewById(R.id.line_2);

        dot_2 = (Button) findViewById(R.id.dot_2);
        line_3 = findViewById(R.id.line_3);
        line_4 = findViewById(R.id.line_4);
        dot_3 = (Button) findViewById(R.id.dot_3);
        line_5 = findViewById(R.id.line_5);
        line_6 = findViewById(R.id.line_6);
        dot_4 = (Button) findViewById(R.id.dot_4);

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);

        dot_middle = (Button) findViewById(R.id.dot_middle);

        line = (TextView) findViewById(R.id.line);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        ll_money = (LinearLayout) findViewById(R.id.ll_money);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_maxmoney = (TextView) findViewById(R.id.tv_maxmoney);
        tv_linemoney = (TextView) findViewById(R.id.tv_linemoney);
        ll_reason = (LinearLayout) findViewById(R.id.ll_reason);
        et_reason = (EditText) findViewById(R.id.et_reason);
        ll_connectionperson = (LinearLayout) findViewById(R.id.ll_connectionperson);
        et_connectionperson = (EditText) findViewById(R.id.et_connectionperson);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_account = (EditText) findViewById(R.id.et_account);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_service = (Button) findViewById(R.id.btn_service);
        frameLayout = (FrameLayout) findViewById(R.id.content);
        btn_receive = (Button) findViewById(R.id.btn_receive);
        btn_noreceive = (Button) findViewById(R.id.btn_noreceive);
        ll_receive = (LinearLayout) findViewById(R.id.ll_receive);
        load = (LoadDataProgress) findViewById(R.id.pb_loding);
        loadingView = load;
        ll_refundStatus = (LinearLayout) findViewById(R.id.ll_refundStatus);
        ll_refundTitle = (LinearLayout) findViewById(R.id.ll_refundTitle);
        ll_refundMsg = (LinearLayout) findViewById(R.id.ll_refundMsg);
        ll_refundStatus.setVisibility(View.GONE);
        ll_refundTitle.setVisibility(View.GONE);
        ll_refundMsg.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        btn_service.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        ll_receive.setVisibility(View.GONE);
        tv_tip.setVisibility(View.GONE);

        btn_receive.setOnClickListener(this);
        btn_noreceive.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_service.setOnClickListener(this);
        // 设置编辑框输入方式为数字加小数点
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 获取订单状态
     */
    private void getOrderRefundStatus(int what) {
        // Builds the body from the app id, the order's id and the logged-in member id, serialises
        // it with map2Json and sends it under the given what tag, so the reply reaches myHandler
        // as that message.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "YOUR_APP_ID");
        params.put("orderId", orderVo.getId());
        params.put("memberId", getInfo().getUserId());
        String json = map2Json(params);

        WebServicePool wsPool = new WebServicePool(what, myHandler,
                "json", json,
                "http://ws.store.example", YYGYContants.BUY_SUBURL_BUSINESS,
                METHOD_GETREFUND_STATUS);
        wsPool.doRequest(wsPool);
    }

    /**
     * 提交退款申请
     */
    private void saveOrderRefund(int what) {
        // Sends whatever refundType, refundPrice and the tk_ fields currently hold, so callers
        // must fill them first; refundStatus is always sent as 1.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "YOUR_APP_ID");
        params.put("orderId", orderVo.getId());
        params.put("memberId", getInfo().getUserId());
        params.put("refundType", refundType);
        params.put("refundReason", tk_reason);
        params.put("refundPhone", tk_phone);
        params.put("refundUserName", tk_person);
        params.put("refundPrice", refundPrice);
        params.put("refundAccount", tk_account);
        params.put("refundStatus", 1);
        String json = map2Json(params);

        WebServicePool wsPool = new WebServicePool(what, myHandler,
                "json", json,
                "http://ws.store.example", YYGYContants.BUY_SUBURL_BUSINESS,
                METHOD_COMMITREFUND);
        wsPool.doRequest(wsPool);
    }

    /**
     * 确认收货
     */
    private void receiveData(int what) {
        // Confirm-receipt request; unlike the other two, it keys the order by the orderId and
        // groupId extras rather than by orderVo.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);
        params.put("appId", "YOUR_APP_ID");
        params.put("memberId", getInfo().getUserId());
        params.put("groupId", groupId);
        String json = map2Json(params);
        WebServicePool wsPool = new WebServicePool(what, myHandler,
                "json", json,
                "http://ws.store.example", YYGYContants.BUY_SUBURL_BUSINESS,
                METHOD_RECEIVE);
        wsPool.doRequest(wsPool);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_back:
                finish();
                break;
            // Marks the goods as received. Under the 退货退款 label (status 3) it opens the reason and
            // contact form without the amount field and labels the submit 立刻申请退款. Under any other
            // label it keeps the form hidden, shows a tip to confirm receipt first and leaves the
            // submit labelled 确认收货并申请退款.
            case R.id.btn_receive:// 已收货点击
                flag_recipient = true;
                flag_refund = true;
                flag_ischange = true;
                btn_noreceive.setBackgroundResource(R.drawable.round_btn_left_line);
                btn_receive.setBackgroundResource(R.drawable.round_btn_leftpressed_line);
                ll_refundMsg.setVisibility(View.GONE);
                btn_sure.setText("确认收货并申请退款");
                if (btn_receive.getText().toString().trim().equals("退货退款")) {
                    ll_refundMsg.setVisibility(View.VISIBLE);
                    btn_sure.setText("立刻申请退款");
                    ll_money.setVisibility(View.GONE);
                }
                if (!btn_receive.getText().toString().trim().equals("退货退款")) {
                    ll_refundMsg.setVisibility(View.GONE);
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("如果您已收到货品，请确认收货后再进行退款等售后服务");
                } else {
                    tv_tip.setVisibility(View.GONE);
                    ll_refundMsg.setVisibility(View.VISIBLE);
                    ll_money.setVisibility(View.GONE);
                }
                break;
            // Marks not received (or refund only) and always shows the form. Only under the 仅退款
            // label does the amount field appear, with 最多, the currency sign and price as its
            // limit.
            case R.id.btn_noreceive:// 未收货
                flag_recipient = false;
                flag_refund = false;
                flag_ischange = false;
                btn_receive.setBackgroundResource(R.drawable.round_btn_left_line);
                ll_refundMsg.setVisibility(View.VISIBLE);
                btn_noreceive.setBackgroundResource(R.drawable.round_btn_leftpressed_line);
                tv_tip.setVisibility(View.GONE);
                if (btn_noreceive.getText().toString().trim().equals("仅退款")) {
                    ll_money.setVisibility(View.VISIBLE);
                    tv_maxmoney.setText("最多" + YYGYContants.moneyFlag + price);
                    tv_tip.setVisibility(View.GONE);
                }
                btn_sure.setText("立刻申请退款");
                break;
            case R.id.btn_sure:
                // Requests the status again on every submit tap; the checks below read whatever
                // orderStatus holds at this moment.
                getOrderRefundStatus(WHAT_GET_REFUNDSTATUS);
                // Statuses other than 2 and 3 enter this arm. The inner test passes only for
                // status 1 with refundState not 4, so any other status does nothing here.
                if (FunctionPublic.str2int(orderStatus) != 2 && FunctionPublic.str2int(orderStatus) != 3) { //未发货且未收货
                    if (FunctionPublic.str2int(orderStatus) == 1 && refundState != 4
                            && !(FunctionPublic.str2int(orderStatus) != 1 && flag_refund)) {//未发货
                        //执行退款申请提交的判断
                        refundPrice = price + "";
                        // Unshipped orders refund the whole price as type 1.
                        refundType = 1;
                        // Validation runs in the order reason, contact person, then phone format
                        // via PublicUtil.chekPhone. On the first failure a toast is shown and
                        // break leaves the switch, which also skips the reapply block below.
                        if (et_reason.getText().toString().length() == 0) {
                            initToast("退款原因不能为空！");
                            break;
                        } else if (et_connectionperson.getText().toString().length() == 0) {//联系人
                            initToast("联系人不能为空！");
                            break;
                        } else if (!PublicUtil.chekPhone(et_phone.getText().toString())) {
                            initToast("电话号码格式错误！");
                            break;
                        } else {
                            // This path shows the status view and then swaps the step dots itself,
                            // making the same changes as showTkState2; the form is hidden before
                            // sending.
                            showTkState();
                            dot_middle.setVisibility(View.VISIBLE);
                            dot_2.setVisibility(View.GONE);
                            dot_3.setVisibility(View.GONE);
                            tv_3.setVisibility(View.GONE);
                            //发送数据
                            tk_reason = et_reason.getText().toString().trim();
                            tk_phone = et_phone.getText().toString().trim();
                            tk_person = et_connectionperson.getText().toString().trim();
                            tk_account = et_account.getText().toString().trim();
                            frameLayout.setVisibility(View.GONE);
                            saveOrderRefund(WHAT_COMMITREFUND);
                        }
                    }
                } else {
                    // Labels are set again from the status on each tap so that the label tests
                    // below match it: status 3 gives 退货退款/仅退款, status 2 gives 已收货/未收货.
                    if (FunctionPublic.str2int(orderStatus) == 3) { //已发货且已收货
                        btn_receive.setText("退货退款");
                        btn_noreceive.setText("仅退款");
                    }
                    if (FunctionPublic.str2int(orderStatus) == 2) { //已发货未收货
                        btn_receive.setText("已收货");
                        btn_noreceive.setText("未收货");
                    }
                    // Received was chosen on a shipped order, so instead of submitting it asks for
                    // confirmation through a dialog wired to a RefundDialogClickListener for this
                    // activity.
                    if (btn_receive.getText().toString().equals("已收货") && flag_recipient) {//已收货且确认收货
                        final RefundDialogClickListener listener = new RefundDialogClickListener(
                                BuyRefundApplyAct.this);
                        createMsgDialog("温馨提示", "是否确认收货并申请退款?", listener);
                    } else if (flag_refund && btn_receive.getText().toString().equals("退货退款") && refundState != 4) {//退货退款
                        ll_refundMsg.setVisibility(View.VISIBLE);
                        ll_money.setVisibility(View.GONE);
                        if (et_reason.getText().toString().length() == 0) {
                            initToast("退款原因不能为空！");
                            break;
                        } else if (et_connectionperson.getText().toString().length() == 0) {//联系人
                            initToast("联系人不能为空！");
                            break;
                        }
                        if (!PublicUtil.chekPhone(et_phone.getText().toString())) {
                            initToast("电话号码格式错误！");
                            break;
                        } else {
                            //发送数据
                            refundType = 5;
                            refundPrice = price + "";
                            tk_reason = et_reason.getText().toString().trim();
                            tk_phone = et_phone.getText().toString().trim();
                            tk_person = et_connectionperson.getText().toString().trim();
                            tk_account = et_account.getText().toString().trim();
                            saveOrderRefund(WHAT_COMMITREFUND);
                        }
                    } else if (btn_noreceive.getText().toString().equals("仅退款") && !flag_refund && refundState != 4) {//已收货且仅退款
                        // Refund only: the amount and price must both parse as doubles, or a
                        // format toast appears (an empty amount fails here). Example with price
                        // 100: 80 is sent as type 4; 100 or 100.00 gives type 3; 100.5 is rejected
                        // as above the price; 99.999 passes the cap but fails the two-decimal
                        // check.
                        double moneyValue;
                        double priceValue;
                        try {
                            moneyValue = Double.parseDouble(et_money.getText().toString().trim());
                            priceValue = Double.parseDouble(price);
                        } catch (RuntimeException e) {
                            initToast("退款金额格式错误！");
                            break;
                        }
                        if (moneyValue > priceValue) {
                            initToast("退款金额不能大于商品价格！");
                            break;
                        }
                        // Digits after the first dot are counted from the raw text; a value with
                        // no dot yields one part and skips the check.
                        String[] money = et_money.getText().toString().trim().split("\\.");
                        if (money.length >= 2) {
                            if (money[1].length() > 2) {
                                initToast("只能输入小数点后两位！");
                                break;
                            }
                        }
                        if (et_reason.getText().toString().length() == 0) {
                            initToast("退款原因不能为空！");
                            break;
                        } else if (et_connectionperson.getText().toString().length() == 0) {//联系人
                            initToast("联系人不能为空！");
                            break;
                        } else if (!PublicUtil.chekPhone(et_phone.getText().toString())) {//联系电话
                            initToast("电话号码格式错误！");
                            break;
                        } else {
                            // The amount is at most the price by this point, so these two cases
                            // cover it. The typed text, not the parsed double, is sent as
                            // refundPrice, so 100.00 goes out as written.
                            if (moneyValue < priceValue) {
                                refundType = 4;
                            } else if (moneyValue == priceValue) {
                                refundType = 3;
                            }
                            //发送数据
                            refundPrice = et_money.getText().toString().trim();
                            tk_reason = et_reason.getText().toString().trim();
                            tk_phone = et_phone.getText().toString().trim();
                            tk_person = et_connectionperson.getText().toString().trim();
                            tk_account = et_account.getText().toString().trim();
                            saveOrderRefund(WHAT_COMMITREFUND);
                        }
                    } else if (!flag_recipient && btn_noreceive.getText().toString().equals("未收货") && refundState != 4) {//未收货
                        if (et_reason.getText().toString().length() == 0) {
                            initToast("退款原因不能为空！");
                            break;
                        } else if (et_connectionperson.getText().toString().length() == 0) {//联系人
                            initToast("联系人不能为空！");
                            break;
                        } else if (!PublicUtil.chekPhone(et_phone.getText().toString())) {
                            initToast("电话号码格式错误！");
                            break;
                        } else {
                            //发送网络请求
                            refundType = 2;
                            refundPrice = price + "";
                            showTkState();
                            tk_reason = et_reason.getText().toString().trim();
                            tk_phone = et_phone.getText().toString().trim();
                            tk_person = et_connectionperson.getText().toString().trim();
                            tk_account = et_account.getText().toString().trim();
                            saveOrderRefund(WHAT_COMMITREFUND);
                        }
                    }
                }
                // The reapply reset runs after the submit logic on the same tap when the submit
                // button carries the 重新申请退款 label. It reopens the form, resets refundState to -1
                // so the submit branches open again, and clears flag_reject.
                if (btn_sure.getText().toString().equals("重新申请退款")) {
                    if (FunctionPublic.str2int(orderStatus) == 1) {//未发货
                        btn_sure.setVisibility(View.VISIBLE);
                        ll_refundMsg.setVisibility(View.VISIBLE);
                        ll_money.setVisibility(View.GONE);
                        btn_sure.setText("立刻申请退款");
                        tv_tip.setVisibility(View.GONE);
                        ll_refundStatus.setVisibility(View.GONE);
                        refundState = -1;
                        ll_refundTitle.setVisibility(View.GONE);
                        flag_reject = false;
                    } else if (FunctionPublic.str2int(orderStatus) == 2 || FunctionPublic.str2int(orderStatus) == 3) {//已发货
                        if (FunctionPublic.str2int(orderStatus) == 2) {//已发货未收货
                            btn_noreceive.setText("未收货");
                            btn_receive.setText("已收货");
                            // Simulating the choice tap reuses its flag and form setup; the lines
                            // below then override the amount field, tip and button text it set.
                            btn_noreceive.performClick();
                        } else if (FunctionPublic.str2int(orderStatus) == 3) {//已发货已收货
                            btn_noreceive.setText("仅退款");
                            btn_receive.setText("退货退款");
                            btn_receive.performClick();
                        }
                        ll_receive.setVisibility(View.VISIBLE);
                        btn_sure.setVisibility(View.VISIBLE);
                        btn_sure.setVisibility(View.VISIBLE);
                        ll_money.setVisibility(View.GONE);
                        btn_sure.setText("立刻申请退款");
                        tv_tip.setVisibility(View.GONE);
                        refundState = -1;
                        ll_refundStatus.setVisibility(View.GONE);
                        ll_refundTitle.setVisibility(View.GONE);
                        flag_reject = false;
                    }
                }
                break;
        }
    }

    /**
     * 显示退款状态
     */
    private void showTkState2() {
        // Same status view as showTkState, plus a step-row change that hides dot_2, dot_3 and tv_3
        // and shows dot_middle; reached through isRefundApply.
        ll_receive.setVisibility(View.GONE);
        tv_tip.setText("您的退款申请已经成功提交，请等待商家审核。");
        ll_refundMsg.setVisibility(View.GONE);
        ll_refundStatus.setVisibility(View.VISIBLE);
        ll_refundTitle.setVisibility(View.VISIBLE);
        btn_sure.setVisibility(View.GONE);
        tv_tip.setVisibility(View.VISIBLE);
        dot_2.setVisibility(View.GONE);
        dot_3.setVisibility(View.GONE);
        dot_middle.setVisibility(View.VISIBLE);
        tv_3.setVisibility(View.GONE);
    }

    /**
     * 显示退款状态
     */
    private void showTkState() {
        // Switches from the form to the submitted state: hides the choice row, form and submit
        // button and shows the status panels with a waiting tip. Reached from the not-received
        // path and through isNoApprove.
        ll_receive.setVisibility(View.GONE);
        tv_tip.setText("您的退款申请已经成功提交，请等待商家审核。");
        ll_refundMsg.setVisibility(View.GONE);
        ll_refundStatus.setVisibility(View.VISIBLE);
        ll_refundTitle.setVisibility(View.VISIBLE);
        btn_sure.setVisibility(View.GONE);
        tv_tip.setVisibility(View.VISIBLE);
    }

    /**
     * Only result code 1 is acted on: it is passed back to this screen's caller with the data
     * Intent and the screen closes. Other results are ignored, and super is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            setResult(1, data);
            finish();
        }
    }

    /**
     * Static bridges to the inherited checkResult overloads, so code holding the activity can test
     * a reply; checkSubmitResult and checkConfirmResult make the same call and differ only in
     * name.
     */
    public static boolean checkResult(BuyRefundApplyAct a, String result, String errMsg) {
        return a.checkResult(result, errMsg);
    }

    public static boolean checkSubmitResult(BuyRefundApplyAct a, String result, String errMsg, String okMsg) {
        return a.checkResult(result, errMsg, okMsg);
    }

    public static boolean checkConfirmResult(BuyRefundApplyAct a, String result, String errMsg, String okMsg) {
        return a.checkResult(result, errMsg, okMsg);
    }

    /**
     * orderStatus picks the submit branch, so it must be set before the submit button is tapped.
     */
    public static void assignOrderStatus(BuyRefundApplyAct a, String orderStatus) {
        a.orderStatus = orderStatus;
    }

    public static void assignOrderPrice(BuyRefundApplyAct a, String orderPrice) {
        a.originalPrice = orderPrice;
    }

    /**
     * price must be set before a submit tap, since each path derives refundPrice or the amount cap
     * from it.
     */
    public static void setOrderPrice(BuyRefundApplyAct a, String orderPrice) {
        a.price = orderPrice;
    }

    public static String getOrderStatus(BuyRefundApplyAct a) {
        return a.orderStatus;
    }

    public static BuyOrderVo getOrderInfo(BuyRefundApplyAct a) {
        return a.orderVo;
    }

    public static LoadDataProgress getLoadDialog(BuyRefundApplyAct a) {
        return a.load;
    }

    /**
     * Several accessors alias one widget: btn_sure through getRefundBtn and getSubmitButton,
     * ll_refundMsg through getRefundStatusTextType4 and getRefundInfoLayout, ll_money through
     * getRefundInputType and getReturnTypeLayout, and tv_tip through getRefundStatusText and
     * getReturnGoodsLayout.
     */
    public static Button getRefundBtn(BuyRefundApplyAct a) {
        return a.btn_sure;
    }

    /**
     * getRefundBtn1 to getRefundBtn3 and getRefundLastText return the step dots dot_1 to dot_4.
     * The getRefundText and getRefundStepIcon accessors return line_ views, and getRefundText5,
     * getRefundStatus and getRefundStepText return tv_3, tv_4 and tv_2.
     */
    public static Button getRefundBtn1(BuyRefundApplyAct a) {
        return a.dot_1;
    }

    public static Button getRefundBtn2(BuyRefundApplyAct a) {
        return a.dot_2;
    }

    public static Button getRefundBtn3(BuyRefundApplyAct a) {
        return a.dot_3;
    }

    public static View getRefundText2(BuyRefundApplyAct a) {
        return a.line_3;
    }

    public static View getRefundText3(BuyRefundApplyAct a) {
        return a.line_4;
    }

    public static View getRefundText4(BuyRefundApplyAct a) {
        return a.line_5;
    }

    public static TextView getRefundText5(BuyRefundApplyAct a) {
        return a.tv_3;
    }

    public static Button getRefundLastText(BuyRefundApplyAct a) {
        return a.dot_4;
    }

    public static TextView getRefundStatus(BuyRefundApplyAct a) {
        return a.tv_4;
    }

    public static TextView getRefundStatusText(BuyRefundApplyAct a) {
        return a.tv_tip;
    }

    public static LinearLayout getRefundStatusTextType4(BuyRefundApplyAct a) {
        return a.ll_refundMsg;
    }

    public static View getRefundStepIcon1(BuyRefundApplyAct a) {
        return a.line_2;
    }

    public static View getRefundStepIcon2(BuyRefundApplyAct a) {
        return a.line_6;
    }

    public static TextView getRefundStepText(BuyRefundApplyAct a) {
        return a.tv_2;
    }

    public static View getRefundActionView(BuyRefundApplyAct a) {
        return a.frameLayout;
    }

    public static LinearLayout getRefundInputType(BuyRefundApplyAct a) {
        return a.ll_money;
    }

    public static LinearLayout getRefundInputType2(BuyRefundApplyAct a) {
        return a.ll_receive;
    }

    /**
     * getRefundType2Rb1 and getRefundOptionText return btn_noreceive, while getRefundType2Rb2 and
     * getReturnOptionText return btn_receive. Changing their text changes which submit branch
     * runs, since onClick compares against it.
     */
    public static Button getRefundType2Rb1(BuyRefundApplyAct a) {
        return a.btn_noreceive;
    }

    public static Button getRefundType2Rb2(BuyRefundApplyAct a) {
        return a.btn_receive;
    }

    /**
     * Both test refundType as left by the last submit path or by setRefundType: isShowRefundType4
     * is true for 4 (partial refund only) and isRefundType4 for 5 (return and refund).
     */
    public static boolean isShowRefundType4(BuyRefundApplyAct a) {
        return a.refundType == 4;
    }

    public static boolean isRefundType4(BuyRefundApplyAct a) {
        return a.refundType == 5;
    }

    /**
     * True until a reapply reset clears flag_reject.
     */
    public static boolean hadReport(BuyRefundApplyAct a) {
        return a.flag_reject;
    }

    /**
     * A value set here is overwritten by the next submit path that sends, since each assigns its
     * own refundType first.
     */
    public static void setRefundType(BuyRefundApplyAct a, int refundType) {
        a.refundType = refundType;
    }

    public static LinearLayout getRefundInfoLayout(BuyRefundApplyAct a) {
        return a.ll_refundMsg;
    }

    public static LinearLayout getReturnTypeLayout(BuyRefundApplyAct a) {
        return a.ll_money;
    }

    public static TextView getReturnGoodsLayout(BuyRefundApplyAct a) {
        return a.tv_tip;
    }

    public static Button getReturnOptionText(BuyRefundApplyAct a) {
        return a.btn_receive;
    }

    public static Button getRefundOptionText(BuyRefundApplyAct a) {
        return a.btn_noreceive;
    }

    public static Button getSubmitButton(BuyRefundApplyAct a) {
        return a.btn_sure;
    }

    /**
     * isRefundApply shows the status view with the reduced step row; isNoApprove shows it with the
     * step row left unchanged.
     */
    public static void isRefundApply(BuyRefundApplyAct a) {
        a.showTkState2();
    }

    public static void isNoApprove(BuyRefundApplyAct a) {
        a.showTkState();
    }

    /** 确认收货 */
    public static void confirmReceipt(BuyRefundApplyAct a) {
        // Sends the confirm-receipt request tagged WHAT_RECEIVE, so its reply reaches myHandler
        // under that code.
        a.receiveData(a.WHAT_RECEIVE);
    }
}
