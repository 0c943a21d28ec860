/*
 * Builds and fills one banner page. createView inflates the item layout and caches its child views
 * in fields. onBind then loads the picture URL into the cached picture view and attaches the
 * screen's banner click handler. createView must run before onBind, because onBind reads the
 * pictureView that createView sets.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;

public final class BannerViewHolder implements MZViewHolder{
	private RemoteImageView pictureView;
	private ImageView badgeView, iconView;
	private TextView titleView, subtitleView;
	private LinearLayout overlayLayout;

	BannerViewHolder() {
	}

	@Override
	public void onBind(Context context, int position, Object obj) {
		// Every data item given to the banner must be a PicListVo, or this cast throws
		// ClassCastException.
		PicListVo bean = (PicListVo) obj;
		pictureView.setImageUrl(bean.getPicUrl());
		pictureView.setOnClickListener(new FreeShopDetail.BannerClick(this));
	}

	
	@Override
	public View createView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.mz_banner_item, null);
		pictureView = (RemoteImageView) view.findViewById(R.id.banner_picture);
		badgeView = (ImageView) view.findViewById(R.id.banner_badge);
		iconView = (ImageView) view.findViewById(R.id.banner_icon);
		titleView = (TextView) view.findViewById(R.id.banner_title);
		subtitleView = (TextView) view.findViewById(R.id.banner_subtitle);
		overlayLayout = (LinearLayout) view.findViewById(R.id.banner_overlay_container);
		// The overlay holding the title, subtitle, badge and icon is hidden, so only the picture
		// shows.
		overlayLayout.setVisibility(View.GONE);
		return view;
	}
}
