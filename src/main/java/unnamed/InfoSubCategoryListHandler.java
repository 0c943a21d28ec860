/*
 * Handles the subcategory list reply, which arrives under "soresult" with what 1. Both refresh
 * animations are ended first. A failed reply shows the loading widget's error view with a reload
 * listener attached. A good reply hides the widget and parses the "categoryAppSubList" array with
 * the type token. That list is applied to the screen, and then the result is checked.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;

public final class InfoSubCategoryListHandler extends Handler
{
    final InfoSubCategoryList activity;

    private InfoSubCategoryListHandler(InfoSubCategoryList activity)
    {
        super();
        this.activity = activity;
    }

    public InfoSubCategoryListHandler(InfoSubCategoryList activity, InfoSubCategoryListRefreshListener arg)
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
                InfoSubCategoryList.getListView(activity).onFootRefreshComplete();
                InfoSubCategoryList.getListView(activity).onHeadRefreshComplete();
                
                if (WebServiceRequest.NO_DATA.equals(result)
                        || WebServiceRequest.WEB_ERROR.equals(result)
                        || !YYGYContants.checkResult(result))
                {
                    // The reload listener attached here calls refreshDetail again, and its reply
                    // returns to this handler.
                    InfoSubCategoryList.getLoad(activity).showError(2131361837, true, false, "255");
                    InfoSubCategoryList.getLoad(activity).setInterfaceRef(new InfoSubCategoryListReloadListener(this));
                }
                else
                {
                    InfoSubCategoryList.getLoad(activity).hidden();
                    Type type = new InfoSubCategoryListTypeToken(this).getType();
                    // The parsed list is stored as the screen's temp list. The item click listener
                    // later indexes that same list by position minus one, so the two must stay in
                    // step.
                    InfoSubCategoryList.setItemListTemp(activity, JsonParserDyn.parseItem2Vo(result, type, "categoryAppSubList"));
                    InfoSubCategoryList.applyData(activity, InfoSubCategoryList.getItemListTemp(activity));
                    InfoSubCategoryList.checkResultOf(activity);
                }
                break;
        }
    }
}
