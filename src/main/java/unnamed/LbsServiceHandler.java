/*
 * Receives web-service results on the handler's thread and routes them to an LBSService by message
 * code, reading the response text from the "soresult" bundle entry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.service.LBSService;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;

public final class LbsServiceHandler extends Handler {

    final LBSService service;

    private LbsServiceHandler(LBSService service) {
        this.service = service;
    }

    public LbsServiceHandler(LBSService service, LbsReturnListToken token) {
        this(service);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String result = msg.getData().getString("soresult");
        System.currentTimeMillis();
        switch(msg.what) {
            default:
                break;
            // Codes 1 and 2 take the same path, handing the raw result to the service.
            case 1:
                LBSService.handleResult(service,result);
                break;
            case 2:
                LBSService.handleResult(service,result);
                break;
            case 3:
                // Error and no-data markers are skipped, which leaves the current push list
                // unchanged; otherwise the "cmsPushList" part is parsed as a list of InfoPushList,
                // stored, and the list is refreshed.
                if(!WebServiceRequest.WEB_ERROR.equals(result) && !WebServiceRequest.NO_DATA.equals(result)) {
                    Type classType = new InfoPushListToken(this).getType();
                    LBSService.setPushList(service,JsonParserDyn.parseItem2Vo(result,classType,"cmsPushList"));
                    LBSService.refreshList(service);
                }
                break;

        }
    }
}
