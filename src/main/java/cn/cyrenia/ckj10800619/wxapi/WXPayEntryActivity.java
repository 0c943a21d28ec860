package cn.cyrenia.ckj10800619.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.ckj10800619.Main;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调界面：支付结果（0成功）以广播 cn.cyrenia.weixinpayresult 的 msg 发给等待的界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Main.clientBaseVo == null ? null : Main.clientBaseVo.getWeixinAppID(), false);
		api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent("cn.cyrenia.weixinpayresult");
		intent.putExtra("msg", resp.errCode);
		sendBroadcast(intent);
	}
}
