/*
 * Lets the user edit the remark name of a friend, identified by the jid and userJid extras read in
 * onCreate before initView. Tapping save builds a map of both ids and the trimmed remark, converts
 * it to JSON and sends it to the updateRemark web service operation along with a
 * RemarkUpdateHandler; back just finishes. The static helpers let that handler check the reply
 * through BaseAct.checkResult and read the friend jid and the remark field.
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

import unnamed.RemarkUpdateHandler;

/**
 * 修改备注页面
 */

public class XfUpdateRemark extends BaseAct implements View.OnClickListener{
	private EditText et_remark;
	private Button btn_sure;
	private Button btn_back;
	private RelativeLayout relativeLayout;
	private RemarkUpdateHandler handler;
	
	private String userJid;
	private String jid;
	private final int UPDATE_REMARK = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_xf_update_remark);
		// getStringExtra returns null when the extra is missing, and that null is then sent as
		// friendJID.
		this.jid = getIntent().getStringExtra("jid");
		this.userJid = getIntent().getStringExtra("userJid");
		this.initView();
	}
	/**
	 * 初始化控件
	 *
	 */
	private void initView(){
		et_remark = (EditText)findViewById(R.id.xf_update_remark_et_remark);
		btn_sure = (Button)findViewById(R.id.xf_update_remark_btn_save);
		btn_back = (Button)findViewById(R.id.xf_update_remark_btn_back);
		relativeLayout = (RelativeLayout)findViewById(R.id.xf_update_remark_top);
		
		btn_back.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		
		handler = new RemarkUpdateHandler(this,null);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, relativeLayout);
		
	}
	
	/**
	 * 修改备注名
	 *
	 */
	
	private void updateRemark(int what){
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("friendJID", jid);
		m.put("userJID", userJid);
		// Trimmed before sending, so "  Tom  " becomes "Tom" and whitespace-only input becomes an
		// empty remark.
		m.put("remark", et_remark.getText().toString().trim());
		WebServicePool inter = new WebServicePool( what, handler,
				"json",map2Json(m),
				"http://ws.appservice.example",
				YYGYContants.XMPP_MEG, "updateRemark");
		inter.doRequest(inter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xf_update_remark_btn_back:
			finish();
			break;
		case R.id.xf_update_remark_btn_save:
			// Each tap sends a separate request carrying the field's current text.
			this.updateRemark(UPDATE_REMARK);
			break;
		default:
			break;
		}
		
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static boolean checkInput(XfUpdateRemark a, String result, String errMsg, String okMsg) {
		// Returns whatever checkResult decides for the reply, with errMsg and okMsg passed through
		// unchanged.
		return a.checkResult(result, errMsg, okMsg);
	}

	public static String getJid(XfUpdateRemark a) {
		return a.jid;
	}

	public static EditText getRemarkInput(XfUpdateRemark a) {
		return a.et_remark;
	}
}
