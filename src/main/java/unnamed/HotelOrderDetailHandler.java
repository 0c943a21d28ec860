/*
 * Handles network replies for the hotel order detail screen on the main thread, reading the
 * response text from the message bundle under "soresult". Code 1 is the detail load: on failure it
 * shows an error view whose reloader repeats the request; on success it parses the JSON into a
 * HotelOrderVo, stores it on the screen and refreshes the view. Code 2 is a delete reply, and the
 * screen closes only when the result passes the check.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 酒店订单详情
 */
public final class HotelOrderDetailHandler extends Handler {

    final HotelOrderDetail detail;

    private HotelOrderDetailHandler(HotelOrderDetail detail) {
        this.detail = detail;
    }

    public HotelOrderDetailHandler(HotelOrderDetail detail, HotelOrderDetailListener listener) {
        this(detail);
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        msg.getData();
        String soResult = msg.getData().getString("soresult");//网络请求获取的结果

        switch (msg.what) {
            case 1://获取详情
                // Any one of the three checks counts as failure, so an empty reply, a network
                // error or a rejected result all lead to the same retryable error view.
                if (WebServiceRequest.NO_DATA.equals(soResult) || WebServiceRequest.WEB_ERROR.equals(soResult) || !YYGYContants.checkResult(soResult))//获取失败
                {
                    HotelOrderDetail.getLoad(detail).showError(R.string.loaderror, true, false, "255");
                    HotelOrderDetail.getLoad(detail).setInterfaceRef(new HotelOrderDetailReloader(
                            HotelOrderDetailHandler.this));
                } else {

                    HotelOrderDetail.getLoad(detail).hidden();
                    HotelOrderVo vo = JsonParserUtil.parseJson2Vo(soResult, HotelOrderVo.class);
                    HotelOrderDetail.storeOrderVo(detail, vo);
                    HotelOrderDetail.refreshData(detail);
                }
                break;
            case 2://删除订单

                // The two strings are the failure and success messages handed to the check, and
                // finish runs only when it returns true.
                boolean isOk = HotelOrderDetail.isResultValid(detail,
                        soResult, "删除失败", "删除成功");
                if (isOk) {
                    detail.finish();

                }

                break;


        }

    }

}
