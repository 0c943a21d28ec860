/*
 * Drives BuyRefundApplyAct's refund screen from messages that carry a server response string under
 * the "soresult" bundle key. Message 1 parses the refund state into a BuyRefundVo and stores the
 * order status and price on the activity. It then switches the visible controls, step colours and
 * status text by refund status and order status. Message 2 handles the refund submission result
 * and closes the screen in both outcomes. Message 3 handles the confirm-receipt result. All state
 * lives on the activity and is reached through its static accessors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyRefundVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.widget.DialogOneBtn;
import cn.cyrenia.vertify.activity.buy.BuyRefundApplyAct;

/**
 * 退款
 *
 */
@SuppressLint("HandlerLeak")
public final class RefundApplyHandler extends Handler
{
    /**
     * Activity whose views and refund fields this handler updates; RefundDialogFinishListener also
     * reaches it through this field to close the screen.
     */
    final BuyRefundApplyAct activity;

    public RefundApplyHandler(BuyRefundApplyAct activity)
    {
        this.activity = activity;
    }

    public RefundApplyHandler(BuyRefundApplyAct activity, RefundDialogClickListener refundDialogClickListener)
    {
        this(activity);
    }
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Bundle bundle;
        // getData creates an empty bundle when none was set, so result is null for a message
        // without a "soresult" entry.
        bundle = msg.getData();
        String result = bundle.getString("soresult");
        switch (msg.what)
        {
            case 1:
                // checkResult gets the response and a failure text; when it returns false, the
                // whole status update below is skipped.
                if (BuyRefundApplyAct.checkResult(activity, result, "获取退款状态失败,请重试"))
                {
                    BuyRefundVo returnValue = JsonParserBuy.parseJson2Vo(result, BuyRefundVo.class);
                    // Order status and price are stored on the activity first, because the
                    // branches below read the status back through getOrderStatus rather than from
                    // returnValue.
                    BuyRefundApplyAct.assignOrderStatus(activity, returnValue.getOrderStatus());
                    BuyRefundApplyAct.assignOrderPrice(activity, returnValue.getOrderPrice());
                    // This runs when the server's order status differs from the status in the
                    // activity's order info and is not "3". For example, info status "1" and
                    // server status "2" show the dialog, while server status "3" never does.
                    // Loading is hidden and a one-button dialog is shown, but the code below still
                    // runs afterwards.
                    if (!BuyRefundApplyAct.getOrderStatus(activity).equals(BuyRefundApplyAct.getOrderInfo(activity).getStatus()) && !BuyRefundApplyAct.getOrderStatus(activity).equals("3"))
                    {
                        BuyRefundApplyAct.getLoadDialog(activity).hidden();
                        activity.loadingView.setVisibility(View.GONE);
                        // Title, message and button text come from string resources; the listener
                        // wraps this handler so the button can reach the activity and finish it.
                        new DialogOneBtn.Builder(activity).setTitle(activity.getString(2131361796)).setMessage(activity.getString(2131361824))
                                .setPositiveButton(2131361804, new RefundDialogFinishListener(this)).create().show();
                    }

                    BuyRefundApplyAct.setOrderPrice(activity, returnValue.getOrderPrice());
                    // The loading dialog is hidden for every response that passes checkResult,
                    // whether or not the dialog above was shown.
                    BuyRefundApplyAct.getLoadDialog(activity).hidden();
                    // Refund status 0 prepares the apply form. Its layout depends on the order
                    // status converted with str2int.
                    if (returnValue.getRefundStatus() == 0) {
                        // Order status 1 uses a fixed refund type 1 with no choice offered, so the
                        // type input block is hidden.
                        if(FunctionPublic.str2int(BuyRefundApplyAct.getOrderStatus(activity)) == 1)
                        {
                            BuyRefundApplyAct.getRefundBtn(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundStatusTextType4(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundInputType(activity).setVisibility(View.GONE);
                            BuyRefundApplyAct.setRefundType(activity, 1);
                        }
                        else if(FunctionPublic.str2int(BuyRefundApplyAct.getOrderStatus(activity)) == 2&&!BuyRefundApplyAct.isShowRefundType4(activity))
                        {
                            BuyRefundApplyAct.getRefundInputType2(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundBtn(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundBtn(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundType2Rb1(activity).setText("未收货");
                            BuyRefundApplyAct.getRefundType2Rb2(activity).setText("已收货");
                            // performClick selects the option through its normal click handling,
                            // as if the user had tapped it, so any listener on it runs too.
                            BuyRefundApplyAct.getRefundType2Rb1(activity).performClick();
                            BuyRefundApplyAct.getRefundInputType(activity).setVisibility(View.GONE);
                        }
                        else if(FunctionPublic.str2int(BuyRefundApplyAct.getOrderStatus(activity)) == 3)
                        {
                            BuyRefundApplyAct.getRefundInputType2(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundBtn(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundBtn(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundStatusTextType4(activity).setVisibility(View.VISIBLE);
                            BuyRefundApplyAct.getRefundInputType(activity).setVisibility(View.GONE);
                            BuyRefundApplyAct.getRefundType2Rb2(activity).setText("退货退款");
                            BuyRefundApplyAct.getRefundType2Rb1(activity).setText("仅退款");
                            if(BuyRefundApplyAct.isRefundType4(activity)) BuyRefundApplyAct.getRefundType2Rb2(activity).performClick();
                            else BuyRefundApplyAct.getRefundType2Rb1(activity).performClick();
                            // Within refund status 0, only order status 3 relabels the main
                            // button.
                            BuyRefundApplyAct.getRefundBtn(activity).setText("立刻申请退款");
                        }
                    }
                    else if (returnValue.getRefundStatus() == 1)
                    {
                        if(FunctionPublic.str2int(BuyRefundApplyAct.getOrderStatus(activity)) == 1 || returnValue.getRefundType() == 3||returnValue.getRefundType() == 4)
                        {
                            BuyRefundApplyAct.isRefundApply(activity);
                            BuyRefundApplyAct.getRefundBtn1(activity).setBackgroundResource(2130838464);
                        }
                        else
                        {
                            BuyRefundApplyAct.isNoApprove(activity);
                        }
                    }
                    else if (returnValue.getRefundStatus() == 2)
                    {
                        // Same condition as status 1, but three step buttons are marked and the
                        // status text gives a 7-10 working day return period.
                        if(FunctionPublic.str2int(BuyRefundApplyAct.getOrderStatus(activity)) == 1 || returnValue.getRefundType() == 3||returnValue.getRefundType() == 4)
                        {
                            BuyRefundApplyAct.isRefundApply(activity);
                            BuyRefundApplyAct.getRefundBtn1(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundBtn2(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundBtn3(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundText5(activity).setTextColor(Color.rgb(41, 185, 65));
                            BuyRefundApplyAct.getRefundLastText(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundStatusText(activity).setText("您的退款申请商家已经同意，退款会在7-10个工作日内退回至您的支付账户中。");
                        }
                        else
                        {
                            BuyRefundApplyAct.isNoApprove(activity);
                            BuyRefundApplyAct.getRefundBtn1(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundBtn2(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundStepIcon1(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundText5(activity).setTextColor(Color.rgb(41, 185, 65));
                            // Seller address, name and phone come straight from the response and
                            // are placed in the status text so the goods can be mailed back.
                            BuyRefundApplyAct.getRefundStatusText(activity).setText("商家已经同意您的退款申请，请将货品有邮寄至一下地址：\n" + returnValue.getSellerAddress() + "\n联系人:" + returnValue.getSellerUserName() + "\t联系电话：" + returnValue.getSellerPhone());

                        }
                    }
                    else if(returnValue.getRefundStatus() == 5||returnValue.getRefundStatus() == 3)
                    {
                        if(FunctionPublic.str2int(BuyRefundApplyAct.getOrderStatus(activity)) == 1 || returnValue.getRefundType() == 3||returnValue.getRefundType() == 4||returnValue.getRefundType() == 1)
                        {
                            BuyRefundApplyAct.isRefundApply(activity);
                            BuyRefundApplyAct.getRefundBtn1(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundBtn2(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundBtn3(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundText2(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundText3(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundText5(activity).setTextColor(Color.rgb(41, 185, 65));
                            BuyRefundApplyAct.getRefundText4(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundLastText(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundStatus(activity).setTextColor(Color.rgb(41, 185, 65));
                            BuyRefundApplyAct.getRefundStatusText(activity).setText("您的退款申请商家已经同意，退款会在7-10个工作日内退回至您的支付账户中。");
                            BuyRefundApplyAct.getRefundActionView(activity).setVisibility(View.GONE);
                        }
                        else
                        {
                            BuyRefundApplyAct.isNoApprove(activity);
                            BuyRefundApplyAct.getRefundStatusText(activity).setText("您的退款申请商家已经同意，退款会在7-10个工作日内退回至您的支付账户中。");
                            BuyRefundApplyAct.getRefundBtn1(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundBtn2(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundStepIcon1(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundText5(activity).setTextColor(Color.rgb(41, 185, 65));
                            BuyRefundApplyAct.getRefundBtn3(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundText2(activity).setBackgroundResource(2130838464);
                            BuyRefundApplyAct.getRefundStepIcon2(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundStepText(activity).setTextColor(Color.rgb(41, 185, 65));
                            BuyRefundApplyAct.getRefundText3(activity).setBackgroundResource(2131230754);
                            BuyRefundApplyAct.getRefundText4(activity).setBackgroundResource(2130837674);
                            BuyRefundApplyAct.getRefundStatus(activity).setTextColor(Color.rgb(41, 185, 65));
                            BuyRefundApplyAct.getRefundActionView(activity).setVisibility(View.GONE);
                        }
                    }
                    else if(returnValue.getRefundStatus() == 4&&BuyRefundApplyAct.hadReport(activity))
                    {
                        BuyRefundApplyAct.isRefundApply(activity);
                        // refundState 4 marks this as a reapplication, for when the button is pressed
                        // again.
                        activity.refundState = 4;
                        BuyRefundApplyAct.getRefundLastText(activity).setVisibility(View.GONE);
                        BuyRefundApplyAct.getRefundStatusText(activity).setText("您的退款申请已经被商家驳回：\n"+returnValue.getRefuseReason());
                        // The main button is shown again with the text 重新申请退款, on top of the
                        // layout set up by isRefundApply above.
                        BuyRefundApplyAct.getRefundBtn(activity).setVisibility(View.VISIBLE);
                        BuyRefundApplyAct.getRefundBtn(activity).setText("重新申请退款");
                        // Colours here are set with setBackgroundColor, which replaces any
                        // drawable background set earlier. The first two steps turn green and the
                        // remaining ones red.
                        BuyRefundApplyAct.getRefundBtn1(activity).setBackgroundColor(Color.rgb(41, 185, 65));
                        BuyRefundApplyAct.getRefundBtn2(activity).setBackgroundColor(Color.rgb(41, 185, 65));
                        BuyRefundApplyAct.getRefundBtn3(activity).setBackgroundColor(Color.rgb(226,46,22));
                        BuyRefundApplyAct.getRefundText2(activity).setBackgroundColor(Color.rgb(226,46,22));
                        BuyRefundApplyAct.getRefundText3(activity).setBackgroundColor(Color.rgb(226,46,22));
                        BuyRefundApplyAct.getRefundText4(activity).setBackgroundColor(Color.rgb(226,46,22));
                        BuyRefundApplyAct.getRefundText5(activity).setVisibility(View.GONE);
                        BuyRefundApplyAct.getRefundStatus(activity).setText("退款失败");
                        BuyRefundApplyAct.getRefundStatus(activity).setTextColor(Color.rgb(226,46,22));
                    }

                }
                break;
            case 2://退款提交结果
                // The loading dialog is hidden before the check, so it closes on both success and
                // failure.
                BuyRefundApplyAct.getLoadDialog(activity).hidden();
                // Only success sets result code 1 for the caller. The screen finishes either way,
                // so a failed submit returns without a result set here.
                if(BuyRefundApplyAct.checkSubmitResult(activity, result, "退款提交失败","退款提交成功")){
                    activity.setResult(1);
                    activity.loadingView.setVisibility(View.GONE);
                    activity.finish();
                }else{
                    activity.loadingView.setVisibility(View.GONE);
                    activity.finish();
                }
                break;
            case 3://确认收货
                BuyRefundApplyAct.getLoadDialog(activity).hidden();
                // Unlike the submission, confirming receipt does not close the screen; result code
                // 1 is only recorded for when the activity later finishes.
                if(BuyRefundApplyAct.checkConfirmResult(activity, result, "确认收货失败","确认收货成功")){
                    activity.setResult(1);
                }
                break;
            default:
                break;

        }
    }

}
