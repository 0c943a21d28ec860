/*
 * Shows the new friend main layout and closes when its back text is tapped.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.BaseAct;

public class XfNewFriend extends BaseAct implements View.OnClickListener {
	TextView tvBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_xf_new_friend_main);
		tvBack = (TextView) findViewById(R.id.tv_back);
		tvBack.setOnClickListener(this);
		
	}
	
	private void initView(){
		tvBack = (TextView) findViewById(R.id.tv_back);
		tvBack.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		// The back text view is the only view wired to this listener, and tapping it finishes the
		// screen.
		switch (v.getId()) {
		case R.id.tv_back:
			this.finish();
			break;

		default:
			break;
		}
	}
}
