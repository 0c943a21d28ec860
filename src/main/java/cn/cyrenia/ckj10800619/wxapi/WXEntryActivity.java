/*
 * Receives callbacks from the WeChat SDK: the incoming intent is handed to the API, which calls
 * onResp, and the activity finishes at once without showing any screen of its own. A successful
 * login authorisation is passed on as a broadcast that carries the code. Other responses, such as
 * share results, only produce a toast.
 */
package cn.cyrenia.ckj10800619.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调界面：登录授权的 code 以广播 SHARE_ACTION_MSG 发给等待的界面，分享结果提示后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app id comes from Main.clientBaseVo and is null when that has not been loaded.
		api = WXAPIFactory.createWXAPI(this, Main.clientBaseVo == null ? null : Main.clientBaseVo.getWeixinAppID(), false);
		api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Reuses the API created in onCreate; setIntent keeps getIntent matched to the newest
		// callback.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp) {
			// A failed or cancelled authorisation sends no broadcast, so the waiting screen
			// receives nothing.
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				Intent intent = new Intent(YYGYContants.SHARE_ACTION_MSG);
				intent.putExtra("code", ((SendAuth.Resp) resp).code);
				sendBroadcast(intent);
			}
			return;
		}
		int result;
		// Any code other than success, cancel or denied maps to the unknown-error text.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	}
}
