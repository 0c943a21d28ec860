/*
 * Handles an InfoCategoryNine page's source-list reply, read from the message bundle under
 * "soresult". Only case 1 acts: a NO_DATA or WEB_ERROR string, or a reply failing checkResult,
 * shows the error panel with a retry listener. A passing reply hides the panel, parses
 * "sourceList" into category VOs, stores them on the page and binds them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseCategoryVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoCategoryNine;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class InfoCategoryNineHandler extends Handler {

    final InfoCategoryNine nine;
    private InfoCategoryNineHandler(InfoCategoryNine nine){
    	this.nine = nine;
    }
    // the second parameter is not used
    public InfoCategoryNineHandler(InfoCategoryNine nine, InfoCategoryNineItemClickListener listener){
    	this(nine);
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        String result = data.getString("soresult");

        switch (msg.what) {
            case 1:
                // Constant-first equals keeps a missing (null) reply from throwing here.
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) {
                	InfoCategoryNine.getLoad(nine).showError(R.string.request_sever_fail_please_again, true, false, "255");
                	InfoCategoryNine.getLoad(nine).setInterfaceRef(new InfoCategoryNineReloadListener(this));
                    return;
                }
                if(YYGYContants.checkResult(result)){
                	InfoCategoryNine.getLoad(nine).hidden();
                    Type halfAllType = new InfoCategoryNineSourceTypeToken(this).getType();
                    ArrayList<InfoReleaseCategoryVo> categoryList = JsonParserDyn.parseItem2Vo(result, halfAllType, "sourceList");
                    // Stored before binding because item clicks read this stored list by position,
                    // so it must match what is shown.
                    InfoCategoryNine.setItemListTemp(nine,categoryList);
                    InfoCategoryNine.bindData(nine,InfoCategoryNine.getItemListTemp(nine));
                }else{
                	InfoCategoryNine.getLoad(nine).showError(R.string.request_sever_fail_please_again, true, false, "255");
                	InfoCategoryNine.getLoad(nine).setInterfaceRef(new InfoCategoryNineReloadListener(this));
                }
                break;

            // Any other what code is ignored.
            default:
                break;

        }

    }
}
