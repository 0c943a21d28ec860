/*
 * Applies web-service results to the paged product card list on the UI thread. What 1 loads a
 * page: it appends the parsed items (starting over on page 1), creates the DynProduct5014Adapter
 * on first use and attaches a click listener that opens product details. What 2 handles a
 * pull-down reload, which replaces every item and scrolls to the top. Both paths finish by passing
 * the first item's count and the number of loaded items to the footer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.adapter.DynProduct5014Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DynProductCard5014Handler extends Handler{
	private DynProductCard5014Handler(final DynProductCard5014 card){
		this.card = card;
	}

	// The second argument is not used.
	public DynProductCard5014Handler(final DynProductCard5014 card, DynProductCard5014KeyListener marker){
		this(card);
	}
	
	/**
	 * Card screen whose item list, adapter and views this handler updates;
	 * DynProductCard5014ItemClickListener also reads it.
	 */
	final DynProductCard5014 card;
	
	public final void handleMessage(Message msg)
	  {
		super.handleMessage(msg);
		msg.getData();
		String result = msg.getData().getString("soresult");
		
		switch (msg.what){
			case 1: 
				// The footer stops loading before the sentinel check, so a failed load also ends
				// it.
				DynProductCard5014.getListView(card).onFootRefreshComplete();
				if(DynProductCard5014.getLoadDialog(card) != null){ DynProductCard5014.getLoadDialog(card).dismiss(); }
				if ((WebServiceRequest.NO_DATA.equals(result))
			    || (WebServiceRequest.WEB_ERROR.equals(result))){
					card.loadFail(2);
					break;
				}
				// A TypeToken subclass gives the parser the generic ArrayList<DynProductReturnVo>
				// type.
				Type listType = new DynProductCard5014ListType(this).getType();
				DynProductCard5014.setResultList(card, JsonParserDyn.parseJson2List(result, listType));
			
			    /** 数据显示处理*/
			    if(DynProductCard5014.getResultList(card) == null){ DynProductCard5014.setResultList(card, new ArrayList<DynProductReturnVo>()); }
			    // Earlier, a null parse became an empty list, so the addAll calls below always get
			    // a list. Page 1 clears old items first; a later page adds to them, so 8 items on
			    // page 1 and 8 on page 2 make 16.
			    if (DynProductCard5014.getCurrentPage(card) == 1) { DynProductCard5014.getItemList(card).clear(); card.loadSuccess(2); }
			 	
			    // The item list is handed to the adapter once; afterwards new pages are added to
			    // that list and announced through notifyDataSetChanged.
			    if (DynProductCard5014.getAdapter(card) == null)
			    {
			      DynProductCard5014.getItemList(card).addAll(DynProductCard5014.getResultList(card));
			      DynProductCard5014.setAdapter(card, new DynProduct5014Adapter(DynProductCard5014.getContext(card), DynProductCard5014.getAdapterParam(card), DynProductCard5014.getItemList(card)));
			      DynProductCard5014.getListView(card).setAdapter(DynProductCard5014.getAdapter(card));
			    }
			    else
			    {
			      DynProductCard5014.getItemList(card).addAll(DynProductCard5014.getResultList(card));
			      DynProductCard5014.getAdapter(card).notifyDataSetChanged();
			    }

			    /**     点击事件    */
			    DynProductCard5014.getAdapter(card).setClickListener(new DynProductCard5014ItemClickListener(this));
			    DynProductCard5014.afterDataLoaded(card);
			    // For example, a first item with getCount 40 and 16 loaded items calls
			    // onFootNodata(40, 16); an empty list calls it with 0 and 0.
			    if(DynProductCard5014.getItemList(card) != null && DynProductCard5014.getItemList(card).size()>0){
		    		  DynProductCard5014.getListView(card).onFootNodata(DynProductCard5014.getItemList(card).get(0).getCount(),DynProductCard5014.getItemList(card).size());
		    	}else{
		    		DynProductCard5014.getListView(card).onFootNodata(0,0);
		    	}
				break;
			case 2: /** 下拉刷新*/
				// On failure only loadFail(3) runs, and the current items and footer stay
				// unchanged.
				if ((WebServiceRequest.NO_DATA.equals(result))
			    || (WebServiceRequest.WEB_ERROR.equals(result))){
					card.loadFail(3);
					break;
				}
				// loadSuccess and afterDataLoaded run before parsing, so they run even if the
				// parse returns null.
				card.loadSuccess(3);
				DynProductCard5014.afterDataLoaded(card);
				Type reloadType = new DynProductCard5014ReloadType(this).getType();
				DynProductCard5014.setResultList(card, JsonParserDyn.parseJson2List(result, reloadType));
			    
			    // A null parse keeps the old items on screen; the adapter is built here if what 1
			    // has not built it yet.
			    if(DynProductCard5014.getResultList(card) != null){
			    	DynProductCard5014.getItemList(card).clear();
			    	DynProductCard5014.getItemList(card).addAll(DynProductCard5014.getResultList(card));
			    	if (DynProductCard5014.getAdapter(card) == null) {
			    		DynProductCard5014.setAdapter(card, new DynProduct5014Adapter(DynProductCard5014.getContext(card), DynProductCard5014.getAdapterParam(card), DynProductCard5014.getItemList(card)));
			    		DynProductCard5014.getListView(card).setAdapter(DynProductCard5014.getAdapter(card));
			    		DynProductCard5014.getAdapter(card).setClickListener(new DynProductCard5014ItemClickListener(this));
			    	} else {
			    		DynProductCard5014.getAdapter(card).notifyDataSetChanged();
			    	}
			    	if (DynProductCard5014.getItemList(card).size() > 0) {
			    		// A reload that yields items scrolls the list back to its first row.
			    		DynProductCard5014.getListView(card).setSelection(0);
			    	 }
			    }
			    if(DynProductCard5014.getItemList(card) != null && DynProductCard5014.getItemList(card).size()>0){
		    		  DynProductCard5014.getListView(card).onFootNodata(DynProductCard5014.getItemList(card).get(0).getCount(),DynProductCard5014.getItemList(card).size());
		    	}else{
		    		DynProductCard5014.getListView(card).onFootNodata(0,0);
		    	}
				break;
		}
	  }
}
