package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.ArrayList;
import java.util.List;

import unnamed.MsgFragmentViewHolder;

/**
 * 消息界面适配器
 *
 */
public class MsgFragmentAdapter extends BaseAdapter{
	/**
	 * Conversation list. Each row has a centre area and a right area laid out side by side.
	 */
	private List<XChartMsgVo> datas = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context context;
	private int mRightWidth = 0;
	onItemClickListeners listener;
	
	public MsgFragmentAdapter(Context context,List<XChartMsgVo> datas,int slideWidth){
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.datas = datas;
		// slideWidth sets the width of the centre area in pixels.
		this.mRightWidth = slideWidth;
		
	}
	
	
	public onItemClickListeners getListener() {
		return listener;
	}


	public void setListener(onItemClickListeners listener) {
		this.listener = listener;
	}


	@Override
	public int getCount() {
		return datas == null?0:datas.size();
	}

	@Override
	public Object getItem(int position) {
		// The row's data is read by position, with no stable ids; getItemId always returns 0.
		return datas == null?null:datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MsgFragmentViewHolder holder = null;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.client_app_xmpp_msgfragment_item, parent,false);
			
			holder = new MsgFragmentViewHolder(this);
			
			holder.rightLayout = (LinearLayout)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_rightLayout);
			holder.centerLayout = (LinearLayout)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_centerLayout);
			holder.nameView = (TextView)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_name);
			holder.headView = (RemoteImageView)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_headImage);
			holder.leftLayout = (LinearLayout)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_leftLayout);
			
			holder.countView = (TextView)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_countView);
			holder.titleView = (TextView)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_timeView);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.client_app_xmpp_msgfragment_item_subtitleView);
			
			convertView.setTag(holder);
		}else{
			holder = (MsgFragmentViewHolder)convertView.getTag();
		}
		
		// Name fallback order: remark first, then server name, then empty. Setting the empty text
		// clears a value left from a recycled row.
		final XChartMsgVo temp = datas.get(position);
		if(StringUtil.isNotNull(temp.getRemark())){
			holder.nameView.setText(temp.getRemark());
		}else if(StringUtil.isNotNull(temp.getServerName())){
			holder.nameView.setText(temp.getServerName());
		}else{
			holder.nameView.setText("");
		}
		
		holder.headView.setImageUrlRound(temp.getServerHeadUrl(), PublicUtil.dip2px(50));
		
		//发送时间
		if(StringUtil.isNull(temp.getCreateTime())){
			holder.titleView.setVisibility(View.GONE);
		}else{
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(temp.getCreateTime());
		}
		
		//未读消息数量
		if(temp.getNotReadMsgSum() == null || temp.getNotReadMsgSum() == 0){
			holder.subtitleView.setVisibility(View.GONE);
		}else{
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(temp.getNotReadMsgSum()+"");
		}
		
		// Content type 2 is an image, shown as a fixed label instead of the message text.
		if(temp.getMsgContentType() == 2){
			holder.countView.setText("图片");
		}else{
			//消息内容
			holder.countView.setText(TBaseParam.getSpanStr(context, temp.getMsgContent(), Color.BLACK));
		}
		
		
		//设置点击item按钮的宽度
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		holder.rightLayout.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.centerLayout.setLayoutParams(lp2);
		
		// The right (delete) area passes the clicked view and its position to the listener; a tap
		// on the centre area is the list's own item click.
		holder.rightLayout.setOnClickListener(new MsgItemClickListener(position));
		
		return convertView;
	}
	
	
	class MsgItemClickListener implements OnClickListener{
		private int position;
		public MsgItemClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if(listener != null){
				listener.itemRightClick(v, position);
			}
		}
		
	}

	/** 会话行右侧（删除）区域的点击 */
	public interface onItemClickListeners {
		void itemRightClick(View view, int position);
	}
}
