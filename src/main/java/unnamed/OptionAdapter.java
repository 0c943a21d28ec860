/*
 * List adapter for a SpinerPopWindow's option list. Count and items come straight from the
 * window's list, item ids are the positions themselves, and each row shows the name of an
 * InfoReleaseTemplateOptionVo.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo;
import cn.cyrenia.mcd.widget.slideGridView.SpinerPopWindow;

public final class OptionAdapter extends BaseAdapter {
    final SpinerPopWindow window;

    private OptionAdapter(SpinerPopWindow window) {
        this.window = window;
    }

    /**
     * The second argument is not used; it only selects this public constructor.
     */
    public OptionAdapter(SpinerPopWindow window, OptionAdapterAccess access) {
        this(window);
    }

    @Override
    public final int getCount() {
        return SpinerPopWindow.getList(this.window).size();
    }

    @Override
    public final Object getItem(int position) {
        return SpinerPopWindow.getList(this.window).get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        // Rows are inflated only when no view is offered for reuse; the holder stored as the tag
        // lets a recycled row skip findViewById.
        if (convertView == null) {
            holder = new OptionViewHolder(this.window);
            convertView = SpinerPopWindow.getInflater(this.window).inflate(R.layout.item_sper_pop_window, null);
            holder.label = ((TextView) convertView.findViewById(R.id.text_item_sper_pop_window));
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        // Every list entry must be an InfoReleaseTemplateOptionVo, or this cast throws
        // ClassCastException.
        holder.label.setText(((InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo) SpinerPopWindow.getList(this.window).get(position)).getName());
        return convertView;
    }

}
