/*
 * Adapter click callback for the gallery screen. A click at position opens BuyProductDetail with
 * the id of activity.list at that same index, reached through the ProductGalleryHandler that
 * created this listener. Unlike the list-view item listeners, position is used without an offset.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class ProductItemClickListener implements MsgItemClickListener
{
	final ProductGalleryHandler handler;
	
	@Override
	public void onMsgItemClickListener(int position)
	{
		Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
		intent.putExtra("id", ((DynProductReturnVo)handler.activity.list.get(position)).getId());
		handler.activity.mContext.startActivity(intent);
	}
	
	ProductItemClickListener(ProductGalleryHandler handler)
	{
		super();
		this.handler = handler;
	}
}
