/*
 * Public view fields start null and are assigned from outside; the constructor takes the adapter
 * but neither stores nor uses it, so any adapter, or null, works.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter;

/**
 * Caches the views of a row of "my releases".
 */
public final class ReleaseViewHolder {
	public RemoteImageView picImage;
	public TextView titleText;
	public TextView reasonText;
	public TextView timeText;
	public TextView checkText;
	public TextView actionText;
	public TextView finishText;
	public ImageView stateImage;
	public ImageView delImage;

	public ReleaseViewHolder(InfoReleaseListAdapter adapter) {
	}
}
