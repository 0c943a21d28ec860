/*
 * Shows the account-security screen, with one row for changing the bound phone and one for
 * managing bound third-party accounts. Each row opens its own activity, and either row can be
 * hidden by application flags. At the end of onCreate it asks the member web service for the
 * user's third-party binding state, and the reply goes to an AccountSafeSettingHandler built
 * around this activity. The static accessors take the activity as an argument, so code holding
 * only a reference to it can reach the progress view, the phone label, the stored binding data,
 * and the request method.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountSafeSettingHandler;

public class AccountSafeSetting extends BaseAct
{
	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private TextView tv_phone;
	private LinearLayout ll_phone,ll_account;
	private LinearLayout ll_line;
	private LoadDataProgress load;
	
	/**
	 * Receives the web-service replies; it is passed to every WebServicePool this activity
	 * creates.
	 */
	private AccountSafeSettingHandler handler;
	private String METHOD_ACCOUNT = "thirdAccountBindingState";
	/**
	 * Passed as the request's what value, so the reply can be told apart from other requests on
	 * the same handler.
	 */
	private final int WHAT_ACCOUNT = 1;
	/**
	 * Stays null until setBindingMsgVo is called; nothing in this class assigns it directly.
	 */
	private BindingMsgVo bindingMsgVo;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.persion_accountsafetset);
		rel_topMenu = (RelativeLayout) this.findViewById(R.id.rel_yyturnto_top_menu);
		btn_back = (Button) this.findViewById(R.id.btn_yyturnto_top_back);
		ll_phone = (LinearLayout) this.findViewById(R.id.ll_account_safet_set_phone);
		ll_account = (LinearLayout) this.findViewById(R.id.ll_account_safe_set_account);
		ll_line = (LinearLayout) findViewById(R.id.ll_account_safet_set_line);
		tv_phone = (TextView) this.findViewById(R.id.tv_account_safe_set_phone);
		load = (LoadDataProgress) findViewById(R.id.accountsafe_set_loadpro);
		// Built before getBindingMsg runs at the end of onCreate, so the request never gets a null
		// handler.
		handler = new AccountSafeSettingHandler(this, null);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_topMenu);

		btn_back.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				AccountSafeSetting.this.finish();
			}
		});
		
		ll_phone.setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(AccountSafeSetting.this, FixPhone.class);
				// Passes the phone number currently shown in the label, so FixPhone starts from
				// the displayed value.
				intent.putExtra("phone", tv_phone.getText().toString());
				// FixPhone is started for a result, so onActivityResult can close this screen when
				// FixPhone closes with result code 1.
				startActivityForResult(intent, 1);
			}
		});
		ll_account.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent =new Intent(AccountSafeSetting.this,ManageBindAccount.class);
				startActivity(intent);
			}
		});
		
		if(!HQCHApplication.haveFreeLogin)
		{//不支持手机号注册登录时，隐藏修改手机号
			ll_phone.setVisibility(View.GONE);
			// The divider is hidden whenever either row is hidden, because it only separates the
			// two rows.
			ll_line.setVisibility(View.GONE);
		}
		
		if(!HQCHApplication.haveThirdLogin)
		{//是否支持第三方登录
			ll_account.setVisibility(View.GONE);
			ll_line.setVisibility(View.GONE);
		}
		
		// Runs last, after the views and handler exist, because the reply may need them.
		getBindingMsg(WHAT_ACCOUNT);
	}
	
	private void getBindingMsg(int what)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		// The member id comes from the logged-in user info supplied by BaseAct.
		map.put("memberId", getInfo().getUserId());

		// The what value and handler go in with the JSON body, so the reply reaches this
		// activity's handler tagged with that code.
		WebServicePool webServicePool = new WebServicePool(what, handler,	
				"json", map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER,
				METHOD_ACCOUNT);
		webServicePool.doRequest(webServicePool);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so a result of 1 from any child closes this screen.
		if(resultCode == 1)
		{//从更换绑定手机号页面点击关闭按钮关闭当前页面
			finish();
		}
	}

	public static LoadDataProgress getLoad(AccountSafeSetting act) {
		return act.load;
	}

	public static BindingMsgVo getBindingMsgVo(AccountSafeSetting act) {
		return act.bindingMsgVo;
	}

	public static void setBindingMsgVo(AccountSafeSetting act, BindingMsgVo vo) {
		act.bindingMsgVo = vo;
	}

	public static TextView getTvPhone(AccountSafeSetting act) {
		return act.tv_phone;
	}

	/**
	 * Reissues the binding-state request with the given what code, for example after the binding
	 * changes.
	 */
	public static void reloadBindingMsg(AccountSafeSetting act, int what) {
		act.getBindingMsg(what);
	}

	/**
	 * 标记类：只用于选择 AccountSafeSettingHandler 的构造方法
	 */
	public static class HandlerTag {
	}
}
