/*
 * Binds roster entries to a RecyclerView of friend rows showing the nick name, an optional remark
 * in parentheses and a round head image. Every row uses one view type and one RosterViewHolder,
 * which finds its views once in its constructor; onBindViewHolder fills them and attaches an
 * ItemClickListener that forwards the bound position to the onItemClickListener set through
 * setListener.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RosterListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private List<RosterListVo> cityLists = new ArrayList<>();
	private Context             context;
	/**
	 * Scratch value rebuilt on every bind, so one row's remark never carries over to the next.
	 */
	private String remark;
	onItemClickListener           listener;

	public FriendFragmentAdapter(Context context, List<RosterListVo> cityLists) {
		this.context = context;
		this.cityLists = cityLists;
	}

	//返回内容的长度
	public int getContentItemCount() {
		return cityLists.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(context).inflate(R.layout.client_app_xmpp_friend_item, parent, false);
			return new RosterViewHolder(view);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof RosterViewHolder) {//内容部分
			RosterViewHolder rosterViewHolder = (RosterViewHolder) holder;
			if (cityLists.size() != 0) {
				RosterListVo data = cityLists.get(position);
				// For nick name Tom and remark Boss the row reads "Tom (Boss)"; a remark that
				// StringUtil.isNotNull rejects adds nothing.
				if (StringUtil.isNotNull(data.getRemark())) {
					remark = " (" + data.getRemark() + ")";
				}else{
					remark = "";
				}
				rosterViewHolder.nickNameView.setText(data.getNickName()+remark);

				rosterViewHolder.headImageView.setDefaultImage(R.drawable.default_head);
				rosterViewHolder.headImageView
						.setImageUrlRound(data.getHeadUrl(), 100);
				rosterViewHolder.headImageView.refreshDrawableState();

				// A fresh listener per bind keeps the reported position in step with the row's
				// current data after recycling.
				rosterViewHolder.itemLayout.setOnClickListener(new ItemClickListener(position));

			}
		}

	}

	public void setListener(onItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return cityLists.size() == 0?0:cityLists.size();
	}

	class ItemClickListener implements OnClickListener{
		private int position;
		public ItemClickListener(int position){
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Clicks are ignored until setListener has been called.
			if(listener != null){
				listener.itemClick(position);
			}
		}

	}

	/**
	 * Row views are looked up once per holder, so binding does no findViewById calls.
	 */
	public class RosterViewHolder extends RecyclerView.ViewHolder {
		LinearLayout itemLayout;
		TextView nickNameView;
		RemoteImageView headImageView;

		public RosterViewHolder(View itemView) {
			super(itemView);

			this.nickNameView = (TextView) itemView.findViewById(R.id.client_app_xmpp_friend_item_roaster_name);
			this.headImageView = (RemoteImageView) itemView.findViewById(R.id.client_app_xmpp_friend_item_roaster_head_image);
			this.itemLayout = (LinearLayout)itemView.findViewById(R.id.client_app_xmpp_friend_item_layout);
		}

	}

	/** 点击好友行 */
	public interface onItemClickListener {
		void itemClick(int position);
	}
}
