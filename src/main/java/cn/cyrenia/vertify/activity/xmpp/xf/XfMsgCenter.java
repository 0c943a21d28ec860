/*
 * Hosts the message and contact tabs, swapping a new MsgFragment or FriendFragment into one
 * container on each tab click. onCreate starts XChatService, binds the views and then simulates a
 * tap on the message tab so the first screen is messages. The top bar and the selected tab take
 * the application's top color, while the other tab is drawn white. The add friend button, shown
 * only on the contact tab, opens XfHandleNewFriend.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.service.XChatService;

/**
 * Both lint checks are suppressed for the whole class, covering the color and API level warnings
 * they raise here.
 */
@SuppressLint({ "ResourceAsColor", "NewApi" })
public class XfMsgCenter extends FragmentActivity implements View.OnClickListener {
	private TextView tv_title;
	private Button btn_back;
	private Button btn_addFriend;

	private LinearLayout ll_msg;
	private RelativeLayout ll_friend;
	private ImageView iv_msg;
	private ImageView iv_friend;
	private TextView tv_msg, tv_friend;
	private LinearLayout ll_root;
	private RelativeLayout ll_top_root;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.frag_xf_fragment);
	        // Starts the chat service each time this screen is created, before any fragment is
	        // shown.
	        startService(new Intent(this, XChatService.class));
	        initView();
	        // Runs the ll_msg branch of onClick, so the title, colors and MsgFragment are set up
	        // as if the user tapped it.
	        ll_msg.performClick();
	    }


	 private void initView() {
		 tv_title = (TextView) findViewById(R.id.tv_title);
		 btn_back = (Button) findViewById(R.id.btn_back);
		 btn_addFriend = (Button) findViewById(R.id.btn_addFriend);
		 ll_msg = (LinearLayout) findViewById(R.id.ll_msg);
		 ll_friend = (RelativeLayout) findViewById(R.id.ll_friend);
	     iv_msg = (ImageView) findViewById(R.id.iv_msg);
	     iv_friend = (ImageView) findViewById(R.id.iv_friend);
	     tv_msg = (TextView) findViewById(R.id.tv_msg);
	     tv_friend = (TextView) findViewById(R.id.tv_friend);
	     ll_root = (LinearLayout) findViewById(R.id.ll_root);
			btn_back.setOnClickListener(this);
			btn_addFriend.setOnClickListener(this);
			ll_msg.setOnClickListener(this);
			ll_friend.setOnClickListener(this);
			ll_top_root = (RelativeLayout) findViewById(R.id.ll_top_root);
			// When the roster power flag is 0, ll_root is hidden; any other value shows it.
			if (HQCHApplication.XMPP_HAVE_ROSTER_POWER == 0) {// 无联系人权限
				ll_root.setVisibility(View.GONE);
			} else {
				ll_root.setVisibility(View.VISIBLE);
			}
			// The top bar uses the same color string that marks the selected tab.
			ll_top_root.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
	 }
	 
	 
	 
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_back://返回
			this.finish();
			break;
			
		case R.id.btn_addFriend://添加好友
			Intent in = new Intent(XfMsgCenter.this, XfHandleNewFriend.class);
			// Passes an empty "fromJid" extra.
			in.putExtra("fromJid", "");
			startActivity(in);
			
			break;
			
		case R.id.ll_msg://消息界面
			tv_title.setText("消息");
			// The add friend button is only used on the contact tab, so it is hidden here.
			btn_addFriend.setVisibility(View.GONE);
			iv_msg.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			tv_msg.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			iv_friend.setBackgroundColor(getResources().getColor(R.color.white));
			tv_friend.setTextColor(getResources().getColor(R.color.white));
			// A new fragment is made on every click, even when that tab is already showing.
			MsgFragment mf = new MsgFragment();
			FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
			ft2.replace(R.id.fragment_content, mf);
			// Allowing state loss lets the commit go through even if it runs after the state has
			// been saved, where a plain commit would throw.
			ft2.commitAllowingStateLoss();
			break;
			
		case R.id.ll_friend://联系人界面
			tv_title.setText("联系人");
			// Sets the button text each time the contact tab opens.
			btn_addFriend.setText("添加好友");
			btn_addFriend.setVisibility(View.VISIBLE);
			iv_friend.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			tv_friend.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			iv_msg.setBackgroundColor(getResources().getColor(R.color.white));
			tv_msg.setTextColor(getResources().getColor(R.color.white));
			FriendFragment ff = new FriendFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.fragment_content, ff);
			ft.commitAllowingStateLoss();
			break;

		}
		
	}
		
       
        
        
        
        
}
