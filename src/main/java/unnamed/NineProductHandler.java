/*
 * Applies results for the nine-grid product list: message 1 is a page load, message 2 a full
 * refresh. Result text comes from the message Bundle under "soresult"; NO_DATA or WEB_ERROR show
 * failure state 2 or 3. On success the activity's item list is changed in place, and the adapter
 * is created around that same list once and notified afterwards. The footer then gets a count and
 * size, and the loadable flag returns to true so NineFootRefreshListener may load again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;
import cn.cyrenia.vertify.adapter.DynGatherProduct5053Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class NineProductHandler extends Handler{
  	/**
  	 * All state is read and written on this activity through its static accessors.
  	 */
  	final DynGatherProductNine5053 activity;

  	private NineProductHandler(DynGatherProductNine5053 paramDynGatherProductNine5053){
  		this.activity = paramDynGatherProductNine5053;
  	}

  	/**
  	 * Delegates to the private constructor; the listener argument is not kept.
  	 */
  	public NineProductHandler(DynGatherProductNine5053 paramDynGatherProductNine5053, NineSearchKeyListener listener){
  		this(paramDynGatherProductNine5053);
  	}

  	public void handleMessage(Message paramMessage)
    {
		super.handleMessage(paramMessage);
		paramMessage.getData();
	     // Null when the key is absent. The equals checks are called on the constants, so a null
	     // passes both and goes on to parsing.
	     String str = paramMessage.getData().getString("soresult");
	    switch (paramMessage.what)
	    {
	    case 1:
	      // The footer refresh and loading dialog are ended before the result is checked, so they
	      // stop on failure too.
	      DynGatherProductNine5053.getListView(activity).onFootRefreshComplete();
	      if (DynGatherProductNine5053.getLoadDialog(activity) != null)
	        DynGatherProductNine5053.getLoadDialog(activity).dismiss();
	      if ((!WebServiceRequest.NO_DATA.equals(str)) && (!WebServiceRequest.WEB_ERROR.equals(str))){
	        Type localType = new NineLoadTypeToken(this).getType();

	        DynGatherProductNine5053.setLoadedItems(activity, JsonParserDyn.parseJson2List(str, localType));
	        // A null parse result becomes an empty list, so addAll below never receives null.
	        if (DynGatherProductNine5053.getLoadedItems(activity) == null)
	        	DynGatherProductNine5053.setLoadedItems(activity, new ArrayList());

	        // On page 1 the list is cleared before appending. Later pages append, so two pages of
	        // 20 give 40 items.
	        if (DynGatherProductNine5053.getCurrentPage(activity) == 1){
	          this.activity.loadSuccess(2);
	          DynGatherProductNine5053.getItemList(activity).clear();
	        }

	        // The adapter is created once around the activity's own item list; later loads add to
	        // that list and notify.
	        if (DynGatherProductNine5053.getProductAdapter(activity) == null)
	        {
	          DynGatherProductNine5053.getItemList(activity).addAll(DynGatherProductNine5053.getLoadedItems(activity));

	          DynGatherProductNine5053.setProductAdapter(activity, 
	            new DynGatherProduct5053Adapter(activity, 
	            activity.getContext(), null,
	            DynGatherProductNine5053.getStyleVo(activity), 
	            DynGatherProductNine5053.getItemList(activity)));
	          DynGatherProductNine5053.getListView(activity).setAdapter(DynGatherProductNine5053.getProductAdapter(activity));
	        }
	        else
	        {
	          DynGatherProductNine5053.getItemList(activity).addAll(DynGatherProductNine5053.getLoadedItems(activity));
	          DynGatherProductNine5053.getProductAdapter(activity).notifyDataSetChanged();
	        }
	        DynGatherProductNine5053.onDataLoaded(activity);
	        // The footer gets the first item's count field and the list size, for example 57 and
	        // 40. An empty list passes 0 and 0.
	        if ((DynGatherProductNine5053.getItemList(activity)!= null) && (DynGatherProductNine5053.getItemList(activity).size() > 0))
	        	DynGatherProductNine5053.getListView(activity).onFootNodata(((DynProductReturnVo)DynGatherProductNine5053.getItemList(activity).get(0)).getCount(), DynGatherProductNine5053.getItemList(activity).size());
	        else
	        	DynGatherProductNine5053.getListView(activity).onFootNodata(0, 0);

	        // Re-enables footer loading. On failure the flag is left unchanged.
	        DynGatherProductNine5053.setLoadable(activity, true);
	      }else{
	    	  this.activity.loadFail(2);
	      }
	      break;
	    // Refresh ignores the current page. A null list parse skips the clear, keeping the old
	    // items, but the footer and flag are still updated.
	    case 2:
	      if ((!WebServiceRequest.NO_DATA.equals(str)) && (!WebServiceRequest.WEB_ERROR.equals(str))){
	    	  this.activity.loadSuccess(3);
	    	  // Here onDataLoaded runs before the list is replaced, whereas message 1 calls it
	    	  // afterwards.
	    	  DynGatherProductNine5053.onDataLoaded(activity);
	    	  Type localType = new NineRefreshTypeToken(this).getType();

	    	  DynGatherProductNine5053.setLoadedItems(activity, JsonParserDyn.parseJson2List(str, localType));
	        if (DynGatherProductNine5053.getLoadedItems(activity) != null){
	          DynGatherProductNine5053.getItemList(activity).clear();
	          DynGatherProductNine5053.getItemList(activity).addAll(DynGatherProductNine5053.getLoadedItems(activity));
	          if (DynGatherProductNine5053.getProductAdapter(activity) == null){
	            DynGatherProductNine5053.setProductAdapter(activity, 
	              new DynGatherProduct5053Adapter(activity, 
	              activity.getContext(), null,
	              DynGatherProductNine5053.getStyleVo(activity), 
	              DynGatherProductNine5053.getItemList(activity)));
	            DynGatherProductNine5053.getListView(activity).setAdapter(DynGatherProductNine5053.getProductAdapter(activity));
	          }else
	            DynGatherProductNine5053.getProductAdapter(activity).notifyDataSetChanged();
	          // Returns to the top when the refreshed list has items.
	          if (DynGatherProductNine5053.getItemList(activity).size() > 0)
	        	  DynGatherProductNine5053.getListView(activity).setSelection(0);
	        }

	        if ((DynGatherProductNine5053.getItemList(activity) != null) && (DynGatherProductNine5053.getItemList(activity).size() > 0))
	        	DynGatherProductNine5053.getListView(activity).onFootNodata(((DynProductReturnVo)DynGatherProductNine5053.getItemList(activity).get(0)).getCount(), DynGatherProductNine5053.getItemList(activity).size());
	        else
	        	DynGatherProductNine5053.getListView(activity).onFootNodata(0, 0);

	        DynGatherProductNine5053.setLoadable(activity, true);
	      }else{
	    	  this.activity.loadFail(3);
	      }
	      break;
	    }
	  }
}
