/*
 * Holder for one grid cell with a remote image and an icon image, keeping the PicGridViewAdapter
 * passed in.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.PicGridViewAdapter;

public final class PicGridViewHolder {
	public RemoteImageView imageView;
	public ImageView iconView;
	final PicGridViewAdapter adapter;

	public PicGridViewHolder(PicGridViewAdapter adapter) {
		this.adapter = adapter;
	}
}
