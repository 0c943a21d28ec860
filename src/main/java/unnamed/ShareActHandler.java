/*
 * Handles web-service replies for ShareAct by message code, reading the response text from the
 * "soresult" bundle entry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.free.MiniAppVo;
import cn.cyrenia.vertify.activity.share.ShareAct;

public final class ShareActHandler extends Handler {

    final ShareAct activity;

    private ShareActHandler(ShareAct shareact) {
        activity = shareact;
    }

    public ShareActHandler(ShareAct shareact,ShareActAccessTag shareactaccesstag) {
        this(shareact);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String str = msg.getData().getString("soresult");
        switch(msg.what)
        {
            default:
                break;

            case 1:
                // Code 1 only runs the check; its boolean result is discarded, so nothing in this
                // handler changes either way.
                if(YYGYContants.checkResult(str, "积分增加失败", "积分增加"))
                    ;
                break;

            case 2:
                // Code 2 has three outcomes: a passed check with a parsed MiniAppVo opens its page
                // and updates the buttons, a null parse shows a toast, and a failed check shows an
                // error toast, both with the same text.
                if(YYGYContants.checkResult(str))
                {
                    MiniAppVo vo = JsonParserDyn.parseJson2Vo(str,MiniAppVo.class);
                    if(vo != null)
                    {
                        ShareAct.openMiniProgram(activity, vo.getPageUrl());
                        ShareAct.setButtonsEnabled(activity, false, true);
                    } else{
                        ShareAct.showToast(activity, "获取小程序相关信息失败！");
                    }
                } else{
                    ShareAct.showErrorToast(activity, "获取小程序相关信息失败！");
                }
                break;
        }
    }
}
