/*
 * Broadcast receiver that finishes WeChat login: it shows the loading dialog and, unless a request
 * is already running, exchanges the received authorization code for an access token with an HTTP
 * GET tagged 7 whose reply goes to the login handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.network.request.HttpGetRequestPool;

public final class WeixinAuthReceiver extends BroadcastReceiver {
	final SmsLogin activity;
	public  WeixinAuthReceiver(SmsLogin login1){
		activity = login1;
	}
	public final void onReceive(Context context, Intent intent)
	{
		// The dialog is shown before the isRequesting check, so it appears even when no new
		// request is sent.
		SmsLogin.getLoadDialog(activity).show();
		if (!SmsLogin.isRequesting(activity))
        {
            // Only the code extra is encoded with Uri.encode; the app id and secret from
            // Main.clientBaseVo are appended as they are.
            String s1 = (new StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?appid=")).append(Main.clientBaseVo.getWeixinAppID()).append("&secret=")
            		.append(Main.clientBaseVo.getWeixinAppSecret()).append("&code=").append(Uri.encode(intent.getStringExtra("code"))).append("&grant_type=authorization_code")
                    .toString();
            HttpGetRequestPool httpgetrequestpool = new HttpGetRequestPool(7, s1, SmsLogin.getHandler(activity), null);
            httpgetrequestpool.doRequest(httpgetrequestpool);
        }
	}
 
}
