/*
 * Binds a list of chat message records to list rows. Each record's send type picks the row layout:
 * 1 is the user's own message on the right, 2 is the partner's message on the left, 0 is a
 * timestamp line, and 4 to 6 are notice lines that share the timestamp layout. A helper inflates
 * each layout once per recycled view and keeps its child views in a holder stored as the view's
 * tag. getView then rewrites content, visibility and click listeners on every call. Clicks on
 * avatars, pictures, the retry button and the add-friend link go to the single
 * OnCellClickListeners with the row position.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.util.List;

import unnamed.ChatFileHolder;
import unnamed.ChatMessageHolder;
import unnamed.SimpleTextHolder;

public class XfChatAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list, not a copy, so count, view type and content are read from it on
	 * each call and the caller must notify the adapter after changing it.
	 */
	private List<XChartMsgVo> itemList;
	/**
	 * Package-private so the nested click classes can read it when a click happens; it is null
	 * until setOnCellClickListener is called.
	 */
	OnCellClickListeners onCellClickListener;
	private LayoutInflater mInflater;
	/**
	 * Bubble colours for partner text (left) and own text (right), applied only when a row is
	 * first inflated.
	 */
	private int leftColor,rightColor;
	/**
	 * Edge length for picture bubbles, computed once through PublicUtil.dip2px(80) and set on both
	 * width and height of every picture row.
	 */
	private int defaultImgSize;
	/**
	 * The contact whose head face is loaded into every partner row.
	 */
	RoasterInfoVo roasterInfo;
	/**
	 * The user's own head face, read once from ClientPersionInfo at construction and loaded into
	 * every own row.
	 */
	private String userHeadUrl;
	

	public XfChatAdapter(Context context,List<XChartMsgVo> itemList,int leftColor,int rightColor,RoasterInfoVo roasterInfo){
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;	
		this.leftColor = leftColor;
		this.rightColor = rightColor;
		this.roasterInfo = roasterInfo;
		ClientPersionInfo client = new ClientPersionInfo(context);
		defaultImgSize = PublicUtil.dip2px(80);
		userHeadUrl = client.getUserHeadFace();//用户头像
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
		// getItemViewType results must stay within 0 to 6 for the list view to recycle rows by
		// type.
		return 7;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The send type doubles as the view type, so a recycled convertView always comes from the
		// same layout and its tag holds the matching holder class.
		return itemList.get(position).getSendType();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
        
		final XChartMsgVo info = itemList.get(position);
        if (type == 1){ //我发送的内容
        	ChatFileHolder cfh;
        	if (convertView == null) {
        		cfh = new ChatFileHolder();
        		convertView = _createItem2(cfh, parent);
        	} else {
        		cfh = (ChatFileHolder) convertView.getTag();
        	}
        	
        	// Listeners are rebuilt on each bind so that a recycled row reports its current
        	// position, not the one it was first built for.
        	cfh.leftImage.setOnClickListener(new RightHeadClick(this, position));
        	
        	if(info != null){
        		// Content type 2 is a picture, and the message content is handed to setCharImgBg
        		// instead of being shown as text. Both visibilities are set in each branch because
        		// a recycled row may have shown the other kind.
        		if(2 == info.getMsgContentType()) {//图片
        			cfh.chatText.setVisibility(View.GONE);
        			cfh.rightImage.setVisibility(View.VISIBLE);
                    cfh.rightImage.setDefaultImage(R.drawable.xfans_icon_default_m);
                    cfh.rightImage.setBackgroundResource(R.drawable.common_no_pic);
                    cfh.rightImage.getLayoutParams().width = defaultImgSize;
                    cfh.rightImage.getLayoutParams().height = defaultImgSize;
                    cfh.rightImage.setCharImgBg(info.getMsgContent());
                    cfh.rightImage.setOnClickListener(new RightImageClick(this, position));
        		}else{
        			cfh.rightImage.setVisibility(View.GONE);
        			cfh.chatText.setVisibility(View.VISIBLE);
        			cfh.chatText.setText(info.getMsgContent());       			
        		}
        		
        		// Status 1 shows the spinner, status 0 shows the retry button wired to
        		// onReSendBtnClicks, and any other value hides both.
        		if(info.getSendStatus().intValue() == 1 ){
        			cfh.retryButton.setVisibility(View.GONE);
            		cfh.progressBar.setVisibility(View.VISIBLE);
        		}else if(info.getSendStatus().intValue() == 0 ){//重发
        			cfh.retryButton.setVisibility(View.VISIBLE);
            		cfh.progressBar.setVisibility(View.GONE);
            		cfh.retryButton.setOnClickListener(new RetryClick(this, position));
        		}else{//成功
        			cfh.retryButton.setVisibility(View.GONE);
            		cfh.progressBar.setVisibility(View.GONE);
        		}
        	}
        	
        } else  if(type == 2){ //别人发送的内容
        	ChatMessageHolder cmh;
        	if (convertView == null) {
        		cmh = new ChatMessageHolder();
        		convertView = _createItem(cmh, parent);
        	} else {
        		cmh = (ChatMessageHolder) convertView.getTag();
        	}
        	// The partner avatar reports clickHeadLeft, while the own avatar above reports
        	// clickHeadRight.
        	cmh.leftImage.setOnClickListener(new LeftHeadClick(this, position));

        	if(info != null){
        		// Same handling as the own branch but with a different default image. The picture
        		// click still reports onImgClicks.
        		if(2 == info.getMsgContentType()){ //图片内容

        			cmh.chatText.setVisibility(View.GONE);
                    cmh.rightImage.setDefaultImage(R.drawable.xfans_icon_default_w);
                    cmh.rightImage.setBackgroundResource(R.drawable.common_no_pic);
                    cmh.rightImage.getLayoutParams().width = defaultImgSize;
                    cmh.rightImage.getLayoutParams().height = defaultImgSize;
                    cmh.rightImage.setVisibility(View.VISIBLE);
                    cmh.rightImage.setCharImgBg(info.getMsgContent());
                    cmh.rightImage.setOnClickListener(new LeftImageClick(this, position));
        		}else{
                    cmh.chatText.setVisibility(View.VISIBLE);
        			cmh.rightImage.setVisibility(View.GONE);
        			cmh.chatText.setText(info.getMsgContent()); 
        		}
        	}
        
        } else if(type == 0){
        	SimpleTextHolder stv;
        	if (convertView == null) {
        		stv = new SimpleTextHolder();
        		convertView = createTimeItem(stv, parent);
        	} else {
        		stv = (SimpleTextHolder) convertView.getTag();
        	}

        	if(info != null){
        		// A timestamp row shows only the record's create time.
        		stv.textView.setText(info.getCreateTime());
        	}
        	
        }else if( type == 4 ||
        		type == 5 ||
        		type == 6 ){
        	// Types 4 to 6 reuse the notice layout and holder, but only type 4 gets a clickable
        	// suffix.
        	SimpleTextHolder noticeNewFriend;
        	if (convertView == null) {
        		noticeNewFriend = new SimpleTextHolder();
        		convertView = createTimeItem(noticeNewFriend, parent);
        	} else {
        		noticeNewFriend = (SimpleTextHolder) convertView.getTag();
        	}
        	if(info != null){
        		if(type == 4){//有新好友
                    SpannableString spanStr = new SpannableString(info.getMsgContent() + "发送好友验证");
                    // The span covers the six-character suffix. For example, content "ab" gives a
                    // string of 8 characters, so the span runs from index 2 to 8.
                    spanStr.setSpan(new AddFriendSpan(this, position), spanStr.length() - 6, spanStr.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //点击链接时不显示高亮背景
                    noticeNewFriend.textView.setHighlightColor(Color.TRANSPARENT);
                    noticeNewFriend.textView.setText(spanStr);
                    // LinkMovementMethod delivers touches to the ClickableSpan; without it the
                    // link is drawn but never clicked.
                    noticeNewFriend.textView.setMovementMethod(LinkMovementMethod.getInstance());
        		}else{
                    noticeNewFriend.textView.setText(info.getMsgContent());
        		}

        	}
        }

        return convertView;
    }

	
	/**
	 * Inflates the partner layout, fills the holder and colours the bubble with leftColor. The
	 * partner avatar is loaded here only, so rebinding a recycled row does not reload it.
	 */
	private View _createItem(ChatMessageHolder cmh, ViewGroup parent) {
		View convertView = null;
		convertView = mInflater.inflate(R.layout.xfans_chat_item_left, parent, false);
		cmh.leftImage = (RemoteImageView)convertView.findViewById(R.id.chat_item_photo_left);
		cmh.rightImage = (RemoteImageView)convertView.findViewById(R.id.chat_item_content_image_left);
		cmh.chatText = (MyChatTextView)convertView.findViewById(R.id.chat_item_content_text_left);
		cmh.chatText.setBgColor(leftColor,MyChatTextView.ARRORPOS_LEFT);
        cmh.leftImage.setDefaultImage(R.drawable.app_bac);
        cmh.leftImage.setImageUrlRound(roasterInfo.getRoasterHeadFace(), PublicUtil.dip2px(50));
		convertView.setTag(cmh);
		
		return convertView;
	}
	
	/**
	 * Inflates the own layout, fills the holder including the retry button and progress bar,
	 * colours the bubble with rightColor and loads the user's avatar once.
	 */
	private View _createItem2(ChatFileHolder cfh, ViewGroup parent) {
		View convertView = null;
		convertView = mInflater.inflate(R.layout.xfans_chat_item_right, parent, false);
		//我的头像和内容
		cfh.leftImage = (RemoteImageView)convertView.findViewById(R.id.chat_item_photo_right);
		cfh.rightImage = (RemoteImageView)convertView.findViewById(R.id.chat_item_content_image_right);
		cfh.chatText = (MyChatTextView)convertView.findViewById(R.id.chat_item_content_text_right);
		//重发按钮和loading
		cfh.retryButton = (Button)convertView.findViewById(R.id.chat_item_content_status_right);
		cfh.progressBar = (ProgressBar)convertView.findViewById(R.id.chat_item_progress_right);
		cfh.chatText.setBgColor(rightColor,MyChatTextView.ARRORPOS_RIGHT);
        cfh.leftImage.setDefaultImage(R.drawable.app_bac);
        cfh.leftImage.setImageUrlRound(userHeadUrl, PublicUtil.dip2px(50));
		convertView.setTag(cfh);
		
		return convertView;
	}

	/**
	 * Builds the one-TextView row used for both timestamps and notices.
	 */
	private View createTimeItem(SimpleTextHolder stv, ViewGroup parent) {
		View convertView = null;
	
		convertView = mInflater.inflate(R.layout.xfans_chat_item_notice, parent, false);
		stv.textView = (TextView)convertView.findViewById(R.id.xfans_chat_item_notice_name);
		convertView.setTag(stv);
		
		return convertView;
	}
	
	public void setOnCellClickListener(OnCellClickListeners onCellClickListener){
		// This replaces any earlier listener. Clicks read this field when they fire, so it can be
		// set after rows are shown.
		this.onCellClickListener = onCellClickListener;
	}

	/** 行内点击：图片、重发、左右头像、加好友链接 */
	public interface OnCellClickListeners {
		void onImgClicks(int position);

		void onReSendBtnClicks(int position);

		void clickHeadRight(int position);

		void clickHeadLeft(int position);

		void clickAddFriend(int position);
	}

	/**
	 * Click on the own avatar of a chat row; hands the row position to the adapter's cell listener.
	 */
	static class RightHeadClick implements View.OnClickListener
	{

		RightHeadClick(XfChatAdapter xfchatadapter, int i)
		{
			adapter = xfchatadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.onCellClickListener != null)
				adapter.onCellClickListener.clickHeadRight(position);
		}

		final XfChatAdapter adapter;
		final int position;
	}

	/**
	 * Click on the own picture of a chat row; hands the row position to the adapter's cell listener.
	 */
	static class RightImageClick implements View.OnClickListener
	{

		RightImageClick(XfChatAdapter xfchatadapter, int i)
		{
			adapter = xfchatadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.onCellClickListener != null)
				adapter.onCellClickListener.onImgClicks(position);
		}

		final XfChatAdapter adapter;
		final int position;
	}

	/**
	 * Click on the retry button of a chat row; hands the row position to the adapter's cell listener.
	 */
	static class RetryClick implements View.OnClickListener
	{

		RetryClick(XfChatAdapter xfchatadapter, int i)
		{
			adapter = xfchatadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.onCellClickListener != null)
				adapter.onCellClickListener.onReSendBtnClicks(position);
		}

		final XfChatAdapter adapter;
		final int position;
	}

	/**
	 * Click on the partner avatar of a chat row; hands the row position to the adapter's cell listener.
	 */
	static class LeftHeadClick implements View.OnClickListener
	{

		LeftHeadClick(XfChatAdapter xfchatadapter, int i)
		{
			adapter = xfchatadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.onCellClickListener != null)
				adapter.onCellClickListener.clickHeadLeft(position);
		}

		final XfChatAdapter adapter;
		final int position;
	}

	/**
	 * Click on the partner picture of a chat row; hands the row position to the adapter's cell listener.
	 */
	static class LeftImageClick implements View.OnClickListener
	{

		LeftImageClick(XfChatAdapter xfchatadapter, int i)
		{
			adapter = xfchatadapter;
			position = i;
		}

		@Override
		public void onClick(View v)
		{
			if (adapter.onCellClickListener != null)
				adapter.onCellClickListener.onImgClicks(position);
		}

		final XfChatAdapter adapter;
		final int position;
	}

	/**
	 * Clickable link over the friend-verification suffix of a type-4 notice. It calls
	 * clickAddFriend on the adapter's listener directly, so a listener must be set before such a
	 * link is tapped.
	 */
	static class AddFriendSpan extends ClickableSpan
	{

		AddFriendSpan(XfChatAdapter xfchatadapter, int i)
		{
			super();
			adapter = xfchatadapter;
			position = i;
		}

		@Override
		public void onClick(View arg0)
		{
			adapter.onCellClickListener.clickAddFriend(position);
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			super.updateDrawState(ds);
			// After the default link style from super, the colour is replaced by the
			// application-wide colour setting converted through FunctionPublic.convertColor, and
			// the underline is kept.
			ds.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			ds.setUnderlineText(true);
		}

		final XfChatAdapter adapter;
		final int position;
	}
}
