/*
 * Receives a web service reply on its Handler thread and applies it to the member detail screen.
 * The reply text travels in the message bundle under "soresult", and only what 1 is acted on. A
 * failed reply switches the loading widget to its error view and attaches a reload listener. That
 * listener re-requests the data, and the new reply comes back through this handler. A good reply
 * hides the widget, reads the count and the member object from the same JSON text, and stores both
 * on the screen. The screen is then told to set its data and check the result.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseMemberVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseMemberDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoReleaseMemberDetailHandler extends Handler
{
    final InfoReleaseMemberDetail detail;

    private InfoReleaseMemberDetailHandler(InfoReleaseMemberDetail detail)
    {
        super();
        this.detail = detail;
    }

    public InfoReleaseMemberDetailHandler(InfoReleaseMemberDetail detail, InfoReleaseMemberDetailHandlerArg arg)
    {
        this(detail);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String result = msg.getData().getString("soresult");
        switch (msg.what)
        {
            case 1:
                // There are three ways to reach the error path: the no-data marker, the web-error
                // marker, or a result that the shared check rejects. A null result passes both
                // equals tests and is left to checkResult.
                if (WebServiceRequest.NO_DATA.equals(result)
                        || WebServiceRequest.WEB_ERROR.equals(result)
                        || !YYGYContants.checkResult(result))
                {
                    InfoReleaseMemberDetail.getLoad(detail).showError(2131361837, true, false, "255");
                    InfoReleaseMemberDetail.getLoad(detail).setInterfaceRef(new InfoReleaseMemberDetailReloadListener(this));
                }
                else
                {
                    InfoReleaseMemberDetail.getLoad(detail).hidden();
                    
                    try
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing count key or text that cannot be parsed throws JSONException.
                        // The exception is printed and skipped, so member parsing below still runs
                        // and the screen is still updated.
                        InfoReleaseMemberDetail.setCount(detail, jsonObject.getString("count"));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    
                    JsonParserDyn.parseItem2Vo(result, new InfoReleaseMemberListTypeToken(this).getType(), "sortListItem");
                    
                    InfoReleaseMemberVo memberVo = JsonParserUtil.parseJson2Vo(result, InfoReleaseMemberVo.class);
                    
                    InfoReleaseMemberDetail.setMemberVo(detail, memberVo);
                    InfoReleaseMemberDetail.callSetData(detail);
                    InfoReleaseMemberDetail.callCheckResult(detail);
                }
                break;
        }
    }
}
