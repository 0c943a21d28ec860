/*
 * Holder for a row with one icon image view and one title text view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconViewHolder{
	public ImageView iconView;
	public TextView titleView;

	private TitleIconViewHolder() {}

	public TitleIconViewHolder(TitleIconAccessTag tag) {
		this();
	}
}
