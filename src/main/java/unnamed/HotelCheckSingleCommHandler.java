/*
 * Loads a single comment into HotelCheckSingleComm, acting only when what == 1. A reply that is
 * not NO_DATA, not WEB_ERROR and passes YYGYContants.checkResult is parsed into a
 * HotelSingleCommVo, stored and shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelSingleCommVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCheckSingleComm;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class HotelCheckSingleCommHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		message.getData();
        String s = message.getData().getString("soresult");
        switch(message.what){
            case 1:
                if(!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s)) {
                    HotelCheckSingleComm.setSingleCommVo(checkComm, JsonParserUtil.parseJson2Vo(s, HotelSingleCommVo.class));
                    HotelCheckSingleComm.showData(checkComm);
                    // A failed reply does nothing here. No error view or reload listener is set,
                    // so the screen stays as it was.
                    break;
                } else
                    break;
        }
	}

	final HotelCheckSingleComm checkComm;

	private HotelCheckSingleCommHandler(HotelCheckSingleComm checkComm)
	{
		super();
		this.checkComm=checkComm;
	}

	/**
	 * The listener argument is ignored; only the activity is kept.
	 */
	public HotelCheckSingleCommHandler(HotelCheckSingleComm buff , HotelCheckSingleCommListener listener)
	{
		this(buff);
	}
}
