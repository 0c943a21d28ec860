/*
 * Lets the signed-in user change their nickname. The screen opens with the current nickname filled
 * in, and Save sends a request only when the text differs from it and passes
 * PublicUtil.checkNickName. fixNickName builds the request and hands it to WebServicePool, tagged
 * with WHAT_FIX_NICKNAME, together with a FixNickNameHandler bound to this activity. The dialog,
 * the handler and the input field are all set up in onCreate, so fixNickName must not run before
 * it. The static methods at the end are the only way other classes can reach the private dialog
 * and field.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.FixNickNameHandler;
import unnamed.NickNameTextWatcher;

/**
 * 修改昵称
 */
public class FixNickName extends BaseAct {
	private RelativeLayout rel_topMenu;//头部布局
	private Button btn_back;//返回按钮
	private TextView tv_save;//保存按钮
	private EditText et_name;//新昵称
	private ImageView iv_close;//输入框关闭按钮
	
	/**
	 * Created in onCreate with this activity; it is the handler given to every request sent from
	 * this screen.
	 */
	private FixNickNameHandler handler;
	
	private String METHOD_FIX_NICKNAME = "fixNickName";
	//请求，修改昵称
	private final int WHAT_FIX_NICKNAME = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_nickname);
		
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_save = (TextView) findViewById(R.id.tv_save);
		et_name = (EditText) findViewById(R.id.et_name);
		iv_close = (ImageView) findViewById(R.id.iv_close);
		
		et_name.setText(getInfo().getUserNikeName()+"");//获取已有昵称
		
		//设置用户中心界面的主题颜色
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		
		loadDialog = super.createLoadingDialog(R.string.loading_text);
		handler = new FixNickNameHandler(this);	
		
		//点击返回按钮
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//清空输入框内容
		iv_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				et_name.setText("");
			}
		});
		
		//保存昵称
		tv_save.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The unchanged check runs first, so a name that is both unchanged and invalid
				// only reports that it was not changed.
				if(getInfo().getUserNikeName().equals(et_name.getText().toString())){
					initToast("昵称未修改！");
				}else if(!PublicUtil.checkNickName(et_name.getText().toString())){
					initToast("昵称仅支持汉字、数字及字母");
				}else{
					// Nothing in this class hides the loading dialog after the request starts;
					// getLoadDialog exposes it so code elsewhere can do that.
					fixNickName(WHAT_FIX_NICKNAME);
					loadDialog.show();					
				}
			}
		});
		
		// The watcher is added after the current nickname is filled in, so that first setText does
		// not reach it.
		et_name.addTextChangedListener(new NickNameTextWatcher(this));
	}
	
	/**
	 * 用户修改昵称
	 * @param what
	 */
	final void fixNickName(int what){
		// The body holds the app id, the user id from getInfo(), and the text exactly as typed,
		// without trimming.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("nickName", et_name.getText().toString());
			
		// The arguments are the request tag, the handler, the "json" format, the map as a JSON
		// string, the service address, the member sub-URL and the remote method name; the pool is
		// then passed to its own doRequest.
		WebServicePool mWebServicePool1 = new WebServicePool(what, handler, "json", this.map2Json(map), "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD_FIX_NICKNAME);
		mWebServicePool1.doRequest(mWebServicePool1);
	}
	

	/**
	 * These static methods take the activity explicitly because its fields are private. They let
	 * other classes read the dialog and input field, check a reply through BaseAct.checkResult
	 * with no success message, and show toasts.
	 */
	public static Dialog getLoadDialog(FixNickName act) {
		return act.loadDialog;
	}

	public static boolean isResultOk(FixNickName act, String result, String errMsg) {
		return act.checkResult(result, errMsg, null);
	}

	public static EditText getEtName(FixNickName act) {
		return act.et_name;
	}

	public static void showToast(FixNickName act, String msg) {
		act.initToast(msg);
	}

	public static void showWarning(FixNickName act, String msg) {
		act.initToast(msg);
	}
}
