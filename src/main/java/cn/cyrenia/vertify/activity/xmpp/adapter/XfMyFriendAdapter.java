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

import unnamed.ChatImageHolder;

/**
 * Lists conversations: name, head image, last message preview, time and unread count for each
 * XChartMsgVo.
 */
public class XfMyFriendAdapter extends BaseAdapter{
	private int itemtype = 1;
	private Context context;
	private List<XChartMsgVo> itemList;
	
	private LayoutInflater mInflater;
	
	OnRemoveListener mRemoveListener;
	
	public XfMyFriendAdapter(List<XChartMsgVo> roasterList,
			Context mContext) {
		super();
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = roasterList;
		this.context = mContext;

	}
	
	/**
	 * Swaps in a new list without notifying, so the caller has to call notifyDataSetChanged
	 * afterwards.
	 */
	public void setItemList(List<XChartMsgVo> itemList){
		this.itemList = itemList;
	}
	
	public int getItemtype() {
		return itemtype;
	}

	public void setItemtype(int itemtype) {
		this.itemtype = itemtype;
	}


	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0, not null.
		return itemList == null ? 0 : itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatImageHolder chatImageHolder;
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.mcd_item_myfirend_list,parent,false);
			chatImageHolder = new ChatImageHolder();
			chatImageHolder.headImage = (RemoteImageView)convertView.findViewById(R.id.item_myfriend_riv_icon);
			chatImageHolder.nameText = (TextView)convertView.findViewById(R.id.item_myfriend_tv_name);
			chatImageHolder.timeText = (TextView)convertView.findViewById(R.id.item_myfriend_tv_content);
			chatImageHolder.countText = (TextView)convertView.findViewById(R.id.item_myfriend_tv_count);
			convertView.setTag(chatImageHolder);
		}else{
			chatImageHolder = (ChatImageHolder)convertView.getTag();
		}
		XChartMsgVo info = itemList.get(position);
		if(info != null) {
            if (StringUtil.isNotNull(info.getServerName())) {
                chatImageHolder.nameText.setText(info.getServerName());
            } else {
                // Falls back to a fixed label when the conversation has no server name.
                chatImageHolder.nameText.setText("客服消息");
            }
            chatImageHolder.headImage.setDefaultImage(R.drawable.app_bac);
            chatImageHolder.headImage.setImageUrlRound(info.getServerHeadUrl(), PublicUtil.dip2px(50));

            if (StringUtil.isNull(info.getCreateTime())) {
                chatImageHolder.contentText.setVisibility(View.GONE);
            } else {
                chatImageHolder.contentText.setVisibility(View.VISIBLE);
                chatImageHolder.contentText.setText(info.getCreateTime());
            }

            // A null or zero unread count hides the badge; any other count is shown as a plain
            // number.
            if(info.getNotReadMsgSum() == null || info.getNotReadMsgSum() == 0){
                chatImageHolder.countText.setVisibility(View.GONE);
            }else{
                chatImageHolder.countText.setVisibility(View.VISIBLE);
                chatImageHolder.countText.setText(info.getNotReadMsgSum()+"");
            }

			// getMsgContentType must not be null here. Type 2 shows a fixed label in place of the
			// image URL, and other types pass through TBaseParam.getSpanStr drawn in black.
			if(info.getMsgContentType().intValue() == 2){//图片消息
                chatImageHolder.timeText.setText("图片消息");
            }else{
				chatImageHolder.timeText.setText(TBaseParam.getSpanStr(context,info.getMsgContent(),Color.BLACK));
            }

		}
		chatImageHolder.iconImage.setOnClickListener(new RemoveClick(this, position));
		return convertView;
	}
	
	public void setRemoveListener(OnRemoveListener mRemoveListener){
		this.mRemoveListener = mRemoveListener;
	}

	/** 删除会话 */
	public interface OnRemoveListener {
		void onRemoveItem(int position);
	}

	/**
	 * Click on the delete icon of a conversation row; hands the row position to the adapter's listener.
	 */
	static class RemoveClick implements View.OnClickListener
	{

		RemoveClick(XfMyFriendAdapter xfmyfriendadapter, int i)
		{
			adapter = xfmyfriendadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.mRemoveListener != null)
				adapter.mRemoveListener.onRemoveItem(position);
		}

		final XfMyFriendAdapter adapter;
		final int position;
	}
}
