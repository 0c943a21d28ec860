/*
 * Holds the title and value views of one row; the PlaceholderTag argument is ignored.
 */
package unnamed;

import android.widget.TextView;

public final class TagViewHolder
{

    public TextView titleView;
    public TextView valueView;

    private TagViewHolder()
    {
    }

    public TagViewHolder(PlaceholderTag tag)
    {
        this();
    }
}
