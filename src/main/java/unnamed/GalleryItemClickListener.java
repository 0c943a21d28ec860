/*
 * Opens the product detail screen when a product list item is clicked. The int passed in indexes
 * the activity's item list, and that item's id travels to BuyProductDetail as the "id" extra.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;

final class GalleryItemClickListener
  implements DynMsg5011Adapter.MsgItemClickListener
{
  final GatherProductGalleryHandler handler;

  GalleryItemClickListener(GatherProductGalleryHandler paramMyHandler)
  {
    this.handler = paramMyHandler;
  }

  public void onMsgItemClickListener(int paramInt)
  {
    Intent localIntent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
    // The position must lie within the item list, or get throws.
    localIntent.putExtra("id", DynGatherProductGalleryText5052.getItemList(handler.activity).get(paramInt).getId());
    DynGatherProductGalleryText5052.getActivityContext(handler.activity).startActivity(localIntent);
  }
}
