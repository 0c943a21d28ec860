/*
 * Handles network replies for the hotel order list screen, reading the response text from the
 * bundle key "soresult". Code 1 is a list load: it ends both pull-refresh indicators, then either
 * shows an error view with a reloader, or reads the total count, parses the
 * "reserveHotelOrderList" array into HotelOrderVo items and hands them to the screen. Code 2 is a
 * delete reply; on success it resets to page 1 and reloads, the same steps as a pull-down refresh.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店订单列表
 */
public final class HotelOrderListHandler extends Handler {
    final HotelOrderList list;


    private HotelOrderListHandler(HotelOrderList list) {
        this.list = list;
    }

    public HotelOrderListHandler(HotelOrderList list, HotelOrderListRefreshListener listener) {
        this(list);
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        msg.getData();
        String soResult = msg.getData().getString("soresult");//网络请求获取的结果

        switch (msg.what) {
            case 1://获取订单列表

                // Both calls run before the result check, so the header and footer indicators stop
                // whether the load failed or succeeded.
                HotelOrderList.getListView(list).onHeadRefreshComplete();
                HotelOrderList.getListView(list).onFootRefreshComplete();

                if (WebServiceRequest.NO_DATA.equals(soResult) || WebServiceRequest.WEB_ERROR.equals(soResult) || !YYGYContants.checkResult(soResult))//获取失败
                {

                    HotelOrderList.getLoad(list).showError(R.string.loaderror, true, false, "255");
                    HotelOrderList.getLoad(list).setInterfaceRef(new HotelOrderListReloader(
                            HotelOrderListHandler.this));

                } else {
                    HotelOrderList.getLoad(list).hidden();

                    JSONObject firstVo;
                    // A missing or malformed "count" only prints the exception; the list is still
                    // parsed and shown.
                    try {
                        firstVo = new JSONObject(soResult);
                        HotelOrderList.setCount(list, firstVo.getString("count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The TypeToken subclass carries the full generic type
                    // ArrayList<HotelOrderVo>, which a plain Class object cannot express.
                    ArrayList<HotelOrderVo> dt = JsonParserDyn.parseItem2Vo(soResult,
                            new HotelOrderVoListType(HotelOrderListHandler.this).getType(), "reserveHotelOrderList");
                    HotelOrderList.applyData(list, dt);
                    HotelOrderList.showResult(list);
                }
                break;
            case 2://删除订单

                boolean isOk = HotelOrderList.checkResultOf(list,
                        soResult, "删除失败", "删除成功");
                if (isOk) {
                    HotelOrderList.resetCurrPage(list, 1);
                    HotelOrderList.requestDetail(list, 1);
                }
                break;
        }
    }
}
