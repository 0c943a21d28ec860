/*
 * Main-thread handler for the new staggered message screen. It reads the web service reply under
 * the "soresult" key and merges the parsed items into the screen's shared item list. Message 2
 * replaces the list with the first load. Message 4 adds a page to the list, creates the adapter on
 * first use and advances the page counter. Both paths treat a NO_DATA or WEB_ERROR reply as a
 * failure and report it through loadFail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012New;
import cn.cyrenia.vertify.adapter.DynMsgWaterNewAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public final class DynMsgNewHandler extends Handler
{
	final DynMsgWater5012New water;

	private DynMsgNewHandler(DynMsgWater5012New water)
	{
		super();
		this.water = water;
	}

	public DynMsgNewHandler(DynMsgWater5012New water, WaterFootRefreshListener listener)
	{
		this(water);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		msg.getData();
		String s = msg.getData().getString("soresult");

		switch (msg.what)
		{
		case 2://初始化栏目
			{
				if(!WebServiceRequest.NO_DATA.equals(s)&&!WebServiceRequest.WEB_ERROR.equals(s))
				{
					water.loadSuccess(3);
					
					Type jsonType = new DynMsgNewInitToken(this).getType();
					// A null parse result is swapped for an empty list, so the clear-and-addAll
					// below never receives null.
					DynMsgWater5012New.setItemListTemp(water, JsonParserDyn.parseJson2List(s, jsonType));
				
					if(DynMsgWater5012New.getItemListTemp(water) == null)
					{
						DynMsgWater5012New.setItemListTemp(water,new ArrayList<DynMsgListReturnVo>());
					}

					DynMsgWater5012New.computeCellWidth(water);

					DynMsgWater5012New.getItemList(water).clear();
					DynMsgWater5012New.getItemList(water).addAll(DynMsgWater5012New.getItemListTemp(water));
					
					// The adapter may not exist yet, because it is first built on a successful
					// page in case 4. Until then the list is only filled.
					if(water.adapter!=null)
					{
						water.adapter.notifyDataSetChanged();
					}
				}else{
					water.loadFail(3);
				}
			}
			
			break;
		case 4:
			
			//结束FootRefresh事件
			water.onFootRefreshComplete();
			//标识为加载完成
			DynMsgWater5012New.setGetNextPageing(water, false);
			
			// The paging flag has already been cleared before the reply is checked. Because of
			// that, a failed page still lets WaterFootRefreshListener send a new request.
			if(!WebServiceRequest.NO_DATA.equals(s)&&!WebServiceRequest.WEB_ERROR.equals(s))
			{
				water.loadSuccess(2);
				
				Type jsonType = new DynMsgNewMoreToken(this).getType();
				DynMsgWater5012New.setItemListTemp(water, JsonParserDyn.parseJson2List(s, jsonType));

				if(DynMsgWater5012New.getItemListTemp(water) == null)
				{
					DynMsgWater5012New.setItemListTemp(water,new ArrayList<DynMsgListReturnVo>());
				}
					
					
				// When the page counter is 1, the old items are dropped first, so the reply
				// replaces the list instead of extending it.
				if(DynMsgWater5012New.getCurrentPage(water) == 1)
				{
					DynMsgWater5012New.getItemList(water).clear();
					water.loadSuccess(2);
				}
				
				// The first successful page creates the adapter and attaches the item click
				// listener. Later pages append to the list and notify the existing adapter.
				if(water.adapter == null){
					DynMsgWater5012New.getItemList(water).addAll(DynMsgWater5012New.getItemListTemp(water));
					water.adapter = new DynMsgWaterNewAdapter(DynMsgWater5012New.getContext(water), DynMsgWater5012New.getPageItem(water), DynMsgWater5012New.getItemList(water), DynMsgWater5012New.getCellWidth(water));
					water.setAdapter(water.adapter);

					water.adapter.setmOonclickItem(new DynMsgItemClickListener(this));
				}else{
					DynMsgWater5012New.getItemList(water).addAll(DynMsgWater5012New.getItemListTemp(water));
					water.adapter.notifyDataSetChanged();
				}
				//-------------------翻页++
				DynMsgWater5012New.getAndIncrementPage(water);
				//滑到底部后自动加载，判断是否有下一页
				if(DynMsgWater5012New.getItemList(water)!=null && DynMsgWater5012New.getItemList(water).size()>0){
					
					// The first item's getCount() value is passed together with the number of
					// loaded items. An empty list sends 0 and 0 instead.
					water.onFootNodata( DynMsgWater5012New.getItemList(water).get(0).getCount(),DynMsgWater5012New.getItemList(water).size());
				}
				else{
					//设置底部无数据状态
					water.onFootNodata(0,0);
				}
				
			}else{
				water.loadFail(2);
			}
			break;

		}

	}


	
}
