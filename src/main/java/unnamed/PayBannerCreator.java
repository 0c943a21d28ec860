/*
 * Holder factory for the banner. Each call returns a new BannerViewHolder2, so every page gets its
 * own cached views.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;

public final class PayBannerCreator implements MZHolderCreator
{
	final DynPaySourceBase base;
	
	public PayBannerCreator(DynPaySourceBase base){
		this.base = base;
	}
	
	@Override
	public  MZViewHolder createViewHolder()
	{
		return new BannerViewHolder2();
	}

}
