/*
 * Applies web-service results to a paged product list on the UI thread. What 1 handles a page
 * load: it appends the parsed items (starting over on page 1), creates the adapter on first use
 * and attaches a click listener that opens product details. What 2 handles a pull-down reload,
 * which replaces all items and scrolls back to the top. Both paths end by passing the first item's
 * count and the number of loaded items to the list view's footer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DynPorductList5004Handler extends Handler{
	private DynPorductList5004Handler(final DynPorductList5004 list){
		this.list = list;
	}

	// The second argument is not used.
	public DynPorductList5004Handler(final DynPorductList5004 list, DynPorductList5004KeyListener marker){
		this(list);
	}
	
	/**
	 * List screen whose item list, adapter and views this handler updates;
	 * DynPorductList5004ItemClickListener also reads it.
	 */
	final DynPorductList5004 list;
	
	public final void handleMessage(Message msg)
	  {
		super.handleMessage(msg);
		msg.getData();
		String result = msg.getData().getString("soresult");
		
		switch (msg.what){
			case 1: 
				// The footer's loading state ends before the sentinel check, so it also stops when
				// the load fails.
				DynPorductList5004.getListView(list).onFootRefreshComplete();
				if(DynPorductList5004.getLoadDialog(list) != null){ DynPorductList5004.getLoadDialog(list).dismiss(); }
				if ((WebServiceRequest.NO_DATA.equals(result))
			    || (WebServiceRequest.WEB_ERROR.equals(result))){
					list.loadFail(2);
					break;
				}
				// A TypeToken subclass supplies the generic ArrayList<DynProductReturnVo> type
				// that the parser needs.
				Type listType = new DynPorductList5004ListType(this).getType();
				DynPorductList5004.setResultList(list, JsonParserDyn.parseJson2List(result, listType));
			
			    /** 数据显示处理*/
			    if(DynPorductList5004.getResultList(list) == null){ DynPorductList5004.setResultList(list, new ArrayList<DynProductReturnVo>()); }
			    // A null parse was replaced by an empty list just above, so addAll below never
			    // receives null. Page 1 starts a fresh list and later pages keep earlier items: 10
			    // results on page 1 leave 10 items, and 10 more on page 2 leave 20.
			    if (DynPorductList5004.getCurrentPage(list) == 1) { DynPorductList5004.getItemList(list).clear(); list.loadSuccess(2); }
			 	
			    // The same itemList is handed to a new adapter only once; later pages are appended
			    // to that list and announced with notifyDataSetChanged.
			    if (DynPorductList5004.getAdapter(list) == null)
			    {
			      DynPorductList5004.getItemList(list).addAll(DynPorductList5004.getResultList(list));
			      DynPorductList5004.setAdapter(list, new DynProduct5004Adapter(DynPorductList5004.getContext(list), DynPorductList5004.getAdapterParam(list), DynPorductList5004.getItemList(list)));
			      DynPorductList5004.getListView(list).setAdapter(DynPorductList5004.getAdapter(list));
			    }
			    else
			    {
			      DynPorductList5004.getItemList(list).addAll(DynPorductList5004.getResultList(list));
			      DynPorductList5004.getAdapter(list).notifyDataSetChanged();
			    }

			    /**     点击事件    */
			    DynPorductList5004.getAdapter(list).setClickListener(new DynPorductList5004ItemClickListener(this));
			    DynPorductList5004.afterDataLoaded(list);
			    // The total comes from the first item's getCount. For example, a first item
			    // reporting 35 with 20 items loaded calls onFootNodata(35, 20); an empty list
			    // reports 0 and 0.
			    if(DynPorductList5004.getItemList(list) != null && DynPorductList5004.getItemList(list).size()>0){
		    		  DynPorductList5004.getListView(list).onFootNodata(DynPorductList5004.getItemList(list).get(0).getCount(),DynPorductList5004.getItemList(list).size());
		    	}else{
		    		DynPorductList5004.getListView(list).onFootNodata(0,0);
		    	}
				break;
			case 2: /** 下拉刷新*/
				// On failure only loadFail(3) runs, and the item list and footer stay as they
				// were.
				if ((WebServiceRequest.NO_DATA.equals(result))
			    || (WebServiceRequest.WEB_ERROR.equals(result))){
					list.loadFail(3);
					break;
				}
				// The success callback and afterDataLoaded run before the result is parsed, so
				// they run even when the parse yields null.
				list.loadSuccess(3);
				DynPorductList5004.afterDataLoaded(list);
				Type reloadType = new DynPorductList5004ReloadType(this).getType();
				DynPorductList5004.setResultList(list, JsonParserDyn.parseJson2List(result, reloadType));
			    
			    // A null parse keeps the old items on screen; this path builds the adapter if
			    // what 1 did not, otherwise it calls notifyDataSetChanged.
			    if(DynPorductList5004.getResultList(list) != null){
			    	DynPorductList5004.getItemList(list).clear();
			    	DynPorductList5004.getItemList(list).addAll(DynPorductList5004.getResultList(list));
			    	if (DynPorductList5004.getAdapter(list) == null) {
			    		DynPorductList5004.setAdapter(list, new DynProduct5004Adapter(DynPorductList5004.getContext(list), DynPorductList5004.getAdapterParam(list), DynPorductList5004.getItemList(list)));
			    		DynPorductList5004.getListView(list).setAdapter(DynPorductList5004.getAdapter(list));
			    		DynPorductList5004.getAdapter(list).setClickListener(new DynPorductList5004ItemClickListener(this));
			    	} else {
			    		DynPorductList5004.getAdapter(list).notifyDataSetChanged();
			    	}
			    	if (DynPorductList5004.getItemList(list).size() > 0) {
			    		// After a reload that has items, the list jumps back to its first row.
			    		DynPorductList5004.getListView(list).setSelection(0);
			    	 }
			    }
			    if(DynPorductList5004.getItemList(list) != null && DynPorductList5004.getItemList(list).size()>0){
		    		  DynPorductList5004.getListView(list).onFootNodata(DynPorductList5004.getItemList(list).get(0).getCount(),DynPorductList5004.getItemList(list).size());
		    	}else{
		    		DynPorductList5004.getListView(list).onFootNodata(0,0);
		    	}
				break;
		}
	  }
}
