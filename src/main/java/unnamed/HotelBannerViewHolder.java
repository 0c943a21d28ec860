/*
 * Builds and fills banner pages for the MZ banner widget. createView inflates the item layout and
 * caches its views in the fields, and onBind then fills a page from a HotelInfoVo. createView must
 * therefore run before onBind on the same instance.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.R;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelBase$BannerViewHolder$1;

public final class HotelBannerViewHolder
	implements MZViewHolder
{

	private RemoteImageView bannerImage;
	private TextView titleText;
	private TextView subtitleText;
	private ImageView imageLeft;
	private ImageView imageRight;
	private LinearLayout infoLayout;



	HotelBannerViewHolder()
	{
	}

	public final View createView(Context context)
	{
		// The layout is inflated without a parent. The info block is hidden right after the
		// lookup, so each page shows only its remote image.
		View rootView = (LayoutInflater.from(context)).inflate(2130903047, null);
		bannerImage = (RemoteImageView)rootView.findViewById(R.id.item_banner_image);
		imageLeft = (ImageView)rootView.findViewById(R.id.item_banner_imgleft);
		imageRight = (ImageView)rootView.findViewById(R.id.item_banner_imgright);
		titleText = (TextView)rootView.findViewById(R.id.item_banner_title);
		subtitleText = (TextView)rootView.findViewById(R.id.item_banner_subtitle);
		infoLayout = (LinearLayout)rootView.findViewById(R.id.item_banner_layout);
		infoLayout.setVisibility(View.GONE);
		return rootView;
	}

	public final void onBind(Context context, final int positon, Object obj){
		// obj must be a HotelInfoVo, or the cast throws. The click listener receives this holder,
		// the item and the context for this page.
		final HotelInfoVo InfoVo = (HotelInfoVo)obj;
		bannerImage.setImageUrl(InfoVo.getPicUrl());
		bannerImage.setOnClickListener(new HotelBase$BannerViewHolder$1(this, InfoVo, context));
	}


}
