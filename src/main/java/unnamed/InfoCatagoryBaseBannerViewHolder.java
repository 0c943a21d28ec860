/*
 * Two-image banner slide: createView inflates the layout and keeps both image views, then onBind
 * loads the item's two picture URLs into them and attaches one click handler per image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

public final class InfoCatagoryBaseBannerViewHolder implements MZViewHolder
{
    /**
     * Set only by createView and read by onBind, so createView must run on this holder first or
     * onBind dereferences null.
     */
    private RemoteImageView leftImage;
	private RemoteImageView rightImage;

	InfoCatagoryBaseBannerViewHolder() {
	}
    
	@Override
	public void onBind(final Context context, int position, Object data)
	{
	    // data must be an InfoListBaseVo; any other type throws ClassCastException here.
	    final InfoListBaseVo vo = (InfoListBaseVo) data;
	    leftImage.setImageUrl(vo.getPicUrl());
	    rightImage.setImageUrl(vo.getPicUrl2());
	    
	    // Each image opens its own slot's target through the type table of the base page.
	    leftImage.setOnClickListener(new InfoCatagoryBase.LeftBannerClick(this, vo, context));
	    rightImage.setOnClickListener(new InfoCatagoryBase.RightBannerClick(this, vo, context));
	}

	@Override
	public View createView(Context context)
	{
		// With a null parent the layout's root layout params are not applied during inflation.
		View view = LayoutInflater.from(context).inflate(R.layout.item_info_two_pic, null);
	    leftImage = (RemoteImageView) view.findViewById(R.id.iv_image1);
	    rightImage = (RemoteImageView) view.findViewById(R.id.iv_image2);
		return view;
	}
}
