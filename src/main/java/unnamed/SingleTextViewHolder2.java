/*
 * Holds the single TextView of a list row.
 */
package unnamed;

import android.widget.TextView;

public final class SingleTextViewHolder2 {
	public TextView textView;
	public SingleTextViewHolder2() {
		super();
	}
}
