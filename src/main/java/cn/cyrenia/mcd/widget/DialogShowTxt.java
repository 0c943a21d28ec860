/*
 * Shows a fixed-size dialog with a title, a message and a single button, all drawn from an
 * inflated custom layout in place of the standard AlertDialog views. The Builder creates the
 * dialog in its own constructor and passes each setter call straight to it, so create() hands back
 * that same instance. The layout's views are looked up once at construction, and onCreate then
 * installs the layout as content and sizes it.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;

public class DialogShowTxt extends AlertDialog{

	private LayoutInflater mInflater;
	private Context mContext;
	private LinearLayout mView;
	private TextView mItemTitle;
	private TextView mItemMessage;
	private TextView tv_btn;
	private long lastClickTime=0;
	private int clickNum=0;
	


	protected DialogShowTxt(Context context, int theme) {
		super(context, theme);
		
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		// Inflated with no parent, so the view has no layout params until setContentView attaches
		// it in onCreate.
		mView = (LinearLayout) mInflater.inflate(R.layout.dialog_show_txt, null);
		mItemTitle = (TextView) mView.findViewById(R.id.item_title);
		mItemMessage = (TextView) mView.findViewById(R.id.item_message);
		tv_btn=(TextView) mView.findViewById(R.id.tv_btn);
		
	}

	/* 
	 * @see android.app.AlertDialog#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(mView);
		// Must follow setContentView, since getLayoutParams would otherwise have nothing to
		// return; the size is 300 by 412 dp turned into pixels.
		mView.getLayoutParams().width = PublicUtil.dip2px(300);
		mView.getLayoutParams().height =PublicUtil.dip2px(412);
	}
	
	@Override
	public void setMessage(CharSequence message)
	{
		mItemMessage.setText(message);
	}
	
	public void setTitle(CharSequence title)
	{
		mItemTitle.setText(title);
	}
	

	@Override
	public void setButton(CharSequence text,
			final OnClickListener listener) {
		TextView btnPositive = (TextView) mView.findViewById(R.id.tv_btn);
		btnPositive.setText(text);
		btnPositive.setVisibility(View.VISIBLE);
		// A click passes button index 0 to the listener and then dismisses, so the dialog closes
		// even when no listener was given.
		btnPositive.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					if (listener != null) {
						listener.onClick(DialogShowTxt.this, 0);
					}
					DialogShowTxt.this.dismiss();
			}
		});
		super.setButton(text, listener);
	}
	
	public static class Builder extends AlertDialog.Builder {

		private DialogShowTxt dialog;
		private Context mContext;
	

		public Builder(Context context) {
			super(context);
			// Created here rather than in create(), so setter calls made before create() already
			// have a dialog to change; back press cancels, an outside touch does not.
			dialog = new DialogShowTxt(context,R.style.Dialog_Fullscreen_show);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			mContext = context;
		}
		
		@Override
		public Builder setMessage(int resID)
		{
			dialog.setMessage(mContext.getResources().getString(resID));
			return this;
		}
		
		@Override
		public Builder setMessage(CharSequence message)
		{		
			dialog.setMessage(message);
			return this;
		}
		
		@Override
		public Builder setTitle(int resID)
		{
			dialog.setTitle(mContext.getResources().getString(resID));
			return this;
		}
		
		@Override
		public Builder setTitle(CharSequence title)
		{
			dialog.setTitle(title);
			return this;
		}
		
		@Override
		public Builder setPositiveButton(int resID, final OnClickListener listener)
		{
			dialog.setButton( mContext.getResources().getString(resID), listener);
			return this;
		}

		@Override
		public Builder setPositiveButton(CharSequence text, final OnClickListener listener)
		{

			dialog.setButton(text, listener);
			return this;
		}
	
		
		/**
		 * Returns the instance built in the constructor, so calling create() twice gives the same
		 * dialog.
		 */
		public DialogShowTxt create()
		{
			return dialog;
		}
		
	}


}
