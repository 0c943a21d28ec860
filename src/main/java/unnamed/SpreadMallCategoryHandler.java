/*
 * Turns the category-list reply into screen state on SpreadMallCategory for messages with what 1
 * and ignores all other what values. The reply counts as good only when it is neither of
 * WebServiceRequest's NO_DATA or WEB_ERROR markers and passes YYGYContants.checkResult. A good
 * reply hides the loading view, parses the "categoryList" array, stores it and renders it; a bad
 * one shows the error view and gives it a SpreadMallCategoryReloadListener that requests the data
 * again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.appSpread.SpreadMallCategoryVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadMallCategory;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class SpreadMallCategoryHandler extends Handler{
	final SpreadMallCategory activity;

    @Override
    @SuppressWarnings("unchecked")
	public final void handleMessage(Message message)
    {
      super.handleMessage(message);
      message.getData();
      // A null string fails both equals checks below and is passed on to checkResult.
      String resultString = message.getData().getString("soresult");
      
      // 对return的result进行判断
      switch (message.what)
      {
      case 1: // 分类列表
    	  boolean flag = false;

    	  if (!(WebServiceRequest.NO_DATA.equals(resultString) || WebServiceRequest.WEB_ERROR.equals(resultString))) {
			
    		  if (YYGYContants.checkResult(resultString)) {
    				flag = true;
    			} 
    	  }

    	  if (flag) {
    		  SpreadMallCategory.getLoad(activity).hidden();
    		  
    		  ArrayList<SpreadMallCategoryVo> categoryList = JsonParserDyn
					.parseItem2Vo(resultString, new CategoryListTypeToken(this).getType(), "categoryList");
    		  
    		  // applyData takes only the activity, so the parsed list is stored before it is
    		  // called.
    		  SpreadMallCategory.setItemList(activity, categoryList);
    		  SpreadMallCategory.applyData(activity);
    		  
    	  }else {
			SpreadMallCategory.getLoad(activity).showError(2131361837, true, false, "255");
			// The listener keeps this handler to reach the activity when the user asks to retry.
			SpreadMallCategory.getLoad(activity).setInterfaceRef(new SpreadMallCategoryReloadListener(this));
		}
    	  
          break;
      
      default:

        break;
      }
    }

	private SpreadMallCategoryHandler(SpreadMallCategory activity)
    {
      this.activity = activity;
    }

	// 第二个参数未使用
	public SpreadMallCategoryHandler(SpreadMallCategory activity, MallCategoryItemClickListener listener)
    {
      this(activity);
    }
}
