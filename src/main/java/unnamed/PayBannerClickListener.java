/*
 * Opens a detail screen when a banner page is tapped. The pay source's type chooses the screen,
 * and the tapped banner item's id is passed as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

public final class PayBannerClickListener implements MZBannerView.BannerPageClickListener
{
	final DynPaySourceBase base;
	
	public PayBannerClickListener(DynPaySourceBase base)
	{
		this.base = base;
	}
	
	@Override
	public void onPageClick(View view, int position)
	{
		// Type "1" opens the video detail with the id under "payReadContentId", and type "2" opens
		// the text detail with the id under "sourceId". Any other type, including null, does
		// nothing. getPayReadVo must not return null; PayDataHandler sets it after a successful
		// load.
		if ("1".equals(DynPaySourceBase.getPayReadVo(base).getSourceType()))
		{ //视频
			Intent intent = new Intent(base, DynPaySourceVideoDetail.class);
			intent.putExtra("payReadContentId", ((SortListItemVo) DynPaySourceBase.getBannerList(base).get(position)).getId());
			base.startActivity(intent);
		} else if ("2".equals(DynPaySourceBase.getPayReadVo(base).getSourceType()))
		{ //文章
			Intent intent = new Intent(base, DynPaySourceTxtDetail.class);
			intent.putExtra("sourceId", ((SortListItemVo) DynPaySourceBase.getBannerList(base).get(position)).getId());
			base.startActivity(intent);
		}
		
	}
}
