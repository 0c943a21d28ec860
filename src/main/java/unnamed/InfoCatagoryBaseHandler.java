/*
 * Turns web-service replies for an InfoCatagoryBase page into page state. The reply text comes in
 * the message bundle under "soresult"; case 1 fills the whole page, case 2 refreshes only the
 * look-around list. A failed case 1 shows the error panel with an InfoCatagoryBaseReloadListener
 * retry hook, while a failed case 2 only toasts. A good case 1 parses the reply into the page's
 * base VO and copies its three lists onto the page before applyData renders them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseBaseVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class InfoCatagoryBaseHandler extends Handler {

    final InfoCatagoryBase base;

    private InfoCatagoryBaseHandler(InfoCatagoryBase base)
    {
        this.base = base;
    }

    // the second parameter is not used
    public InfoCatagoryBaseHandler(InfoCatagoryBase base, InfoCatagoryBaseBannerCreator creator)
    {
        this(base);
    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        Bundle bundle = msg.getData();
        // A missing key gives null; the constant-first equals calls below then return false
        // instead of throwing, and the null goes on to checkResult.
        String soapResult = bundle.getString("soresult");
        switch (msg.what) {
        case 1:

            // NO_DATA and WEB_ERROR are the request layer's failure strings, checked before the
            // reply is treated as JSON.
            if (WebServiceRequest.NO_DATA.equals(soapResult) || WebServiceRequest.WEB_ERROR.equals(soapResult)) {
                InfoCatagoryBase.getLoad(base).showError(R.string.request_sever_fail_please_again, true, false, "255");
                InfoCatagoryBase.getLoad(base).setInterfaceRef(new InfoCatagoryBaseReloadListener(this));
                return;
            }
            if(YYGYContants.checkResult(soapResult)){
                InfoCatagoryBase.getLoad(base).hidden();
                Type infoType = new InfoCatagoryBaseNewsTypeToken(this).getType();
                JsonParserDyn.parseItem2Vo(soapResult, infoType, "sortListItem");
                // The whole reply is parsed again as InfoReleaseBaseVo and stored first, because
                // the three setters below read their lists from that stored VO.
                InfoCatagoryBase.setBaseVo(base, JsonParserUtil.parseJson2Vo(soapResult, InfoReleaseBaseVo.class));

                InfoCatagoryBase.setHeadBannerList(base,InfoCatagoryBase.getBaseVo(base).getHeadBannerList());
                InfoCatagoryBase.setHeadLineList(base,InfoCatagoryBase.getBaseVo(base).getHeadLineList());
                InfoCatagoryBase.setBannerList(base,InfoCatagoryBase.getBaseVo(base).getCategoryAppSubList());
                // applyData runs last so it sees all three lists set above.
                InfoCatagoryBase.applyData(base);
            }else{
                InfoCatagoryBase.getLoad(base).showError(R.string.request_sever_fail_please_again, true, false, "255");
                InfoCatagoryBase.getLoad(base).setInterfaceRef(new InfoCatagoryBaseReloadListener(this));
            }

            break;
        case 2:
            // The refresh dialog is hidden before any outcome is checked, so it closes on failure
            // as well as success.
            InfoCatagoryBase.getLoadDialog(base).hide();
            if (WebServiceRequest.NO_DATA.equals(soapResult) || WebServiceRequest.WEB_ERROR.equals(soapResult)) {
                InfoCatagoryBase.showToast(base, "刷新失败");
                return;
            }
            if(YYGYContants.checkResult(soapResult)){
                InfoCatagoryBase.getLoad(base).hidden();
                Type infoType = new InfoCatagoryBaseLookAroundTypeToken(this).getType();
                ArrayList<InfoListBaseVo> wkVoAll = JsonParserDyn.parseItem2Vo(soapResult, infoType,
                        "lookAroundList");
                // The parsed list is handed to the page before applyCheckResult runs.
                InfoCatagoryBase.applyLookAround(base, wkVoAll);
                InfoCatagoryBase.applyCheckResult(base);
            }else{
                InfoCatagoryBase.showToast(base, "刷新失败");
            }

            break;
        // Any other what code is ignored.
        default:
            break;
        }
    }

}
