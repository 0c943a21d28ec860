/*
 * Turns a list of XChartMsgVo messages into chat rows of three kinds, chosen by each message's
 * send type: 1 is a sent bubble on the right, 2 a received bubble on the left, and 0 a centered
 * line showing the creation time. getView inflates one layout per kind and caches its views in a
 * matching holder kept as the view tag, which works because getItemViewType makes the list view
 * recycle a row only into a row of the same kind. Image messages become tappable thumbnails and
 * failed sends get a resend button; both taps reach the OnCellClickListener by position.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.util.List;

import unnamed.ChatSendViewHolder;
import unnamed.ChatViewHolder;
import unnamed.SingleTextViewHolder2;

/**
 * 消息列表适配器
 *
 */
public class ChatAdapter extends BaseAdapter{
	private List<XChartMsgVo> itemList;
	private LayoutInflater mInflater;
	private Context context;
	private int leftColor,rightColor;//聊天气泡背景
	OnCellClickListener onCellClickListener;
	/**
	 * Supplies the head image URL for every received bubble.
	 */
	ServerInfoVo serverInfo;
	/**
	 * Width and height in pixels forced on every image thumbnail, computed once from 80 through
	 * PublicUtil.dip2px.
	 */
	private int defaultImgSize;
	private String userHeadUrl;//用户头像地址
	
