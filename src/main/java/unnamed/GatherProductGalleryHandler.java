/*
 * Handles the gallery product screen's messages, choosing the branch by what. Message 3 steps the
 * header gallery forward, 1 applies a loaded page, 4 opens the selected gallery item's detail, and
 * 2 applies a full refresh. Result text arrives in the message Bundle under "soresult", and the
 * NO_DATA or WEB_ERROR constants mark failure. State lives on the activity and is reached through
 * its static accessors: item list, loaded items, gallery items, product adapter and current page.
 * The adapter wraps the item list object itself, so each branch changes that list and then
 * notifies the adapter.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;
import cn.cyrenia.vertify.adapter.DynProduct5013Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class GatherProductGalleryHandler extends Handler
{
	/**
	 * Every branch reads and writes this screen's state through the activity class's static
	 * accessors.
	 */
	final DynGatherProductGalleryText5052 activity;

	private GatherProductGalleryHandler(DynGatherProductGalleryText5052 paramDynGatherProductGalleryText5052)
	{
		this.activity = paramDynGatherProductGalleryText5052;
	}

	/**
	 * Delegates to the private constructor; the listener argument is not kept.
	 */
	public GatherProductGalleryHandler(DynGatherProductGalleryText5052 paramDynGatherProductGalleryText5052, GalleryTextKeyListener listener)
	{
		this(paramDynGatherProductGalleryText5052);
	}

	public void handleMessage(Message paramMessage)
	{
		super.handleMessage(paramMessage);
		paramMessage.getData();
		// Null when the Bundle has no such key. The equals checks below are called on the
		// constants, so a null here does not throw there.
		String str = paramMessage.getData().getString("soresult");
		switch (paramMessage.what)
		{
			// Header gallery tick. With 4 items the index goes 1, 2, 3 and then wraps to 0. With
			// an empty gallery list, size minus one is -1, so the index is reset to 0.
			case 3:
				// advance the head gallery, wrapping around at the end
				if (DynGatherProductGalleryText5052.getGalleryIndex(activity) < DynGatherProductGalleryText5052.getGalleryItems(activity).size() - 1)
					DynGatherProductGalleryText5052.addGalleryIndex(activity, 1);
				else
					DynGatherProductGalleryText5052.setGalleryIndex(activity, 0);
				this.activity.headGallery.setSelection(DynGatherProductGalleryText5052.getGalleryIndex(activity));
				break;
			// Page result. The footer refresh and the loading dialog are ended before the result
			// is checked, so they stop on failure too.
			case 1:
				activity.onFootRefreshComplete();
				if (DynGatherProductGalleryText5052.getLoadDialog(activity) != null)
					DynGatherProductGalleryText5052.getLoadDialog(activity).dismiss();
				// Either failure marker shows failure state 2 and leaves the current list as it
				// is.
				if ((WebServiceRequest.NO_DATA.equals(str) )|| (WebServiceRequest.WEB_ERROR.equals(str)))	{
					activity.loadFail(2);
				}else {
					Type localType = new GalleryLoadTypeToken(this).getType();

					// A null parse result is replaced by an empty list, so the addAll calls below
					// never receive null.
					DynGatherProductGalleryText5052.setLoadedItems(activity, JsonParserDyn.parseJson2List(str, localType));
					if (DynGatherProductGalleryText5052.getLoadedItems(activity) == null)
						DynGatherProductGalleryText5052.setLoadedItems(activity, new ArrayList<DynProductReturnVo>());

					// Page 1 is a fresh load: the list is cleared before appending, and the header
					// gallery is rebuilt from the "item2" part of the same result. Later pages
					// only append, so two pages of 20 give 40 items.
					if (DynGatherProductGalleryText5052.getCurrentPage(activity) == 1) {
						DynGatherProductGalleryText5052.getItemList(activity).clear();
						activity.loadSuccess(2);

						DynGatherProductGalleryText5052.setGalleryItems(activity, JsonParserDyn.parseItem2Vo(str, localType,"item2"));
						DynGatherProductGalleryText5052.initHeadGallery(activity);
					}

					// The adapter is built once around the activity's item list, so later pages
					// add to that list and call notifyDataSetChanged.
					if (DynGatherProductGalleryText5052.getProductAdapter(activity)==null)	{
						DynGatherProductGalleryText5052.getItemList(activity).addAll(DynGatherProductGalleryText5052.getLoadedItems(activity));

						DynGatherProductGalleryText5052.setProductAdapter(activity,
							new DynProduct5013Adapter( 
									DynGatherProductGalleryText5052.getActivityContext(activity), 
									DynGatherProductGalleryText5052.getStyleVo(activity),
									DynGatherProductGalleryText5052.getItemList(activity)));

						activity.setAdapter(DynGatherProductGalleryText5052.getProductAdapter(activity));
					}else{
						DynGatherProductGalleryText5052.getItemList(activity).addAll(DynGatherProductGalleryText5052.getLoadedItems(activity));
						DynGatherProductGalleryText5052.getProductAdapter(activity).notifyDataSetChanged();
					}
					// A new click listener is attached on every successful page load.
					DynGatherProductGalleryText5052.getProductAdapter(activity).setClickListener(new GalleryItemClickListener(this));
					DynGatherProductGalleryText5052.onDataLoaded(activity);
					// The footer gets the first item's count field and the list size, for example
					// 57 and 20. An empty list passes 0 and 0.
					if ((DynGatherProductGalleryText5052.getItemList(activity)!= null)&& (DynGatherProductGalleryText5052.getItemList(activity).size() > 0))
						activity.onFootNodata(DynGatherProductGalleryText5052.getItemList(activity).get(0).getCount(), DynGatherProductGalleryText5052.getItemList(activity).size());
					else
						activity.onFootNodata(0, 0);
				}

				break;
			// Opens detail for the gallery item at the selected gallery index, passing its id as
			// "id". That index must lie within the gallery list.
			case 4:
				Intent localIntent1 = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
				localIntent1.putExtra("id", DynGatherProductGalleryText5052.getGalleryItems(activity).get(DynGatherProductGalleryText5052.getSelectedGalleryIndex(activity)).getId());
				DynGatherProductGalleryText5052.getActivityContext(activity).startActivity(localIntent1);
				break;
			// Full refresh. Unlike message 1, it ignores the current page and always rebuilds the
			// header gallery. A null list parse skips the clear, so the old items stay shown.
			case 2:
				if ((WebServiceRequest.NO_DATA.equals(str) )|| (WebServiceRequest.WEB_ERROR.equals(str)))
					activity.loadFail(3);
				else{
					activity.loadSuccess(3);
					// Here onDataLoaded runs before the list is replaced, whereas message 1 calls
					// it afterwards.
					DynGatherProductGalleryText5052.onDataLoaded(activity);
					Type localType2 = new GalleryRefreshTypeToken(this).getType();

					DynGatherProductGalleryText5052.setLoadedItems(activity, JsonParserDyn.parseJson2List(str, localType2));

					DynGatherProductGalleryText5052.setGalleryItems(activity, JsonParserDyn.parseItem2Vo(str, localType2,"item2"));
					DynGatherProductGalleryText5052.initHeadGallery(activity);
					if (DynGatherProductGalleryText5052.getLoadedItems(activity) != null)
					{
						DynGatherProductGalleryText5052.getItemList(activity).clear();
						DynGatherProductGalleryText5052.getItemList(activity).addAll(DynGatherProductGalleryText5052.getLoadedItems(activity));
						// In this branch the click listener is set only when the adapter is first
						// created.
						if (DynGatherProductGalleryText5052.getProductAdapter(activity)==null)	{
							DynGatherProductGalleryText5052.setProductAdapter(activity,
								new DynProduct5013Adapter( 
										DynGatherProductGalleryText5052.getActivityContext(activity), 
										DynGatherProductGalleryText5052.getStyleVo(activity),
										DynGatherProductGalleryText5052.getItemList(activity)));
							activity.setAdapter(DynGatherProductGalleryText5052.getProductAdapter(activity));
							DynGatherProductGalleryText5052.getProductAdapter(activity).setClickListener(new GalleryItemClickListener(this));
						}else
							DynGatherProductGalleryText5052.getProductAdapter(activity).notifyDataSetChanged();
						// Scrolls back to the top after a refresh that returned items.
						if (DynGatherProductGalleryText5052.getItemList(activity).size() > 0) {
							activity.setSelection(0);
						}
					}

					if ((DynGatherProductGalleryText5052.getItemList(activity)!= null)&& (DynGatherProductGalleryText5052.getItemList(activity).size() > 0))
						activity.onFootNodata(DynGatherProductGalleryText5052.getItemList(activity).get(0).getCount(), DynGatherProductGalleryText5052.getItemList(activity).size());
					else
						activity.onFootNodata(0, 0);
				}
				break;
		}
	}
}
