/*
 * Handles network replies for the edit screen, reading the reply text from the bundle's "soresult"
 * string. Message 1 loads the template. On failure it shows an error view with retry plus a toast
 * of the raw reply. On success it hides the loader, parses the template and shows the price and
 * the dynamic widgets. Message 4 is the submit result: it resets the release and hides the load
 * dialog, then on success shows a message, dismisses the progress dialog and finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class InfoReleaseEditHandler extends Handler
{
    final InfoReleaseEditDynamic dynamic;

    private InfoReleaseEditHandler(InfoReleaseEditDynamic infodynamic)
    {
        dynamic = infodynamic;
    }

    // The second parameter only selects this constructor; it is not used.
    public InfoReleaseEditHandler(InfoReleaseEditDynamic infodynamic, ImageGridItemClickListener listener)
    {
        this(infodynamic);
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        Object result = message.getData();
        result = message.getData().getString("soresult");
        switch(message.what)
        {
        default:
            return;

        case 1:
            if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(((String) (result))))
            {
                InfoReleaseEditDynamic.getLoad(dynamic).showError(cn.cyrenia.ckj10800619.R.string.networkerror, true, false, "255");
                InfoReleaseEditDynamic.getLoad(dynamic).setInterfaceRef(new InfoReleaseEditDynamicReloadListener(this));
                InfoReleaseEditDynamic.showToast(dynamic, ((String) (result)));
                return;
            } else
            {
                InfoReleaseEditDynamic.getLoad(dynamic).hidden();
                new InfoReleaseEditTemplateTypeToken(this).getType();
                InfoReleaseEditDynamic.setTemplateVo(dynamic, JsonParserUtil.parseJson2Vo(((String) (result)), InfoReleaseEditTemplateVo.class));
                // Unlike the release screen, this screen always shows the price, even when it is
                // "0".
                InfoReleaseEditDynamic.getPriceView(dynamic).setText((new StringBuilder(String.valueOf(YYGYContants.moneyFlag))).append(InfoReleaseEditDynamic.getTemplateVo(dynamic).getReleasePrice()).toString());
                InfoReleaseEditDynamic.showDynWidget(dynamic);
                return;
            }

        case 4:
            InfoReleaseEditDynamic.resetRelease(dynamic, false);
            InfoReleaseEditDynamic.getLoadDialog(dynamic).hide();
            // verifyResult is given a failure message and a success message. When it returns false
            // the switch breaks and the screen stays open.
            if(InfoReleaseEditDynamic.verifyResult(dynamic, ((String) (result)), "\u63D0\u4EA4\u5931\u8D25", "\u63D0\u4EA4\u6210\u529F"))
            {
                InfoReleaseEditDynamic.showMessage(dynamic, "\u53D1\u5E03\u6210\u529F");
                InfoReleaseEditDynamic.getProgressDialog(dynamic).dismiss();
                dynamic.finish();
                return;
            }
            break;
        }
    }

}
