/*
 * Applies server replies and gallery actions to the gallery-and-list screen, reading and changing
 * that screen's state only through DynMsgGalleryText5010's static accessors. The handler is built
 * with Handler's no-argument constructor, so it runs messages on the Looper of the thread that
 * creates it. msg.what chooses the action: 1 moves the gallery forward in a loop, 2 opens the
 * detail page for the clicked gallery entry, 3 appends a page of list items, and 4 replaces the
 * list. Cases 3 and 4 parse the list items and the "item2" gallery entries from the same reply
 * string. After either case succeeds, the footer is given a total and a loaded count.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;
import cn.cyrenia.vertify.adapter.DynMsg5010Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public final class GalleryHandler extends Handler
{
    
    @Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		// The reply is read for every message, although only cases 3 and 4 use it; a missing key
		// gives null, and null matches neither error marker.
		String result = bundle.getString("soresult");
		switch (msg.what)
		{
			case 1:
				// The gallery wraps around: with 3 entries, 0 becomes 1, 1 becomes 2 and 2 goes
				// back to 0. An empty list gives size-1 = -1, so the position is reset to 0.
				if(DynMsgGalleryText5010.getGalleryPosition(activity) < DynMsgGalleryText5010.getGalleryList(activity).size()-1)
				{
					DynMsgGalleryText5010.addGalleryPosition(activity,1);
				}
				else 
				{
					DynMsgGalleryText5010.setGalleryPosition(activity,0);
				}
				// The view is moved only after the stored position changes, so the two stay the
				// same.
				activity.gallery.setSelection(DynMsgGalleryText5010.getGalleryPosition(activity));
				break;
			case 2:
				Intent it2 = new Intent(HQCHApplication.mainActivity,DynMsgDetail.class);
				it2.putExtra("type", 2);
				Bundle bundle1 =new Bundle();
				// The clicked entry is picked by the stored click position and cast to
				// Serializable, which throws if the object is not Serializable.
				bundle1.putSerializable("vo", (Serializable) DynMsgGalleryText5010.getGalleryList(activity).get(DynMsgGalleryText5010.getClickPosition(activity)));
				it2.putExtra("bund", bundle1);
				HQCHApplication.mainActivity.startActivity(it2);
				break;
			case 3:
				// This call comes before the error check, so it also runs when the load fails.
				activity.onFootRefreshComplete();
				// On NO_DATA or WEB_ERROR, failure code 2 is reported and the method returns, so
				// the lists, the adapter and finishLoading are not touched.
				if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result))
				{
					activity.loadFail(2);
					return ;
				}
				// The token subclass only carries the generic type ArrayList<DynMsgListReturnVo>
				// to the parser.
				Type type1 = new LoadMoreTypeToken(this).getType();
				DynMsgGalleryText5010.setTempList(activity,JsonParserDyn.parseJson2List(result, type1));
				if (DynMsgGalleryText5010.getTempList(activity) == null)
				{// 避免返回是null时
					DynMsgGalleryText5010.setTempList(activity,new ArrayList<DynMsgListReturnVo>());
				}
				// Page 1 is a fresh first load: old items are dropped and the gallery is rebuilt
				// from the same reply. Later pages only append.
				if(DynMsgGalleryText5010.getCurrPage(activity)==1)
				{
					DynMsgGalleryText5010.getItemList(activity).clear();
					activity.loadSuccess(2);
					
					DynMsgGalleryText5010.setGalleryList(activity,JsonParserDyn.parseItem2Vo(result, type1,"item2"));
					
					DynMsgGalleryText5010.initGallery(activity);
				}
				// The adapter is made on the first successful load and bound to the itemList
				// object itself. Later loads therefore add to that same list and only notify.
				if (DynMsgGalleryText5010.getMsgAdapter(activity) == null)
				{
					DynMsgGalleryText5010.getItemList(activity).addAll(DynMsgGalleryText5010.getTempList(activity));
					DynMsgGalleryText5010.setMsgAdapter(activity,new DynMsg5010Adapter(DynMsgGalleryText5010.getAdapterContext(activity),DynMsgGalleryText5010.getItemVo(activity),DynMsgGalleryText5010.getItemList(activity)));
					activity.setAdapter(DynMsgGalleryText5010.getMsgAdapter(activity));
				}
				else
				{
					DynMsgGalleryText5010.getItemList(activity).addAll(DynMsgGalleryText5010.getTempList(activity));
					DynMsgGalleryText5010.getMsgAdapter(activity).notifyDataSetChanged();
				}
				DynMsgGalleryText5010.finishLoading(activity);
				// The footer gets the first item's getCount value and the number of items now
				// held, for example 45 and 20. An empty list sends 0 and 0.
				if (DynMsgGalleryText5010.getItemList(activity)!= null && DynMsgGalleryText5010.getItemList(activity).size() > 0)
				{
					activity.onFootNodata(DynMsgGalleryText5010.getItemList(activity).get(0).getCount(), DynMsgGalleryText5010.getItemList(activity).size());
				}
				else
				{
					activity.onFootNodata(0,0);
				}
				break;
			case 4:
				// A failed refresh reports code 3 and returns, leaving the list and gallery as
				// they were.
				if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result))
				{
					activity.loadFail(3);
					return ;
				}
				// Unlike case 3, success and finishLoading are reported here before the reply is
				// parsed.
				activity.loadSuccess(3);
				DynMsgGalleryText5010.finishLoading(activity);
				Type type = new RefreshTypeToken(this).getType();
				DynMsgGalleryText5010.setTempList(activity,JsonParserDyn.parseJson2List(result, type));
				// On refresh the gallery is rebuilt whatever the current page is, even when list
				// parsing returns null.
				DynMsgGalleryText5010.setGalleryList(activity,JsonParserDyn.parseItem2Vo(result,type,"item2"));
				DynMsgGalleryText5010.initGallery(activity);
				// A null parse keeps the previous items. Otherwise the items are replaced as a
				// whole rather than appended.
				if (DynMsgGalleryText5010.getTempList(activity)!= null)
				{
					DynMsgGalleryText5010.getItemList(activity).clear();
					DynMsgGalleryText5010.getItemList(activity).addAll(DynMsgGalleryText5010.getTempList(activity));
					// The adapter is created here if no earlier load has made it.
					if (DynMsgGalleryText5010.getMsgAdapter(activity) == null)
					{
						DynMsgGalleryText5010.setMsgAdapter(activity,new DynMsg5010Adapter(DynMsgGalleryText5010.getAdapterContext(activity),DynMsgGalleryText5010.getItemVo(activity),DynMsgGalleryText5010.getItemList(activity)));
						activity.setAdapter(DynMsgGalleryText5010.getMsgAdapter(activity));
					}
					else
					{
						DynMsgGalleryText5010.getMsgAdapter(activity).notifyDataSetChanged();
					}
					// The list scrolls back to the top only when there are rows to show.
					if(DynMsgGalleryText5010.getItemList(activity).size()>0){
						activity.setSelection(0);
					}
					
				}
				if (DynMsgGalleryText5010.getItemList(activity) != null && DynMsgGalleryText5010.getItemList(activity).size() > 0)
				{
					activity.onFootNodata(DynMsgGalleryText5010.getItemList(activity).get(0).getCount(), DynMsgGalleryText5010.getItemList(activity).size());
				}
				else
				{
					activity.onFootNodata(0,0);
				}
				break;
		}
	}
    
    private GalleryHandler(DynMsgGalleryText5010 _activity)
	{
    	activity = _activity;
	}

    public GalleryHandler(DynMsgGalleryText5010 _activity, GalleryTextListener _listener)
	{
    	this(_activity);
	}
    /**
     * This is the screen whose state every case reads and changes.
     */
    final DynMsgGalleryText5010 activity;
}
