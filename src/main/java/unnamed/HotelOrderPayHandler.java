/*
 * Drives the hotel order payment screen by handling every asynchronous result on the main thread,
 * with msg.what naming the step. Alipay runs as a chain: 8 carries the account check and requests
 * a signature; 5 receives the signature and calls payZFB with code 7; 7 reads the SDK result and,
 * on status 9000, asks the server to confirm; 6 receives that confirmation and loads the final
 * order as 2. Code 1 loads the order to be paid, and 9 receives a WeChat signature and starts
 * WeChat pay. Server replies come as text under "soresult", while 7 and 8 carry their values in
 * msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.buy.BuySignVo;
import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.PayResult;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelPayOrderVo;
import cn.cyrenia.mcd.weibo.WeiXinShareUtil;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class HotelOrderPayHandler extends Handler {
    final HotelOrderPay pay;

    private HotelOrderPayHandler(HotelOrderPay pay) {
        this.pay = pay;
    }

    public HotelOrderPayHandler(HotelOrderPay pay, AlipayPayRunnable runnable) {
        this(pay);
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        msg.getData();
        // For codes 7 and 8 this is null, because their messages carry no bundle data and only set
        // msg.obj.
        String soResult = msg.getData().getString("soresult");//网络请求获取的结果

        switch (msg.what) {
            case 1://获取详情
                if (WebServiceRequest.NO_DATA.equals(soResult) || WebServiceRequest.WEB_ERROR.equals(soResult) || !YYGYContants.checkResult(soResult))//获取失败
                {
                    HotelOrderPay.getLoad(pay).showError(R.string.loaderror, true, false, "255");
                    HotelOrderPay.getLoad(pay).setInterfaceRef(new HotelOrderPayReloader(
                            HotelOrderPayHandler.this));
                } else {
                    HotelOrderPay.getLoad(pay).hidden();
                    // 把解析后的数据交给refreshData方法进行处理
                    HotelOrderPay.setOrderVo(pay, JsonParserUtil.parseJson2Vo(soResult, HotelPayOrderVo.class));
                    HotelOrderPay.refreshData(pay);

                }
                break;
            case 2://获取支付成功后的订单详情

                // The loading dialog is hidden in both branches; on failure the order detail block
                // and its divider stay hidden, and no error view is shown.
                HotelOrderPay.getLoadDialog(pay).hide();
                if (WebServiceRequest.NO_DATA.equals(soResult) || WebServiceRequest.WEB_ERROR.equals(soResult) || !YYGYContants.checkResult(soResult))//获取失败
                {
                    HotelOrderPay.getOrderDetailLayout(pay).setVisibility(View.GONE);
                    HotelOrderPay.getSpaceLine(pay).setVisibility(View.GONE);
                } else {
                    HotelOrderPay.getLoad(pay).hidden();
                    HotelOrderPay.getOrderDetailLayout(pay).setVisibility(View.VISIBLE);
                    HotelOrderPay.getSpaceLine(pay).setVisibility(View.VISIBLE);
                    // 把解析后的数据交给refreshData方法进行处理
                    HotelOrderPay.setOrderDetailVo(pay, JsonParserUtil.parseJson2Vo(soResult, HotelOrderVo.class));
                    HotelOrderPay.refreshData(pay);

                }

                break;
            case 5: {
                // 获取支付宝支付后的签名
                HotelOrderPay.getLoadDialog(pay).show();
                // The loading dialog shown above stays open through the SDK call until case 7, or
                // a failure branch here, dismisses it.
                BuySignVo buySignVo = JsonParserBuy.parseJson2Vo(soResult,
                        BuySignVo.class);
                if (buySignVo != null) {
                    // A parsed object without a sign also counts as failure; otherwise the sign
                    // string and the sign go to payZFB with 7, the code whose branch reads the SDK
                    // result.
                    if (buySignVo.getSign() == null) {
                        HotelOrderPay.getLoadDialog(pay).dismiss();
                        HotelOrderPay.showNotice(pay, "支付失败，签名为空", Toast.LENGTH_SHORT);
                    } else {
                        pay.payZFB(7, buySignVo.getSignStr(), buySignVo
                                .getSign());
                    }
                } else {
                    HotelOrderPay.showWarning(pay, "支付失败，请重试", Toast.LENGTH_SHORT);
                    HotelOrderPay.getLoadDialog(pay).dismiss();
                }
                break;
            }
            case 6:// 回调服务器验证支付宝支付结果
                HotelOrderPay.getLoadDialog(pay).dismiss();
                // Only a reply that passes the check sets activity result code 1, switches to the
                // success layout and loads the final order under code 2.
                if (HotelOrderPay.checkResult(pay, soResult, "支付失败", "支付成功")) {
                    pay.setResult(1);
                    HotelOrderPay.getLoadDialog(pay).show();
                    HotelOrderPay.getBeforePayLayout(pay).setVisibility(View.GONE);
                    HotelOrderPay.getPaySuccessScroll(pay).setVisibility(View.VISIBLE);
                    HotelOrderPay.requestOrderDetail(pay, 2);
                }
                break;

            case 7: {// 支付宝支付网络支付成功回调
                HotelOrderPay.getLoadDialog(pay).dismiss();
                // The raw SDK string comes from AlipayPayRunnable through msg.obj, not from the
                // bundle.
                String resultInfo = (String) msg.obj;
                PayResult payResult = new PayResult(resultInfo);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {// 支付成功返回回调服务器查询逻辑
                    HotelOrderPay.getLoadDialog(pay).show();
                    HotelOrderPay.requestZFBServiceState(pay, 6);
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        HotelOrderPay.showToast(pay, "支付结果确认中", Toast.LENGTH_SHORT);
                    } else {
                        HotelOrderPay.showTip(pay, "支付失败", Toast.LENGTH_SHORT);
                    }
                }
            }
            break;
            case 8: {
                // Unboxes the Boolean that AlipayAccountCheckRunnable posted, so any code-8
                // message must carry a Boolean in obj.
                boolean result = (Boolean) msg.obj;
                if (result) {
                    // Only when an account exists does the flow go on to the signature request
                    // that case 5 handles.
                    HotelOrderPay.requestZFBSign(pay, 5);
                } else {
                    HotelOrderPay.getLoadDialog(pay).dismiss();
                    HotelOrderPay.showHint(pay, "支付宝客户端不存在，请检查", Toast.LENGTH_SHORT);
                }
            }
            break;
            case 9:
                HotelOrderPay.getLoadDialog(pay).dismiss();
                // The dialog is dismissed before the check; on a valid reply the text is parsed
                // into the WeChat sign fields, and a WeiXinShareUtil built with its app id starts
                // the payment.
                if (HotelOrderPay.checkPayResult(pay, soResult, "微信签名获取失败,请重试", "调用微信支付")) {
                    BuyWeiXinSignVo wVo = JsonParserBuy.parseJson2Vo(soResult,
                            BuyWeiXinSignVo.class);
                    // 调用微信接口支付
                    WeiXinShareUtil wxUtil = new WeiXinShareUtil(pay,
                            wVo.getAppid());
                    wxUtil.weiXinPay(wVo);
                }

                break;
        }

    }

}
