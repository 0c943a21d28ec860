/*
 * Applies a product-list response to the SpreadProductList activity, and each what == 1 message
 * ends the head and foot refresh indicators. A usable result hides the loader and the load dialog
 * and copies the top-level "count" string into the activity. It then parses the "productList"
 * array into SpreadProductVo items with a Gson type token and runs invokeSetData and
 * invokeCheckResult. Otherwise the loader shows an error with a ProductListRetryListener attached.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.appSpread.SpreadProductList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductListHandler extends Handler
{

	final SpreadProductList list;
    private ProductListHandler(SpreadProductList spreadproductlist)
    {
    	list = spreadproductlist;
    }
    
    public ProductListHandler(SpreadProductList spreadproductlist, ProductListRefreshListener spreadproductlist_productlistrefreshlistener)
    {
    	this(spreadproductlist);
    }
    
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String s = msg.getData().getString("soresult");
        switch (msg.what)
        {
        case 1:
        	SpreadProductList.getListView(list).onHeadRefreshComplete();
        	SpreadProductList.getListView(list).onFootRefreshComplete();
            if (!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
            {
            	SpreadProductList.getLoad(list).hidden();
            	SpreadProductList.getLoadDialog(list).hide();
            	//为count赋值
            	try 
            	{
					// A missing "count" key or unparseable JSON throws JSONException. The
					// exception is only printed, setCount is skipped, and the product list is
					// still parsed.
					JSONObject jo = new JSONObject(s);
					SpreadProductList.setCount(list, jo.getString("count"));
				} 
            	catch (JSONException e) 
				{
					e.printStackTrace();
				}
                
            	// ProductListTypeToken2 carries the generic type ArrayList<SpreadProductVo>, which
            	// parseItem2Vo needs to build typed items from the "productList" field.
            	ArrayList productList = JsonParserDyn.parseItem2Vo(s, (new ProductListTypeToken2(this)).getType(), "productList");
                SpreadProductList.invokeSetData(list, productList);
                SpreadProductList.invokeCheckResult(list);
            }
            else
            {
            	SpreadProductList.getLoad(list).showError(0x7f0a002d, true, false, "255");
            	SpreadProductList.getLoad(list).setInterfaceRef(new ProductListRetryListener(this));
            }
        }
    }
}
