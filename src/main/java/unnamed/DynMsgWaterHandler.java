/*
 * Main-thread handler for the waterfall message screen, which lays items out in several
 * LinearLayout columns. Message 1 records the height of an image that has just been placed in a
 * column. Messages 2 and 4 parse the "soresult" reply into the shared item list and call
 * addItemToContainer to lay out items. WaterfallScrollListener reads the per-column arrays updated
 * here when it decides which images to reload or recycle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.WaterfallImageView;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DynMsgWaterHandler extends Handler
{
	final DynMsgWater5012 water;

	private DynMsgWaterHandler(DynMsgWater5012 water)
	{
		super();
		this.water = water;
	}

	public DynMsgWaterHandler(DynMsgWater5012 water, WaterfallScrollListener listener)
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
		case 1://累加列高度并记录图片位置
			{
				// msg.obj has to be the WaterfallImageView just added, and arg2 holds its height.
				// The view's column index selects which per-column slot is updated.
				WaterfallImageView imageView = (WaterfallImageView) msg.obj;
				int itemHeight = msg.arg2;
				int columnIndex = imageView.getColumnIndex();
				int[] heights = DynMsgWater5012.getColumnHeights(water);
				// Example: a column at height 600 that receives an image of height 250 becomes
				// 850. Its line index goes from 3 to 4, pinMarks records 4 → 850 as that image's
				// bottom edge, and the bottom index also becomes 4.
				heights[columnIndex] = itemHeight + heights[columnIndex];
				DynMsgWater5012.getLineIndex(water)[columnIndex]++;
				DynMsgWater5012.getPinMarks(water)[columnIndex].put(DynMsgWater5012.getLineIndex(water)[columnIndex], DynMsgWater5012.getColumnHeights(water)[columnIndex]);
				DynMsgWater5012.getBottomIndex(water)[columnIndex] = DynMsgWater5012.getLineIndex(water)[columnIndex];
			}
			break;
			
		case 2://初始化栏目
			{
				if(!WebServiceRequest.NO_DATA.equals(s)&&!WebServiceRequest.WEB_ERROR.equals(s))
				{
					water.loadSuccess(3);
					
					Type jsonType = new DynMsgInitToken(this).getType();
					DynMsgWater5012.setParsedItems(water, JsonParserDyn.parseJson2List(s, jsonType));
					
					if(DynMsgWater5012.getParsedItems(water) == null)
					{
						DynMsgWater5012.setParsedItems(water, new ArrayList<DynMsgListReturnVo>());
					}

					// Before the first page is laid out, the column state is reset and every
					// column's views are removed. The item index, loaded count and scroll height
					// go back to 0, so the layout starts empty.
					DynMsgWater5012.resetColumnState(water);
					for(int i=0;i<DynMsgWater5012.getColumnLayouts(water).size();i++)
					{
						LinearLayout item = (LinearLayout)DynMsgWater5012.getColumnLayouts(water).get(i);
					item.removeAllViews();
					}
					DynMsgWater5012.setItemIndex(water, 0);
					DynMsgWater5012.setLoadedCount(water, 0);
					water.setMore(true);
					DynMsgWater5012.setScrollHeight(water, 0);
					
					DynMsgWater5012.getItemList(water).clear();
					
					DynMsgWater5012.getItemList(water).addAll(DynMsgWater5012.getParsedItems(water));
	
					
					
					DynMsgWater5012.addItemToContainer(water,DynMsgWater5012.getPageIndex(water),DynMsgWater5012.getPageCount(water));

				}else{
					water.loadFail(3);
				}
			}
			
			break;
			
		case 4:
			if(!WebServiceRequest.NO_DATA.equals(s)&&!WebServiceRequest.WEB_ERROR.equals(s))
			{
				
				water.loadSuccess(2);
				
				Type jsonType = new DynMsgMoreToken(this).getType();
				DynMsgWater5012.setParsedItems(water, JsonParserDyn.parseJson2List(s, jsonType));
				
				if(DynMsgWater5012.getParsedItems(water) == null)
				{
					DynMsgWater5012.setParsedItems(water, new ArrayList<DynMsgListReturnVo>());
				}

				DynMsgWater5012.getItemList(water).addAll(DynMsgWater5012.getParsedItems(water));
				
				// Unlike message 2, nothing is cleared here: the new items are appended and
				// loading more is enabled again before the container adds items.
				water.setMore(true);
				DynMsgWater5012.addItemToContainer(water,DynMsgWater5012.getPageIndex(water),DynMsgWater5012.getPageCount(water));
				
			}else{
				water.loadFail(2);
			}
			break;
		
		}

	}
	
}
