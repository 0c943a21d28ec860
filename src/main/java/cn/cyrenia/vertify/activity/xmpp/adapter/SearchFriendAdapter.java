/*
 * Lists RoasterInfoVo search results as rows with a name and a round head image. getView inflates
 * a row by numeric resource id, caches its two views in a SearchFriendHolder stored as the tag,
 * and on every call rebinds name and image from the item at that position; a null list shows no
 * rows.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchFriendHolder;

public class SearchFriendAdapter extends TempBaseAdapter{
	private List<RoasterInfoVo> datas = new ArrayList<>();
	private LayoutInflater mInflater;


	public SearchFriendAdapter(Context context,List<RoasterInfoVo> datas){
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
		SearchFriendHolder holder = null;
		if(convertView == null){
			// The layout and view ids are the same numbers SearchNewFriendAdapter uses; the row is
			// inflated without a parent.
			convertView = mInflater.inflate(2130903522, null);

			holder = new SearchFriendHolder(this);

			holder.nameText = (TextView)convertView.findViewById(2131103476);
			holder.headImage = (RemoteImageView)convertView.findViewById(2131103475);

			convertView.setTag(holder);
		}else{
			holder = (SearchFriendHolder)convertView.getTag();
		}

		// Name and image are set on every call, since a recycled row still holds the previous
		// entry's values.
		RoasterInfoVo temp = datas.get(position);
		holder.nameText.setText(temp.getRoasterName());
		holder.headImage.setDefaultImage(R.drawable.default_head);
		holder.headImage.setImageUrlRound(temp.getRoasterHeadFace(),100);
		holder.headImage.refreshDrawableState();

		return convertView;
	}
}
