/*
 * Shows SearchUserVo search results as rows with a nick name and a round head image, in the same
 * row layout as SearchFriendAdapter. Each new row is inflated by numeric resource id without a
 * parent and its views kept in a SearchNewFriendHolder set as the tag; recycled rows reuse it, and
 * every call rebinds name and image from the list. A null list yields zero rows.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.xmpp.SearchUserVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;

import java.util.ArrayList;

import unnamed.SearchNewFriendHolder;

public class SearchNewFriendAdapter extends TempBaseAdapter {
	/**
	 * Kept as the caller's own list, so later changes to it show up when the list view next asks
	 * for rows.
	 */
	private ArrayList<SearchUserVo> datas;
	private LayoutInflater mInflater;


	public SearchNewFriendAdapter(Context context,ArrayList<SearchUserVo> datas){
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas == null?0:datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null?null:datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchNewFriendHolder holder = null;
		if(convertView == null){
			convertView = mInflater.inflate(2130903522, null);

			holder = new SearchNewFriendHolder(this);

			holder.nameText = (TextView)convertView.findViewById(2131103476);
			holder.headImage = (RemoteImageView)convertView.findViewById(2131103475);

			convertView.setTag(holder);
		}else{
			holder = (SearchNewFriendHolder)convertView.getTag();
		}

		SearchUserVo temp = datas.get(position);
		holder.nameText.setText(temp.getNickName());
		holder.headImage.setDefaultImage(R.drawable.default_head);
		holder.headImage.setImageUrlRound(temp.getHeadUrl(),100);
		holder.headImage.refreshDrawableState();

		return convertView;
	}
}
