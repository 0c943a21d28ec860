/*
 * Reuses WXEntryActivity's startup and intent handling but replaces onResp, so every response is
 * broadcast as an int extra, whatever its code, and no toast is shown.
 */
package cn.cyrenia.ckj10800619.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调界面：支付结果（0成功）以广播 cn.cyrenia.weixinpayresult 的 msg 发给等待的界面
 */
public class WXPayEntryActivity extends WXEntryActivity {

	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent("cn.cyrenia.weixinpayresult");
		intent.putExtra("msg", resp.errCode);
		sendBroadcast(intent);
	}
}
