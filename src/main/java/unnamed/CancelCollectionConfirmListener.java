/*
 * Positive-button action of the cancel-collection dialog. It takes the tab type from the
 * long-click listener that opened the dialog and the press position that listener stored on the
 * PersionCollection screen. It then looks up that tab's item and calls the tab's cancel method
 * with a fixed int code and the item's ids. The position has to be stored before the dialog
 * appears, which onItemLongClick does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.vertify.activity.persion.PersionCollection;

final class CancelCollectionConfirmListener implements android.content.DialogInterface.OnClickListener
{
	CancelCollectionConfirmListener(CollectionItemLongClickListener collectionitemlongclicklistener)
	{
		owner = collectionitemlongclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// A type outside 1 to 9 matches no case, so confirming does nothing.
		switch (owner.type)
		{
			// 动态
			case 1:
				// The stored position is shifted down by one to index the data list, as in the
				// click listener. For example, a press at position 3 cancels element 2.
				PersionCollection.cancelDynCollection(owner.collection, 6, ((DynMsgListReturnVo) PersionCollection.getDynList(owner.collection).get((PersionCollection.getDynLongClickPosition(owner.collection) - 1)))
						.getNewsId());
				break;
			// 商品
			case 2:
				PersionCollection.cancelProductCollection(owner.collection, 9, ((BuyCollectionVo) PersionCollection.getProductList(owner.collection).get((PersionCollection.getProductLongClickPosition(owner.collection) - 1)))
						.getProductId());
				break;
			// 群信息
			case 3:
				PersionCollection.cancelShopCollection(owner.collection, 8, ((BuyCollectionVo) PersionCollection.getShopList(owner.collection).get((PersionCollection.getShopLongClickPosition(owner.collection) - 1)))
						.getShopId());
				break;
			// 贴子
			case 4:
				// A topic needs both its topic id and its tieba id, so the same element is fetched
				// twice.
				PersionCollection.cancelTopicCollection(owner.collection, 7, ((TMyCollectionVo) PersionCollection.getTopicList(owner.collection).get((PersionCollection.getTopicLongClickPosition(owner.collection) - 1)))
						.getTopicId(), ((TMyCollectionVo) PersionCollection.getTopicList(owner.collection).get((PersionCollection.getTopicLongClickPosition(owner.collection) - 1))).getTiebaId());
				break;
			// 资讯
			case 5:
				// A source item sends its read id together with its collection type.
				PersionCollection.cancelSourceCollection(owner.collection, 10, ((SortListItemVo) PersionCollection.getSourceList(owner.collection).get((PersionCollection.getSourceLongClickPosition(owner.collection) - 1)))
						.getReadId(), ((SortListItemVo) PersionCollection.getSourceList(owner.collection).get((PersionCollection.getSourceLongClickPosition(owner.collection) - 1))).getCollectionType());
				break;
			// 信息
			case 6:
				PersionCollection.cancelInfoReleaseCollection(owner.collection, 12, ((InfoListBaseVo) PersionCollection.getInfoReleaseList(owner.collection).get((PersionCollection.getInfoReleaseLongClickPosition(owner.collection) - 1)))
						.getInfoReleaseId());
				break;
			// 酒店
			case 7:
				// A hotel is identified by its getShopId value.
				PersionCollection.cancelHotelCollection(owner.collection, 14, ((HotelInfoVo) PersionCollection.getHotelList(owner.collection).get((PersionCollection.getHotelLongClickPosition(owner.collection) - 1)))
						.getShopId());
				break;
			// 生活服务场馆信息
			case 8:
				PersionCollection.cancelLiveServiceCollection(owner.collection, 17, ((LiveServiceInfoVo) PersionCollection.getLiveServiceList(owner.collection).get((PersionCollection.getLiveServiceLongClickPosition(owner.collection) - 1)))
						.getServiceId());
				break;
			// 会员卡商家
			case 9:
				PersionCollection.cancelLiveShopCollection(owner.collection, 18, ((LiveServiceShopInfoVo) PersionCollection.getLiveShopList(owner.collection).get((PersionCollection.getLiveShopLongClickPosition(owner.collection) - 1)))
						.getShopId());
				break;
		}
	}

	/**
	 * Gives access to the tab type and to the PersionCollection screen.
	 */
	final CollectionItemLongClickListener	owner;
}
