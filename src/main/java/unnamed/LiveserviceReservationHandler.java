/*
 * Applies the three web responses of the reservation-confirmation screen. Each arrives as a
 * Message with its JSON in the "soresult" Bundle entry, chosen by message.what. For what 1, a good
 * order check opens online payment with the screen's order id and isFree "1". For what 2, the
 * order details are parsed, their service times go to the screen, and the view is refreshed. For
 * what 3, the new order id is read and the submit result checked; depending on the pay type, the
 * id goes back to the screen or opens payment with isFree "0".
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.getSubmitOrderDetailInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceReservationsSure;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveserviceReservationHandler extends Handler {

    private LiveserviceReservationHandler(LiveserviceReservationsSure liveserviceReservationsSureBase) {
        super();
        this.reservationActivity = liveserviceReservationsSureBase;
    }

    // the second argument is unused
    public LiveserviceReservationHandler(LiveserviceReservationsSure liveserviceReservationsSureBase, LiveserviceReservationDataProvider ignored) {
        this(liveserviceReservationsSureBase);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        message.getData();
        String s = message.getData().getString("soresult");
        switch (message.what) {
            case 1://下单回调
                // The check gets a failure and a success message. The screen moves on only when it
                // returns true, and finish then removes the confirmation screen from the back
                // stack.
                boolean result = LiveserviceReservationsSure.checkOrderResult(reservationActivity, s, "下单失败", "下单成功");
                if (result) {
                    Intent intent = new Intent(reservationActivity, LiveServiceOnlinePayment.class);
                    intent.putExtra("orderId", LiveserviceReservationsSure.getOrderId(reservationActivity));
                    // isFree is sent as the String "1" here and as "0" in the submit path.
                    intent.putExtra("isFree", "1");
                    reservationActivity.startActivity(intent);
                    reservationActivity.finish();
                }
                break;
            case 2://获取订单详情回调
                LiveserviceReservationsSure.setOrderDetailInfo(reservationActivity, JsonParserUtil
                        .parseJson2Vo(s, getSubmitOrderDetailInfoVo.class));
                // When the parsed details are null, the service times are not replaced, but
                // updateView below still runs.
                if (null != LiveserviceReservationsSure.getOrderDetailInfo(reservationActivity)) {
                    LiveserviceReservationsSure.setServiceTimes(reservationActivity, LiveserviceReservationsSure.getOrderDetailInfo(reservationActivity)
                            .getServiceTimes());
                }
                LiveserviceReservationsSure.updateView(reservationActivity);
                break;
            case 3://提交服务订单回调
                // orderId starts as "" so that a non-JSON reply or one without "orderId" leaves an
                // empty id rather than null. The submit check runs either way.
                String orderId = "";
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    orderId = jsonObject.getString("orderId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolean result2 = LiveserviceReservationsSure.checkSubmitResult(reservationActivity, s, "提交订单失败", "提交订单成功");

                if (result2) {
                    // Pay type "2" hands 1 and the order id to onOrderSubmitted, and this handler
                    // does not finish the screen on that path. Any other pay type, including null,
                    // opens payment and finishes.
                    if ("2".equals(LiveserviceReservationsSure.getPayType(reservationActivity))) {
                        LiveserviceReservationsSure.onOrderSubmitted(reservationActivity, 1, orderId);
                    } else {
                        Intent intent = new Intent(reservationActivity, LiveServiceOnlinePayment.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("isFree", "0");
                        reservationActivity.startActivity(intent);
                        reservationActivity.finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    final LiveserviceReservationsSure reservationActivity;

}
