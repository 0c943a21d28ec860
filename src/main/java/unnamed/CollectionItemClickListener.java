/*
 * Opens the detail screen for the tapped item of one collection tab. It converts the list position
 * to a data index, picks out the item's id, and starts the matching activity with that id under
 * the key the target reads. The context and the starter differ by tab: tab 1 uses the
 * application's mainActivity for both, tab 3 uses the screen's collection context, and the rest
 * build the intent from a per-tab context and start it through the PersionCollection screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.persion.PersionCollection;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;

/**
 * <p>
 * 标题: 我的收藏各页签点击事件 1:动态;2:商品;3:群信息;4:贴子;5:资讯;6:信息;7:酒店;8:生活服务场馆信息;9商家
 * 
 */
public final class CollectionItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * Takes the values 1 to 9 listed above. Any other value makes a tap do nothing.
	 */
	final int	type;

	public CollectionItemClickListener(PersionCollection persionCollection, int i)
	{
		collection = persionCollection;
		type = i;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// Every case reads element i - 1 of its tab's list. For example, a tap at position 1 opens
		// element 0.
		switch (type)
		{
			// 动态
			case 1:
				// The intent carries "type" 2 and nests the whole item object under "vo" inside a
				// bundle named "bund".
				Intent it = new Intent(HQCHApplication.mainActivity, DynMsgDetail.class);
				it.putExtra("type", 2);
				Bundle bundle = new Bundle();
				DynMsgListReturnVo vo = (DynMsgListReturnVo) PersionCollection.getDynList(collection).get(i - 1);// 列表是从1开始的，所以要减掉1
				// The news id is copied into the id field before serializing, so the detail screen
				// gets it as the item's id. The list element itself is changed too.
				vo.setId(vo.getNewsId());
				bundle.putSerializable("vo", vo);
				it.putExtra("bund", bundle);
				HQCHApplication.mainActivity.startActivity(it);
				break;
			// 商品
			case 2:
				Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
				intent.putExtra("id", ((BuyCollectionVo) PersionCollection.getProductList(collection).get(i - 1)).getProductId());
				collection.startActivity(intent);
				break;
			// 群信息
			case 3:
				// A group entry sends its shop id under the key "groupId" and is started from the
				// collection context, not from the activity.
				Intent itent = new Intent(PersionCollection.getCollectionContext(collection), NewShopAct.class);
				itent.putExtra("groupId", ((BuyCollectionVo) PersionCollection.getShopList(collection).get(i - 1)).getShopId());
				PersionCollection.getCollectionContext(collection).startActivity(itent);
				break;
			// 贴子
			case 4:
				Intent intent3 = new Intent(PersionCollection.getCollectionContext(collection), TTopicDetail.class);
				intent3.putExtra("topicid", ((TMyCollectionVo) PersionCollection.getTopicList(collection).get(i - 1)).getTopicId());
				collection.startActivity(intent3);
				break;
			// 资讯
			case 5:
				// 点击跳转分2种情况：1.进入各自的详情；2.跳转到分类的列表
				if ("1".equals(((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getPayType()))
				{
					if ("1".equals(((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getSourceType()))// 视频
					{
						Intent intent4 = new Intent(PersionCollection.getCollectionContext(collection), DynPaySourceVideoDetail.class);
						intent4.putExtra("payReadContentId", ((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getReadId());
						collection.startActivity(intent4);
					} else if ("2".equals(((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getSourceType()))// 文档
					{
						Intent intent6 = new Intent(PersionCollection.getCollectionContext(collection), DynPaySourceTxtDetail.class);
						intent6.putExtra("sourceId", ((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getReadId());
						collection.startActivity(intent6);
					}
				} else if ("2".equals(((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getPayType()))
				{
					// When payType is "2", the category list opens, with the read id as "sortId"
					// and the item's name as its title. Any payType other than "1" or "2" opens
					// nothing.
					Intent intent5 = new Intent(PersionCollection.getCollectionContext(collection), DynPaySourceSortDetail.class);
					intent5.putExtra("sortId", ((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getReadId());
					intent5.putExtra("title", ((SortListItemVo) PersionCollection.getSourceList(collection).get(i - 1)).getName());
					collection.startActivity(intent5);
				}
				break;
			// 信息发布
			case 6:
				Intent intent2 = new Intent(PersionCollection.getInfoReleaseContext(collection), InfoReleaseDetail.class);// 点击列表项跳转的界面
				intent2.putExtra("infoReleaseId", ((InfoListBaseVo) PersionCollection.getInfoReleaseList(collection).get(i - 1)).getInfoReleaseId());// 传值infoReleaseId
				collection.startActivity(intent2);
				break;
			// 酒店
			case 7:
				Intent intent7 = new Intent(PersionCollection.getHotelContext(collection), HotelDetail.class);
				// The hotel detail gets the item's getShopId value as "hotelId".
				intent7.putExtra("hotelId", ((HotelInfoVo) PersionCollection.getHotelList(collection).get(i - 1)).getShopId());
				collection.startActivity(intent7);
				break;
			// 生活服务场馆信息
			case 8:
				// Venue items open FreeShopDetail with their service id.
				Intent intent8 = new Intent(PersionCollection.getLiveServiceContext(collection), FreeShopDetail.class);
				intent8.putExtra("serviceId", ((LiveServiceInfoVo) PersionCollection.getLiveServiceList(collection).get(i - 1)).getServiceId());
				collection.startActivity(intent8);
				break;
			// 会员卡商家
			case 9:
				// Member-card shops open LiveServiceDetailHome with their shop id.
				Intent intent9 = new Intent(PersionCollection.getLiveShopContext(collection), LiveServiceDetailHome.class);
                intent9.putExtra("shopId", ((LiveServiceShopInfoVo) PersionCollection.getLiveShopList(collection).get(i - 1)).getShopId());
                collection.startActivity(intent9);
				break;
		}
	}

	final PersionCollection	collection;
}
