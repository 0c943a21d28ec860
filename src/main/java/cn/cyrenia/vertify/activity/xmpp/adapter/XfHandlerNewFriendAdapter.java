/*
 * Shows a list of friend requests, one row per contact record. Each row shows a name, a status
 * text, a round head image, a delete icon, and either an add button or an in-progress label. Rows
 * are inflated once and reused through a holder kept in the view's tag, and every bind rewrites
 * text, visibility and click listeners. The add button and the delete icon report the row position
 * to one OnRemoveListener as onPass and onRemoveItem; the adapter never changes the list itself.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.List;

import unnamed.XfNewFriendHolder;

public class XfHandlerNewFriendAdapter extends BaseAdapter{
	/**
	 * Starts at 1 and is only held for callers through getItemtype and setItemtype; getView does
	 * not read it.
	 */
	private int itemtype = 1;
	private Context mContext;
	
	/**
	 * This is the caller's list and may be null, in which case getCount reports an empty list.
	 */
	List<RoasterInfoVo> roasterList;
	private LayoutInflater mInflater;
	
	/**
	 * Read by the nested click classes when a click fires; while it is null, clicks do nothing.
	 */
	OnRemoveListener mRemoveListener;
	
	public XfHandlerNewFriendAdapter(List<RoasterInfoVo> roasterList,
			Context mContext) {
		super();
		this.roasterList = roasterList;
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	
	public int getItemtype() {
		return itemtype;
	}

	public void setItemtype(int itemtype) {
		this.itemtype = itemtype;
	}


	public void setRemoveListener(OnRemoveListener mRemoveListener){
		this.mRemoveListener = mRemoveListener;
	}

	/** 删除请求、同意请求 */
	public interface OnRemoveListener {
		void onRemoveItem(int position);

		void onPass(int position);
	}
	
	@Override
	public int getCount() {
		return roasterList==null?0:roasterList.size();
	}

	@Override
	public Object getItem(int position) {
		// A null list yields null; otherwise the position must be in range for the list.
		return roasterList==null?null:roasterList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		XfNewFriendHolder roasterHolder;
		// The holder is created and its views looked up only when a row is first inflated; reused
		// rows take the holder from their tag.
		if(convertView == null){
			roasterHolder = new XfNewFriendHolder(this);
			convertView = mInflater.inflate(R.layout.xfans_item_new_friend_list_old,parent,false);
			roasterHolder.nameText = (TextView)convertView.findViewById(R.id.xfans_handler_new_friend_tv_name);
			roasterHolder.remarkText = (TextView)convertView.findViewById(R.id.xfans_handler_new_friend_tv_remark);
			roasterHolder.iconImage= (ImageView)convertView.findViewById(R.id.xfans_item_new_friend_iv_right);
			roasterHolder.headImage = (RemoteImageView)convertView.findViewById(R.id.xfans_handler_new_friend_riv_icon);
			roasterHolder.actionButton = (Button)convertView.findViewById(R.id.xfans_item_new_friend_btn_add);
			roasterHolder.statusText = (TextView)convertView.findViewById(R.id.xfans_item_new_friend_tv_adding);
			convertView.setTag(roasterHolder);
		}else{
			roasterHolder = (XfNewFriendHolder)convertView.getTag();
		}
		final RoasterInfoVo  roasterInfoVo = roasterList.get(position);
		roasterHolder.nameText.setText(roasterInfoVo.getRoasterName());
		// The remark line shows the record's status field.
		roasterHolder.remarkText.setText(roasterInfoVo.getStatus());
        roasterHolder.headImage.setDefaultImage(R.drawable.app_bac);
        roasterHolder.headImage.setImageUrlRound(roasterInfoVo.getRoasterHeadFace(), 100);
        roasterHolder.headImage.refreshDrawableState();
    	// Comparing from the literal side means a null flag counts as not adding. Any value other
    	// than "1" shows the add button and hides the in-progress label.
    	if("1".equals(roasterInfoVo.getRoaster_isadd())){//1：添加中
    		roasterHolder.actionButton.setVisibility(View.GONE);
    		roasterHolder.statusText.setVisibility(View.VISIBLE);
    	}else{
    		roasterHolder.actionButton.setVisibility(View.VISIBLE);
    		roasterHolder.statusText.setVisibility(View.GONE);
    	}
		// New listeners on every bind keep a recycled row's clicks tied to its current position.
		roasterHolder.actionButton.setOnClickListener(new PassClick(this, position));
		roasterHolder.iconImage.setOnClickListener(new RemoveClick(this, position));
		return convertView;
	}
	
	/**
	 * Click on the add button of a friend request row; hands the row position to the adapter's listener.
	 */
	static class PassClick implements View.OnClickListener
	{

		PassClick(XfHandlerNewFriendAdapter xfhandlernewfriendadapter, int i)
		{
			adapter = xfhandlernewfriendadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.mRemoveListener != null)
				adapter.mRemoveListener.onPass(position);
		}

		final XfHandlerNewFriendAdapter adapter;
		final int position;
	}

	/**
	 * Click on the delete icon of a friend request row; hands the row position to the adapter's listener.
	 */
	static class RemoveClick implements View.OnClickListener
	{

		RemoveClick(XfHandlerNewFriendAdapter xfhandlernewfriendadapter, int i)
		{
			adapter = xfhandlernewfriendadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.mRemoveListener != null)
				adapter.mRemoveListener.onRemoveItem(position);
		}

		final XfHandlerNewFriendAdapter adapter;
		final int position;
	}
}
