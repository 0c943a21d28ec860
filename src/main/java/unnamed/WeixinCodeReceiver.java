/*
 * On each broadcast, shows the login activity's dialog, then issues a GET to the WeChat OAuth
 * access_token endpoint to trade the intent's "code" extra for a token, giving the request the
 * activity's handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.vertify.activity.persion.FreeLoginAct;
import cn.cyrenia.vertify.network.request.HttpGetRequestPool;

public final class WeixinCodeReceiver extends BroadcastReceiver{

	final FreeLoginAct freeLoginAct;
	
	public WeixinCodeReceiver(FreeLoginAct freeLoginAct) {
		this.freeLoginAct = freeLoginAct;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// The dialog is shown before the request is built and started, so it is already up while
		// the exchange runs.
		FreeLoginAct.getDialogHolder(freeLoginAct).show();
		String url_api = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+
				Main.clientBaseVo.getWeixinAppID()+"&secret="+Main.clientBaseVo.getWeixinAppSecret()+"&code="+Uri.encode(intent.getStringExtra("code"))+"&grant_type=authorization_code";
		
		HttpGetRequestPool request = new HttpGetRequestPool(4,url_api, FreeLoginAct.getHandler(freeLoginAct),null);
		request.doRequest(request);
	}
	
}
