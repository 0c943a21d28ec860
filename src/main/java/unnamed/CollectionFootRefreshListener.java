/*
 * Load-more action for one tab of the collection screen. When the list footer refreshes, it calls
 * that tab's load method with the page counter that PersionCollection keeps for the tab, plus a
 * fixed int code per tab.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView4;
import cn.cyrenia.vertify.activity.persion.PersionCollection;

/**
 * 列表底部加载监听 1:动态;2:商品;3:群信息;4:贴子;5:资讯;6:信息;7:酒店;8:生活服务场馆信息;9商家
 */
public final class CollectionFootRefreshListener implements PullDownListView4.OnFootRefreshListener4
{
	/**
	 * Takes the values 1 to 9 listed above. Any other value makes onFootRefresh do nothing.
	 */
	final int	type;

	public CollectionFootRefreshListener(PersionCollection persionCollection, int i)
	{
		collection = persionCollection;
		type = i;
	}

	@Override
	public final void onFootRefresh()
	{
		switch (type)
		{
			case 1:
				// 动态
				PersionCollection.loadDynCollection(collection, PersionCollection.getDynPage(collection), 2);
				break;
			case 2:
				// 商品
				PersionCollection.loadProductCollection(collection, PersionCollection.getProductPage(collection), 3);
				break;
			case 3:
				// 群信息
				PersionCollection.loadShopCollection(collection, PersionCollection.getShopPage(collection), 4);
				break;
			case 4:
				PersionCollection.loadTopicCollection(collection, PersionCollection.getTopicPage(collection), 1);
				break;
			case 5:
				// 资讯
				PersionCollection.loadSourceCollection(collection, PersionCollection.getSourcePage(collection), 5);
				break;
			case 6:
				// 信息发布
				PersionCollection.loadInfoReleaseCollection(collection, PersionCollection.getInfoReleasePage(collection), 11);
				break;
			case 7:
				// 酒店
				PersionCollection.loadHotelCollection(collection, PersionCollection.getHotelPage(collection), 13);
				break;
			case 8:
				// 生活服务场馆
				PersionCollection.loadLiveServiceCollection(collection, PersionCollection.getLiveServicePage(collection), 15, 1);
				break;
			case 9:
				// 会员卡商家
				PersionCollection.loadLiveServiceCollection(collection, PersionCollection.getLiveShopPage(collection), 16, 2);
				break;
		}
	}

	final PersionCollection	collection;
}
