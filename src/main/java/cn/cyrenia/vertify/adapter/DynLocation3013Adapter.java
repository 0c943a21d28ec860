/*
 * Lists location entries where each row is either a letter header or a name, both drawn from one
 * row layout. getView takes the holder from a recycled view's tag, or inflates the layout and
 * makes a new holder. For each entry it shows the letter text view or the name text view,
 * depending on isLetter.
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

import unnamed.LabelValueHolder;

public class DynLocation3013Adapter extends TempBaseAdapter
{
	private Context context;
	private LayoutInflater mInflater;
	
	private ArrayList<Dyn3013Vo> itemList;

	/**
	 * Keeps the passed list itself; getCount and getView read it on every call.
	 */
	public DynLocation3013Adapter(Context context,ArrayList<Dyn3013Vo> itemList)
	{
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
	}
	
	public int getCount() {
		return itemList.size();
	}

	public Object getItem(int arg0) {
		return itemList.get(arg0);
	}

	public long getItemId(int arg0) {
		return 0;
	}
	
	public View getView(int position, View convertView, ViewGroup arg2) {
		
		LabelValueHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.app_location11, null);
			holder = new LabelValueHolder();
			holder.label = (TextView) convertView.findViewById(R.id.location11_letter);
			holder.value = (TextView)convertView.findViewById(R.id.location11_name);
			convertView.setTag(holder);
		}else{
			holder = (LabelValueHolder) convertView.getTag();
		}
		
		Dyn3013Vo item = itemList.get(position);
		if (item != null) {
			// Only one of the two text views is visible per row. Both get the same text, so a
			// recycled row is right whichever kind of entry it shows next.
			if (item.isLetter()) {
				holder.label.setVisibility(View.VISIBLE);
				holder.value.setVisibility(View.GONE);	
			}else{
				holder.label.setVisibility(View.GONE);
				holder.value.setVisibility(View.VISIBLE);
			}
			holder.label.setText(item.getTextContent());
			holder.value.setText(item.getTextContent());
		}

		return convertView;
	}


}
