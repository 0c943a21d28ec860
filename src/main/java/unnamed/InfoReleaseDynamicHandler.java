/*
 * Handles network replies for the release screen, reading the reply text from the message bundle's
 * "soresult" string. Message 1 carries the template: a failed reply shows a network error with a
 * retry hook, and a good one is parsed, sets the price text and builds the dynamic form. Message
 * 11 carries the submit result: on success the new release id is read, and the screen closes at
 * once for a zero price or opens the order payment screen first. Other message codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoReleaseDynamicHandler extends Handler
{
    final InfoReleaseDynamic dynamic;

    private InfoReleaseDynamicHandler(InfoReleaseDynamic infodynamic)
    {
        dynamic = infodynamic;
    }

    // The second parameter only selects this constructor; it is not used.
    public InfoReleaseDynamicHandler(InfoReleaseDynamic infodynamic, ImageGridClickListener listener)
    {
        this(infodynamic);
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        message.getData();
        Object soresult = message.getData().getString("soresult");
        Object result = soresult;
        switch (message.what)
        {
            default:
                return;

            case 1:
                // Any of three failures leads to the error view: the NO_DATA marker, the WEB_ERROR
                // marker, or a reply that checkResult rejects.
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(((String) (result))))
                {
                    InfoReleaseDynamic.getLoad(dynamic).showError(cn.cyrenia.ckj10800619.R.string.networkerror, true, false, "255");
                    InfoReleaseDynamic.getLoad(dynamic).setInterfaceRef(new ReloadCallback2(this));
                    return;
                }
                InfoReleaseDynamic.getLoad(dynamic).hidden();
                new TemplateListToken(this).getType();
                // The template object must be stored before the price check, which reads it back
                // through the activity.
                InfoReleaseDynamic.setTemplateVo(dynamic, JsonParserUtil.parseJson2Vo(((String) (result)), InfoReleaseEditTemplateVo.class));
                // A release price of exactly "0" hides both the price label and its value (the
                // layout keeps its space). Any other string, including empty, is shown after the
                // money sign.
                if ("0".equals(InfoReleaseDynamic.getTemplateVo(dynamic).getReleasePrice()))
                {
                    InfoReleaseDynamic.getPriceTitleView(dynamic).setVisibility(View.INVISIBLE);
                    InfoReleaseDynamic.getPriceView(dynamic).setVisibility(View.INVISIBLE);
                } else
                {
                    InfoReleaseDynamic.getPriceView(dynamic).setText((new StringBuilder(String.valueOf(YYGYContants.moneyFlag))).append(InfoReleaseDynamic.getTemplateVo(dynamic).getReleasePrice()).toString());
                }
                InfoReleaseDynamic.buildDynWidget(dynamic);
                return;

            case 11:
                // The dialog is hidden and the release reset before the reply is checked, so both
                // happen whether the submit succeeded or failed.
                InfoReleaseDynamic.getLoadDialog(dynamic).hide();
                InfoReleaseDynamic.resetRelease(dynamic, false);
                // callCheckResult is given a failure message and a success message and decides
                // success. When it returns false the switch ends and the screen stays open.
                if (InfoReleaseDynamic.callCheckResult(dynamic, ((String) (result)), "\u63D0\u4EA4\u5931\u8D25", "\u63D0\u4EA4\u6210\u529F"))
                    try
                    {
                        JSONObject jsonobject = new JSONObject(((String) (result)));
                        InfoReleaseDynamic.setInfoReleaseId(dynamic, jsonobject.getString("infoReleaseId"));
                        // A zero price skips payment: a toast is shown and the screen closes. Any
                        // other price opens the payment screen with the release id and type "1"
                        // before this screen finishes.
                        if ("0".equals(InfoReleaseDynamic.getTemplateVo(dynamic).getReleasePrice()))
                        {
                            InfoReleaseDynamic.showToast(dynamic, "\u4FE1\u606F\u5DF2\u63D0\u4EA4\u8BF7\u7B49\u5F85\u5BA1\u6838");
                            InfoReleaseDynamic.getLoadDialog(dynamic).dismiss();
                            dynamic.finish();
                            return;
                        }
                        Intent intent = new Intent(dynamic, InfoOrderPay.class);
                        intent.putExtra("infoReleaseId", InfoReleaseDynamic.getInfoReleaseId(dynamic));
                        intent.putExtra("type", "1");
                        dynamic.startActivity(intent);
                        InfoReleaseDynamic.getLoadDialog(dynamic).dismiss();
                        dynamic.finish();
                        return;
                    }
                    catch (JSONException jsonexception)
                    {
                        // If the reply's JSON cannot be parsed or lacks infoReleaseId, the error
                        // is only logged and the screen stays open.
                        jsonexception.printStackTrace();
                        return;
                    }
            }
    }

}
