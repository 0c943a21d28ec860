/*
 * Applies a point-detail response, delivered as a Message with the JSON under "soresult", to the
 * SpreadPointDetail activity. A usable result is parsed into a SpreadPointDetailVo, stored on the
 * activity and rendered. Otherwise the loader shows an error and gets a PointDetailRetryListener
 * for reloading.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPointDetailVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class PointDetailHandler extends Handler
{

	final SpreadPointDetail pointDetail;
    public PointDetailHandler(SpreadPointDetail spreadpointdetail)
    {
    	pointDetail = spreadpointdetail;
    }
    
    public PointDetailHandler(SpreadPointDetail spreadpointdetail, PointDetailLayoutListener spreadpointdetail_pointdetaillayoutlistener)
    {
    	this(spreadpointdetail);
    }
    
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String s = msg.getData().getString("soresult");
        switch (msg.what)
        {
        case 1:
            // Usable means not the no-data or web-error marker and accepted by checkResult. This
            // branch leaves the loader as it is.
            if (!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
            { 
                SpreadPointDetail.setPointDetailVo(pointDetail, JsonParserUtil.parseJson2Vo(s, SpreadPointDetailVo.class));
                
                SpreadPointDetail.invokeSetData(pointDetail);
                
            }
            else
            {
            	SpreadPointDetail.getLoad(pointDetail).showError(0x7f0a002d, true, false, "255");
            	SpreadPointDetail.getLoad(pointDetail).setInterfaceRef(new PointDetailRetryListener(this));
            }
        }
    }
}
