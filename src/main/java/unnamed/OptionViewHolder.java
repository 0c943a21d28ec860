/*
 * Row holder for OptionAdapter, caching the option's label TextView and its owning
 * SpinerPopWindow.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.slideGridView.SpinerPopWindow;

public final class OptionViewHolder {
    TextView label;
    final SpinerPopWindow window;

    OptionViewHolder(SpinerPopWindow window) {
        this.window = window;
    }
}
