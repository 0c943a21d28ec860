/*
 * Handles the search-all screen's web service reply, which arrives under "soresult" with what 1.
 * Both refresh animations are ended first. A failed reply shows the loading widget's error view
 * and attaches a reload listener that resets to page 1 and requests again. A good reply hides the
 * widget. The "searchListItem" array is parsed with the type token and the "count" value is read.
 * The list goes to the screen's setData, followed by its result check.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoReleaseSearchAllHandler extends Handler
{
    final InfoReleaseSearchAll activity;

    private InfoReleaseSearchAllHandler(InfoReleaseSearchAll activity)
    {
        super();
        this.activity = activity;
    }

    public InfoReleaseSearchAllHandler(InfoReleaseSearchAll activity, SearchAllShowInputTask arg)
    {
        this(activity);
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
                // Both head and foot refresh are completed whichever one started the request, so
                // neither animation is left running after either a success or a failure.
                InfoReleaseSearchAll.getListView(activity).onHeadRefreshComplete();
                InfoReleaseSearchAll.getListView(activity).onFootRefreshComplete();
                
                if (WebServiceRequest.NO_DATA.equals(result)
                        || WebServiceRequest.WEB_ERROR.equals(result)
                        || !YYGYContants.checkResult(result))
                {
                    InfoReleaseSearchAll.getLoad(activity).showError(2131361837, true, false, "255");
                    InfoReleaseSearchAll.getLoad(activity).setInterfaceRef(new InfoReleaseSearchAllReloadListener(this));
                }
                else
                {
                    InfoReleaseSearchAll.getLoad(activity).hidden();
                    
                    Type type = new InfoReleaseSearchAllTypeToken(this).getType();
                    // The list is parsed before the count is read. The count sits in its own try
                    // block, so when reading it throws, the list still reaches callSetData below.
                    ArrayList<InfoListBaseVo> list = JsonParserDyn.parseItem2Vo(result, type, "searchListItem");
                    try
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        InfoReleaseSearchAll.setCount(activity, jsonObject.getString("count"));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    
                    InfoReleaseSearchAll.callSetData(activity, list);
                    InfoReleaseSearchAll.callCheckResult(activity);
                }
                break;
        }
    }
}