	public ChatAdapter(Context context,List<XChartMsgVo> itemList,int leftColor,int rightColor,ServerInfoVo serverInfo){
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
		this.leftColor = leftColor;
		this.rightColor = rightColor;
		this.serverInfo = serverInfo;
		
		// Read only here, so the user's head image URL is fixed for the life of this adapter.
		ClientPersionInfo clientInfo = new ClientPersionInfo(this.context);
		
		this.defaultImgSize = PublicUtil.dip2px(80);
		this.userHeadUrl = clientInfo.getUserHeadFace();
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
		return position;
	}
	@Override
	public int getViewTypeCount() {
		return 3;//3,中间提示消息,左侧的聊天消息,右侧的聊天消息
	}
	@Override
	public int getItemViewType(int position) {
		return itemList.get(position).getSendType();//注意如果sendType返回非0 到 viewTypeCount之间的数字就有问题了
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ChatSendViewHolder holder2 = null;
		ChatViewHolder holder = null;
		SingleTextViewHolder2 holder3 = null;
		
		
		int type = 0;
		type = getItemViewType(position);
		// Fetched once for all branches below; the listeners created there capture the position,
		// not this object.
		final XChartMsgVo temp = itemList.get(position);
		//发送和接收的信息,还有中间系统提示
		if(type == 1){ //发送的信息
			// Views are looked up, and the user's own avatar and bubble colour set, only when a
			// row is inflated; recycled rows keep them because they are the same for every sent
			// message.
			if(convertView == null){
				holder2 = new ChatSendViewHolder();
				convertView = mInflater.inflate(R.layout.client_app_xmpp_send, parent,false);
				holder2.leftHeadView = (RemoteImageView)convertView.findViewById(R.id.client_app_xmpp_sender_head_view);
				holder2.rightHeadView = (RemoteImageView)convertView.findViewById(R.id.client_app_xmpp_sender_msgImage);
				
				holder2.contentView = (MyChatTextView)convertView.findViewById(R.id.client_app_xmpp_sender_content_view);
				holder2.sendButton = (Button)convertView.findViewById(R.id.client_app_xmpp_send_fail);
				holder2.progressBar = (ProgressBar)convertView.findViewById(R.id.client_app_xmpp_send_waitProgressBar);
				
				//背景颜色
				holder2.contentView.setBgColor(rightColor, MyChatTextView.ARRORPOS_RIGHT);
				
				holder2.leftHeadView.setDefaultImage(R.drawable.default_head);
				holder2.leftHeadView.setImageUrlRound(userHeadUrl,PublicUtil.dip2px(50));
				convertView.setTag(holder2);
			}else{
				holder2 = (ChatSendViewHolder)convertView.getTag();
			}
			// Every branch below sets the visibility of both the text and image views, because a
			// recycled row may still show the other kind from the message it displayed before.
			if(temp != null){
				// Content type 2 means an image whose content string is handed to setCharImgBg;
				// any other type is shown as text.
				if(2 == temp.getMsgContentType()){
					//图片
					holder2.contentView.setVisibility(View.GONE);
					holder2.rightHeadView.setVisibility(View.VISIBLE);
					holder2.rightHeadView.setDefaultImage(R.drawable.default_image);
					holder2.rightHeadView.setBackgroundResource(R.drawable.client_app_common_backgroud_white);
					ViewGroup.LayoutParams params = holder2.rightHeadView.getLayoutParams();
					params.width = defaultImgSize;
					params.height = defaultImgSize;
					holder2.rightHeadView.setCharImgBg(temp.getMsgContent());
					// A new listener is attached on each bind so a recycled row reports its
					// current position, not the one it was first built for.
					holder2.rightHeadView.setOnClickListener(new SendImageClickListener(position));
				}else{
					//文字
					holder2.rightHeadView.setVisibility(View.GONE);
					holder2.contentView.setVisibility(View.VISIBLE);
					holder2.contentView.setText(temp.getMsgContent());
				}
				
				//消息发送状态: 1--发送中 0--失败
				if(temp.getSendStatus() == 1){
					holder2.sendButton.setVisibility(View.GONE);
					holder2.progressBar.setVisibility(View.VISIBLE);
				}else if(temp.getSendStatus() == 0){
					holder2.sendButton.setVisibility(View.VISIBLE);
					holder2.progressBar.setVisibility(View.GONE);
					holder2.sendButton.setOnClickListener(new ResendClickListener(position));
				}else{
					// Any other status value hides both the resend button and the progress bar.
					holder2.sendButton.setVisibility(View.GONE);
					holder2.progressBar.setVisibility(View.GONE);
				}
			}
			
		}else if(type == 2){//接收的信息
			// Same holder pattern as the send branch, but the fixed avatar comes from serverInfo,
			// so it is the service's head image rather than the user's.
			if(convertView == null){
				holder = new ChatViewHolder();
				convertView = mInflater.inflate(R.layout.client_app_xmpp_receive, parent,false);
				holder.leftHeadView = (RemoteImageView)convertView.findViewById(R.id.client_app_xmpp_receive_msgImage);
				holder.rightHeadView = (RemoteImageView)convertView.findViewById(R.id.client_app_xmpp_receive_sendImage);
				holder.contentView = (MyChatTextView)convertView.findViewById(R.id.client_app_xmpp_receive_content_view);
				
				holder.contentView.setBgColor(leftColor, MyChatTextView.ARRORPOS_LEFT);
				
				holder.leftHeadView.setDefaultImage(R.drawable.default_head);
				holder.leftHeadView.setImageUrlRound(serverInfo.getServiceHeadFace(),PublicUtil.dip2px(50));
				
				convertView.setTag(holder);
			}else{
				holder = (ChatViewHolder)convertView.getTag();
			}
			if(temp != null){
				// As for sent messages, type 2 shows a fixed-size thumbnail whose tap goes to
				// onImgClick, and both views get an explicit visibility.
				if(2 == temp.getMsgContentType()){
					holder.contentView.setVisibility(View.GONE);
					holder.rightHeadView.setDefaultImage(R.drawable.default_image_round);
					holder.rightHeadView.setBackgroundResource(R.drawable.client_app_common_backgroud_white);
					ViewGroup.LayoutParams params = holder.rightHeadView.getLayoutParams();
					params.width = defaultImgSize;
					params.height = defaultImgSize;
					
					holder.rightHeadView.setVisibility(View.VISIBLE);
					holder.rightHeadView.setCharImgBg(temp.getMsgContent());
					holder.rightHeadView.setOnClickListener(new ReceiveImageClickListener(position));
				}else{
					holder.contentView.setVisibility(View.VISIBLE);
					holder.rightHeadView.setVisibility(View.GONE);
					holder.contentView.setText(temp.getMsgContent());
				}
				
			}
			
		}else if(type == 0){//显示系统时间或者一些提示信息
			if(convertView == null){
				holder3 = new SingleTextViewHolder2();
				convertView = mInflater.inflate(R.layout.client_app_xmpp_text, parent,false);
				holder3.textView = (TextView)convertView.findViewById(R.id.client_app_xmpp_text_textview);
				
				convertView.setTag(holder3);
			}else{
				holder3 = (SingleTextViewHolder2)convertView.getTag();
			}
			if(temp != null){
				// System rows show only the message's creation time string.
				holder3.textView.setText(temp.getCreateTime());
			}
		}
		
		return convertView;
	}

	
	/**
	 * 重发机制
	 *
	 */
	class ResendClickListener implements OnClickListener{
		/**
		 * Position captured when the row was bound; it is what onReSendBtnClick receives.
		 */
		private int position;
		public ResendClickListener(int position){
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			// Taps are dropped while no callback has been registered.
			if(onCellClickListener != null){
				onCellClickListener.onReSendBtnClick(position);
			}
		}
		
	}
	/**
	 * 查看发送的图片
	 *
	 */
	class SendImageClickListener implements OnClickListener{
		private int position;
		public SendImageClickListener(int position){
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			if(onCellClickListener != null){
				onCellClickListener.onImgClick(position);
			}
		}
		
	}
	
	/**
	 * 查看收到的图片
	 *
	 */
	class ReceiveImageClickListener implements OnClickListener{
		private int position;
		public ReceiveImageClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if(onCellClickListener != null){
				onCellClickListener.onImgClick(position);
			}
		}
		
	}
	
	/**
	 * Can be set after the adapter is attached: each listener reads this field at tap time, so the
	 * latest callback set is the one called.
	 */
	public void setOnCellClickListener(
			OnCellClickListener onCellClickListener) {
		this.onCellClickListener = onCellClickListener;
	}

	/** 重发、图片点击回调 */
	public interface OnCellClickListener {
		/**
		 * Receives the adapter position of the sent message whose send failed.
		 */
		void onReSendBtnClick(int position);

		/**
		 * Called for both sent and received image thumbnails, with the position of the message.
		 */
		void onImgClick(int position);
	}
	

}
