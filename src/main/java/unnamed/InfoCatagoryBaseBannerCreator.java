/*
 * Factory the MZ banner calls for InfoCatagoryBase slides; the stored page is not passed to the
 * holders it makes.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCatagoryBaseBannerCreator implements MZHolderCreator
{
	final InfoCatagoryBase base;
	
	public InfoCatagoryBaseBannerCreator(InfoCatagoryBase base) {
		this.base = base;
	}
	
	@Override
	public MZViewHolder createViewHolder()
	{
		// A fresh holder per call is needed because each holder keeps the two image views its own
		// createView inflated.
		return new InfoCatagoryBaseBannerViewHolder();
	}

}
