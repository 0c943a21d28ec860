/*
 * Long-press action for one collection tab. It first stores the pressed position in that tab's
 * slot on PersionCollection, then shows a two-button confirm dialog. The dialog's positive button,
 * CancelCollectionConfirmListener, later reads that stored position and this listener's type to
 * decide which item to cancel.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.persion.PersionCollection;

/**
 * <p>
 * 标题: 我的收藏长按项事件 1:动态;2:商品;3:群信息;4:贴子;5:资讯;6:信息;7:酒店;8:生活服务场馆信息;9商家
 * 
 */
public final class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final int	type;

	public CollectionItemLongClickListener(PersionCollection persionCollection, int i)
	{
		collection = persionCollection;
		type = i;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// The position is saved before the dialog is built, so the confirm action can read it. For
		// a type outside 1 to 9 nothing is stored, but the dialog is still shown.
		switch (type)
		{
			// 动态
			case 1:
				PersionCollection.setDynLongClickPosition(collection, i);
				break;
			// 商品
			case 2:
				PersionCollection.setProductLongClickPosition(collection, i);
				break;
			// 群信息
			case 3:
				PersionCollection.setShopLongClickPosition(collection, i);
				break;
			// 贴吧
			case 4:
				PersionCollection.setTopicLongClickPosition(collection, i);
				break;
			// 资讯
			case 5:
				PersionCollection.setSourceLongClickPosition(collection, i);
				break;
			// 信息发布
			case 6:
				PersionCollection.setInfoReleaseLongClickPosition(collection, i);
				break;
			// 酒店
			case 7:
				PersionCollection.setHotelLongClickPosition(collection, i);
				break;
			// 生活服务场馆信息
			case 8:
				PersionCollection.setLiveServiceLongClickPosition(collection, i);
				break;
			// 会员卡商家
			case 9:
				PersionCollection.setLiveShopLongClickPosition(collection, i);
				break;
		}
		// Each long press creates fresh button listeners that hold this instance.
		new DialogTwoBtn.Builder(PersionCollection.getCollectionContext(collection)).setTitle(PersionCollection.getCollectionContext(collection).getString(R.string.collection))
				.setMessage("确定取消收藏？").setPositiveButton(R.string.dialog_ok, new CancelCollectionConfirmListener(this))
				.setNegativeButton(R.string.dialog_cancel, new CancelDialogClickListener(this)).show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

	final PersionCollection	collection;
}
