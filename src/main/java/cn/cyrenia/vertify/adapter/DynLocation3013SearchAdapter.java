/*
 * Lists location search results with the same letter-or-name row layout, app_location11. getView
 * inflates that layout only when no recycled view is passed and caches its two text views in a
 * holder stored as the view's tag. On each bind it shows the letter view for entries marked
 * isLetter and the name view for the rest.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;

import java.util.ArrayList;

import unnamed.TitleValueHolder;

/**
 *     搜索时显示的列表
 */
public class DynLocation3013SearchAdapter extends TempBaseAdapter {

    private LayoutInflater mInflater;

    private ArrayList<Dyn3013Vo> itemList;

    private Context context;

    /**
     * Keeps the passed list rather than a copy, so results added to it are shown on the next
     * getView call.
     */
    public DynLocation3013SearchAdapter(Context context, ArrayList<Dyn3013Vo> itemList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TitleValueHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.app_location11, null);
            holder = new TitleValueHolder();
            holder.titleText = (TextView) view.findViewById(R.id.location11_letter);
            holder.valueText = (TextView) view.findViewById(R.id.location11_name);
            view.setTag(holder);
        } else {
            holder = (TitleValueHolder) view.getTag();
        }

        Dyn3013Vo item = itemList.get(i);
        if (item != null) {
            // Visibility is set in both branches because a recycled row may have shown the other
            // kind of entry. Both text views receive getTextContent, so the visible one is always
            // current.
            if (item.isLetter()) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.valueText.setVisibility(View.GONE);
            } else {
                holder.titleText.setVisibility(View.GONE);
                holder.valueText.setVisibility(View.VISIBLE);
            }
            holder.titleText.setText(item.getTextContent());
            holder.valueText.setText(item.getTextContent());
        }

        return view;
    }

}
