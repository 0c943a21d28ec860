/*
 * Sends a friend request with a verification message. onCreate reads the "jid" extra and derives
 * both user ids before initView wires the back and save buttons. Save posts the two bare ids and
 * the trimmed message as JSON to the addOfroster web service operation, and the ValidateHandler
 * can check the reply through checkInput.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.ValidateHandler;

/**
 * 好友验证
 */

public class XfValidate extends BaseAct implements View.OnClickListener{
	private EditText et_validate;
	private Button btn_back;
	private Button btn_save;
	private String nickName;
	private String JID;
	private String jid;
	private String userJid;
	private RelativeLayout top_layout;
	
	private static final int ADD_ROSTER = 1;
	
	private ValidateHandler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_xf_validate);
		this.nickName = this.getInfo().getUserNikeName();
		
		this.JID = this.getIntent().getStringExtra("jid");
		// Builds the full address from the bare id, so "alice" becomes "alice@" followed by
		// XMPP_SERVER_NAME.
		this.jid = JID + "@" + HQCHApplication.XMPP_SERVER_NAME;
		// Keeps only the part before the first "@", so "bob@host" gives "bob"; a value with no "@"
		// is kept whole, and selfJid must be non-null here.
		this.userJid = HQCHApplication.selfJid.split("@")[0];
		this.handler = new ValidateHandler(this, null);
		this.initView();
	}
	/**
	 * 初始化控件
	 *
	 */
	private void initView(){
		et_validate = (EditText)findViewById(R.id.xf_validate_et_msg);
		btn_back = (Button)findViewById(R.id.xf_validate_btn_back);
		btn_save = (Button)findViewById(R.id.xf_validate_btn_save);
		top_layout = (RelativeLayout)findViewById(R.id.xf_validate_top);
		
		btn_back.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, top_layout);
		
	}
	/**
	 * 加好友
	 *
	 */
	private void addRoster(int what){
		
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("userJID", userJid);
		// Sends the bare JID from the intent rather than the server-qualified jid, which matches
		// userJID, also a local part only.
		m.put("friendJID", JID);
		// The verification message is trimmed, and empty input is sent as an empty remark.
		m.put("remark", et_validate.getText().toString().trim());
		WebServicePool inter = new WebServicePool( what, handler,
				"json",map2Json(m),
				"http://ws.appservice.example",
				YYGYContants.XMPP_MEG, "addOfroster");
		inter.doRequest(inter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xf_validate_btn_back:
			finish();
			break;
		case R.id.xf_validate_btn_save:
			this.addRoster(ADD_ROSTER);
			break;
		default:
			break;
		}
		
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static boolean checkInput(XfValidate a, String result, String errMsg, String okMsg) {
		return a.checkResult(result, errMsg, okMsg);
	}
}
