/*
 * Feeds a list view with one row per BlackListVo, showing only its nick name. The inflater is
 * obtained once in the constructor, and getView follows the holder pattern: a new row is inflated
 * and its name view cached in a BlackListViewHolder stored as the view's tag, while a recycled row
 * reuses that tag. A null list gives zero rows.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.xmpp.BlackListVo;

import java.util.List;

import unnamed.BlackListViewHolder;

public class BlackListAdapter extends BaseAdapter{
	private List<BlackListVo> blackList;
	private LayoutInflater mInflater;
	private Context context;
	
	public BlackListAdapter(List<BlackListVo> blackList, Context context) {
		super();
		this.blackList = blackList;
		this.context = context;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows at all.
		return blackList == null?0:blackList.size();
	}

	@Override
	public Object getItem(int position) {
		return blackList == null?null:blackList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BlackListViewHolder holder = null;
		if(convertView == null){
			holder = new BlackListViewHolder(this);
			convertView = mInflater.inflate(R.layout.client_app_xmpp_blacklist_item, parent,false);
			
			holder.nameView = (TextView)convertView.findViewById(R.id.client_app_xmpp_blackitem_name);
			
			convertView.setTag(holder);
		}else{
			holder = (BlackListViewHolder)convertView.getTag();
		}
		
		holder.nameView.setText(blackList.get(position).getNickName());
		
		return convertView;
	}

}
