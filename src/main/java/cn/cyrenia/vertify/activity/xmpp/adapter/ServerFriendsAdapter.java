/*
 * Shows one row per service account conversation, each built from an XChartMsgVo: service name,
 * round head image, message time, unread count and a preview of the content. getView reuses rows
 * through a FriendInfoHolder kept in the view tag, and every field is rebound on each call, with
 * empty values hidden or replaced by fixed text. The list can be swapped through setItemList.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.List;

import unnamed.FriendInfoHolder;

/**
 * 服务号列表适配器
 *
 */
public class ServerFriendsAdapter extends BaseAdapter{
	private List<XChartMsgVo> itemList;
	private LayoutInflater mInflater;
	private Context context;
	
	public ServerFriendsAdapter(Context context,List<XChartMsgVo> itemList){
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
	}
	
	
	/**
	 * Only replaces the reference; the list view redraws from it after notifyDataSetChanged, which
	 * this method does not call.
	 */
	public void setItemList(List<XChartMsgVo> itemList) {
		this.itemList = itemList;
	}


	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendInfoHolder holder = null;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.client_app_xmpp_friend_fragment_item, parent,false);
			
			holder = new FriendInfoHolder();
			
			holder.nameText = (TextView)convertView.findViewById(R.id.client_app_xmpp_friend_fragment_item_name);
			holder.timeText = (TextView)convertView.findViewById(R.id.client_app_xmpp_friend_fragment_item_timeView);
			holder.headImage = (RemoteImageView)convertView.findViewById(R.id.client_app_xmpp_friend_fragment_item_headImage);
			holder.countText = (TextView)convertView.findViewById(R.id.client_app_xmpp_friend_fragment_item_countView);
			holder.contentText = (TextView)convertView.findViewById(R.id.client_app_xmpp_friend_fragment_item_subtitleView);
			
			convertView.setTag(holder);
		}else{
			holder = (FriendInfoHolder)convertView.getTag();
		}
		
		XChartMsgVo temp = itemList.get(position);
		if(temp != null){
			// With no service name the row falls back to the fixed label 客服消息.
			if(StringUtil.isNotNull(temp.getServerName())){
				holder.nameText.setText(temp.getServerName());
			}else{
				holder.nameText.setText("客服消息");
			}
			holder.headImage.setDefaultImage(R.drawable.default_head);
			holder.headImage.setImageUrlRound(temp.getServerHeadUrl(),PublicUtil.dip2px(50));
			
			//发送时间
			if(StringUtil.isNull(temp.getCreateTime())){
				// Visibility is set in both cases because a recycled row may have hidden the time
				// for an earlier entry.
				holder.timeText.setVisibility(View.GONE);
			}else{
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(temp.getCreateTime());
			}
			
			//未读消息数量
			if(temp.getNotReadMsgSum() == null || temp.getNotReadMsgSum() == 0){
				// A null or zero count hides the badge; a count of 3 shows the text "3".
				holder.countText.setVisibility(View.GONE);
			}else{
				holder.countText.setVisibility(View.VISIBLE);
				holder.countText.setText(temp.getNotReadMsgSum()+"");
			}
			
			// Image messages (content type 2) preview as the single character 图; other content
			// goes through TBaseParam.getSpanStr with black as its colour.
			if(temp.getMsgContentType() == 2){
				holder.contentText.setText("图");
			}else{
				//消息内容
				holder.contentText.setText(TBaseParam.getSpanStr(context, temp.getMsgContent(), Color.BLACK));
			}
			
		}
		
		return convertView;
	}

}
