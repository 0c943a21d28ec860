/*
 * Banner page-click callback bound to one InfoCatagoryBase page; a tap on a banner page does
 * nothing here.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCatagoryBaseBannerClickListener implements MZBannerView.BannerPageClickListener
{
	final InfoCatagoryBase base;
	
	public InfoCatagoryBaseBannerClickListener(InfoCatagoryBase base) {
		this.base = base;
	}

    @Override
    public void onPageClick(View view, int position)
    {
    }
}
