package cn.cyrenia.vertify.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * Click handler for one comment picture: opens the full-screen photo viewer on that comment's
 * pictures.
 */
class ShopCommListAdapter$MyClick implements View.OnClickListener
{
  final ShopCommListAdapter adapter;
  int itemPosition;
  int picPosition;

  public ShopCommListAdapter$MyClick(ShopCommListAdapter adapter,int itemPosition,int picPosition)
  {
    this.adapter = adapter;
    this.itemPosition = itemPosition;
    this.picPosition = picPosition;
  }

  /**
   * The shared url list is cleared and refilled on each click, so it holds only the pictures of
   * the tapped comment, in list order.
   */
  public void onClick(View v) {
    adapter.urls.clear();
    for (int i = 0; i < ((CommListInfoVo)adapter.itemList.get(this.itemPosition)).getPicList().size(); i++) {
      if ((adapter.itemList != null) && (((CommListInfoVo)adapter.itemList.get(this.itemPosition)).getPicList().size() > 0)) {
        adapter.urls.add(((PicListVo)((CommListInfoVo)adapter.itemList.get(this.itemPosition)).getPicList().get(i)).getPicUrl());
      }
    }

    Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);
    intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, adapter.urls);
    // The start index is the tapped picture's place in the full list, which matches its place in
    // the url list.
    intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, this.picPosition);
    adapter.context.startActivity(intent);
  }
}
