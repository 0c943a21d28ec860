/*
 * First step of changing the phone number. It shows the current number from the "phone" intent
 * extra and tints the header and button with the user-centre theme colour. The change button opens
 * FixPhoneNumber for a result. When that screen reports result code 1, this one also returns 1 and
 * closes, so the outcome travels back to whatever opened FixPhone.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 更换手机，先验证手机
 */
public class FixPhone extends BaseAct {
	private RelativeLayout rel_topMenu;//顶部布局
	private Button btn_back;//返回按钮
	private TextView tv_phone;//用户手机号
	private Button btn_fixPhone;//更换手机
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_phone);
		
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_fixPhone = (Button) findViewById(R.id.btn_fixPhone);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		
		tv_phone.setText(getIntent().getStringExtra("phone"));//手机号
		
		//设置用户中心界面的主题颜色
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// The cast requires the button's background in the layout to be a GradientDrawable; any
		// other drawable type throws ClassCastException here.
		GradientDrawable gradientDrawable = (GradientDrawable) btn_fixPhone.getBackground();
		gradientDrawable.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		
		//返回按钮
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//更换手机
		btn_fixPhone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(FixPhone.this,FixPhoneNumber.class);
				// Request code 1 is passed here, but onActivityResult only looks at the result
				// code.
				startActivityForResult(it, 1);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, including a cancel, leaves this screen open so the user can try
		// again.
		if(resultCode == 1){
			setResult(1);
			finish();
		}
	}
}
