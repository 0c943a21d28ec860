/*
 * Handles three web replies for the info sub-category list screen, each a string under "soresult".
 * Codes 1 and 3 end the list view's head and foot refresh. On a valid reply they hide the loader,
 * set the count from the JSON, parse "filterConditionList" into InfoListBaseVo items and pass them
 * to applyData (code 1) or applySearchData (code 3), then run runCheckResult. Code 2 parses the
 * whole reply into an InfoSearchDetailVo and applies the search filter. A reply is valid only when
 * it is neither the NO_DATA nor the WEB_ERROR marker and checkResult accepts it. Otherwise the
 * loader shows its error state with the retry listener matching the code, and code 3 also toasts
 * the raw reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoSearchDetailVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoSubCategoryHandler extends Handler {
   final InfoSubCategorySourceList source;

   private InfoSubCategoryHandler(InfoSubCategorySourceList source) {
      super();
      this.source = source;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         // Both refresh indicators end before the reply is checked, so they stop on failure as
         // well as on success.
         InfoSubCategorySourceList.getListView(this.source).onHeadRefreshComplete();
         InfoSubCategorySourceList.getListView(this.source).onFootRefreshComplete();
         if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result) && YYGYContants.checkResult(result)) {
            InfoSubCategorySourceList.getLoad(this.source).hidden();

            // A reply that is not a JSON object or lacks "count" only prints the exception; the
            // list is still parsed and applied below.
            try {
               JSONObject j = new JSONObject(result);
               InfoSubCategorySourceList.setCount(this.source, j.getString("count"));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            // The TypeToken subclass keeps the generic list type for the dynamic parser, which
            // reads only the "filterConditionList" item.
            Type type = new FilterConditionListTypeToken(this).getType();
            ArrayList<InfoListBaseVo> filterConditionList = (ArrayList)JsonParserDyn.parseItem2Vo(result, type, "filterConditionList");
            InfoSubCategorySourceList.applyData(this.source, filterConditionList);
            InfoSubCategorySourceList.runCheckResult(this.source);
         } else {
            InfoSubCategorySourceList.getLoad(this.source).showError(2131361837, true, false, "255");
            InfoSubCategorySourceList.getLoad(this.source).setInterfaceRef(new CategoryListReloadListener(this));
         }
         // Each break keeps one code's branch from running the next.
         break;
      case 2:
         if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result) && YYGYContants.checkResult(result)) {
            InfoSubCategorySourceList.getLoad(this.source).hidden();
            // Unlike codes 1 and 3, this branch leaves the refresh indicators and the count alone.
            InfoSubCategorySourceList.setSearchDetailVo(this.source, JsonParserUtil.parseJson2Vo(result, InfoSearchDetailVo.class));
            InfoSubCategorySourceList.runSetSearchFilter(this.source);
         } else {
            InfoSubCategorySourceList.getLoad(this.source).showError(2131361837, true, false, "255");
            InfoSubCategorySourceList.getLoad(this.source).setInterfaceRef(new CategoryDetailReloadListener(this));
         }
         break;
      case 3:
         InfoSubCategorySourceList.getListView(this.source).onHeadRefreshComplete();
         InfoSubCategorySourceList.getListView(this.source).onFootRefreshComplete();
         if (!WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result) && YYGYContants.checkResult(result)) {
            InfoSubCategorySourceList.getLoad(this.source).hidden();

            try {
               JSONObject j = new JSONObject(result);
               InfoSubCategorySourceList.setCount(this.source, j.getString("count"));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            // Code 3 parses the same list shape as code 1 but hands it to applySearchData.
            Type type = new SecondFilterConditionListTypeToken(this).getType();
            ArrayList<InfoListBaseVo> filterConditionList = (ArrayList)JsonParserDyn.parseItem2Vo(result, type, "filterConditionList");
            InfoSubCategorySourceList.applySearchData(this.source, filterConditionList);
            InfoSubCategorySourceList.runCheckResult(this.source);
         } else {
            InfoSubCategorySourceList.getLoad(this.source).showError(2131361837, true, false, "255");
            InfoSubCategorySourceList.getLoad(this.source).setInterfaceRef(new CategoryFilterReloadListener(this));
            // The "" + prefix turns a null result into the text "null" rather than passing null.
            InfoSubCategorySourceList.showToast(this.source, "" + result);
         }
      }

   }

   public InfoSubCategoryHandler(InfoSubCategorySourceList source, InfoSubCategorySourceListRefreshListener access) {
      this(source);
   }
}
