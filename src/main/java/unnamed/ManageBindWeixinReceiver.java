/*
 * When a broadcast arrives, shows the account-binding activity's spinner dialog and starts a GET
 * to the WeChat OAuth access_token endpoint, which trades the intent's "code" extra for a token;
 * the activity's handler goes along with the request.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.vertify.activity.persion.ManageBindAccount;
import cn.cyrenia.vertify.network.request.HttpGetRequestPool;

public final class ManageBindWeixinReceiver extends BroadcastReceiver {

	final ManageBindAccount manageBindAccount;
	
	public ManageBindWeixinReceiver(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		ManageBindAccount.getSpinnerDialog(manageBindAccount).show();
		// Uri.encode escapes the received code so characters such as & or = cannot split the query
		// string.
		String url_api = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+
				Main.clientBaseVo.getWeixinAppID()+"&secret="+Main.clientBaseVo.getWeixinAppSecret()+"&code="+Uri.encode(intent.getStringExtra("code"))+"&grant_type=authorization_code";
		HttpGetRequestPool request = new HttpGetRequestPool(4,url_api, ManageBindAccount.getHandler(manageBindAccount),null);
		request.doRequest(request);
	}

}
