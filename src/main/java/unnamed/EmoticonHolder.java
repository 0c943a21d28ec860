/*
 * Keeps the text view of one emoticon row so EmoticonAdapter can reuse it.
 */
package unnamed;

import android.widget.TextView;

public final class EmoticonHolder
{
	TextView textView;

	EmoticonHolder() {}
}
