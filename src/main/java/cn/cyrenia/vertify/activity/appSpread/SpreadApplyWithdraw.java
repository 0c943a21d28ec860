/*
 * A withdrawal-request screen. On creation it binds its views and sends a withdrawDetail request
 * through WebServicePool, with ApplyWithdrawHandler as the reply target. Static accessors let that
 * handler and WithdrawPointsWatcher read and update the activity's private state, such as the
 * detail object, the loading view and the points field, and trigger setData. Submitting needs both
 * a points value and a receivable account id. Tapping the account row opens SpreadBindingAccount
 * for a result, and a successful result reloads the detail.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawDetailVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApplyWithdrawHandler;
import unnamed.WithdrawPointsWatcher;

/**
 * 分销申请提现
 *
 */
public class SpreadApplyWithdraw extends BaseAct implements View.OnClickListener{
	//top menu
	private RelativeLayout rel_topMenu;
	private TextView tv_rule;
	private Button btn_back;
	//main
	private TextView tv_canWithdraw,tv_account;
	private EditText et_withdrawNum;
	private LinearLayout ll_account;
	private Button btn_sure;
	private LoadDataProgress load;
	private SpreadWithdrawDetailVo detailVo;
	/*************云服务调用相关**************/
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "withdrawDetail";
	private final int SUBMIT_APPLY_WHAT = 2;//提交申请提现
	private final String SUBMIT_APPLY = "applyWithdraw";//提交申请提现
	/**
	 * Must match the check in onActivityResult, or a return from the binding screen would not
	 * trigger a reload.
	 */
	private final int REQUEST_CODE = 3;//去绑定收款账号
	
	/**
	 * Created in initWidegt before the first request, because every WebServicePool call passes it
	 * in.
	 */
	private ApplyWithdrawHandler handler;
	/**账号id**/
	private String account; 
	/**账号**/
	private String accountNum; 
	// 供外部回调类访问的方法
	public static LoadDataProgress getLoad(SpreadApplyWithdraw apply) {
		return apply.load;
	}

	/**
	 * Stores vo on the activity and returns the same object, so a caller can assign and use it in
	 * one expression.
	 */
	public static SpreadWithdrawDetailVo setDetailVo(SpreadApplyWithdraw apply, SpreadWithdrawDetailVo vo) {
		apply.detailVo = vo;
		return vo;
	}

	public static SpreadWithdrawDetailVo getDetailVo(SpreadApplyWithdraw apply) {
		return apply.detailVo;
	}

	public static void refreshData(SpreadApplyWithdraw apply) {
		apply.setData();
	}

	public static void requestDetail(SpreadApplyWithdraw apply, int what) {
		apply.getDetail(what);
	}

	public static void showToast(SpreadApplyWithdraw apply, String msg) {
		apply.initToast(msg);
	}

	public static EditText getWithdrawNumEdit(SpreadApplyWithdraw apply) {
		return apply.et_withdrawNum;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_spread_applywithdraw);
		initWidegt();
	}

	/**
	 * Views must be bound and the handler created before getDetail runs, because the request
	 * carries the handler and the watcher holds this activity.
	 */
	private void initWidegt(){
		rel_topMenu=(RelativeLayout)findViewById(R.id.rel_topMenu);
		btn_back=(Button)findViewById(R.id.btn_back);
		tv_rule=(TextView)findViewById(R.id.l_spread_applywithdraw_tv_rule);
		
		tv_canWithdraw=(TextView)findViewById(R.id.l_spread_applywithdraw_tv_canwithDrawNum);
		et_withdrawNum=(EditText)findViewById(R.id.l_spread_applywithdraw_et_withdrawNum);
		tv_account=(TextView)findViewById(R.id.l_spread_applywithdraw_tv_withdrawAccount);
		ll_account=(LinearLayout)findViewById(R.id.l_spread_applywithdraw_ll_account);
		btn_sure=(Button)findViewById(R.id.l_spread_applywithdraw_btn_ok);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		load=(LoadDataProgress)findViewById(R.id.load);
		handler=new ApplyWithdrawHandler(this);
		tv_account.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
		et_withdrawNum.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
		btn_back.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		ll_account.setOnClickListener(this);
		tv_rule.setOnClickListener(this);
		ButtonColorFilter.setButtonFocusChanged(btn_sure);
		
		et_withdrawNum.addTextChangedListener(new WithdrawPointsWatcher(this));
		getDetail(GETDETAIL_WHAT);
	}
	/**
	 * 请求详情
	 */
	private void getDetail(int what){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		WebServicePool requestData=new WebServicePool(what, handler, 
				"json",map2Json(map), 
				"http://ws.service.example", YYGYContants.APP_SPREAD_BASE,METHOD_GETDETAIL);
		requestData.doRequest(requestData);
	}	
	/**
	 * 提交提现申请
	 */
	private void subApplyWithdraw(int what){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		// Points are sent as trimmed text; no numeric parsing or range check happens here.
		map.put("points", et_withdrawNum.getText().toString().trim());
		// Taken from detailVo in setData, so it stays null until the detail has loaded, and
		// onClick blocks a submit in that state.
		map.put("receivablesAccountId", account);
		WebServicePool requestData=new WebServicePool(what, handler, 
				"json",map2Json(map), 
				"http://ws.service.example", YYGYContants.APP_SPREAD_BASE,SUBMIT_APPLY);
		requestData.doRequest(requestData);
	}
	/**
	 * 设置数据
	 */
	private void setData(){
		if(detailVo!=null){
			tv_canWithdraw.setText(""+(int)detailVo.getCanWithdrawPoints());
			account=detailVo.getWithdrawAccountId();
			String accountNum=detailVo.getWithdrawAccount();
			tv_account.setText(StringUtil.isNotNull(accountNum)?""+detailVo.getWithdrawAccount():"");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 from the binding screen reloads the detail; any other code leaves the
		// page as it is.
		if(requestCode==REQUEST_CODE){//去绑定收款账号
			if(resultCode==1)//绑定成功
				getDetail(GETDETAIL_WHAT);//重新刷新页面
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=null;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.l_spread_applywithdraw_ll_account:
			// Both the account row and the rule link need the loaded detail, so taps before it
			// arrives are ignored.
			if(detailVo==null)
				return;
			//去绑定收款账号
			intent=new Intent(this, SpreadBindingAccount.class);
			intent.putExtra("phone", detailVo.getPhone());
			intent.putExtra("withdrawAccountId", detailVo.getWithdrawAccountId());
			this.startActivityForResult(intent, REQUEST_CODE);
			break;
		case R.id.l_spread_applywithdraw_btn_ok:
			// Checked in this order: an empty points field gives the first toast, and only after
			// that is a missing account id reported.
			if(StringUtil.isNull(et_withdrawNum.getText().toString().trim())){
				initToast("请填写提取点数");
				return;
			}
			if(StringUtil.isNull(account)){
				initToast("请填写提现账号");
				return;
			}
			subApplyWithdraw(SUBMIT_APPLY_WHAT);
			break;
		case R.id.l_spread_applywithdraw_tv_rule:
			if(detailVo==null)
				return;
			intent=new Intent(this, SpreadWebView.class);
			intent.putExtra("title", "提现规则&流程");
			intent.putExtra("url", detailVo.getRuleUrl());
			this.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
