/*
 * Caches the single text view of a plain text row.
 */
package unnamed;

import android.widget.TextView;

public final class SimpleTextHolder
{
	public TextView textView;
}
