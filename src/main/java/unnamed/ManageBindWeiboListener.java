/*
 * Receives the Weibo authorization result for the account-binding screen. On success the access
 * token is parsed from the bundle, stored on ManageBindAccount, and its token string is sent for
 * binding. A valid session is also saved through AccessTokenKeeper.
 */
package unnamed;

import android.os.Bundle;

import cn.cyrenia.mcd.weibo.AccessTokenKeeper;
import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class ManageBindWeiboListener implements WeiboAuthListener {

	final ManageBindAccount manageBindAccount;
	
	public ManageBindWeiboListener(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}
	
	@Override
	public final void onCancel() {
		ManageBindAccount.showHint(manageBindAccount, "授权取消");
	}

	@Override
	public final void onComplete(Bundle bundle) {
		ManageBindAccount.setAccessToken(manageBindAccount, Oauth2AccessToken.parseAccessToken(bundle));
		// The access token string itself is used as the open id for binding, with the arguments 2
		// and 3.
		String openId = ManageBindAccount.getAccessToken(manageBindAccount).getToken();
		ManageBindAccount.bindAccountWithType(manageBindAccount, 2, openId, 3);
		// Binding was requested before this check, so it runs even for an invalid session; only
		// the token saving depends on validity.
		if (ManageBindAccount.getAccessToken(manageBindAccount).isSessionValid()){   
			//保存Token
			AccessTokenKeeper.writeAccessToken(manageBindAccount, ManageBindAccount.getAccessToken(manageBindAccount));   
		} else{   
			bundle.getString("code");
		}

	}

	@Override
	public final void onWeiboException(WeiboException e) {
		// The missing-client case is recognised only by this exact message text; any other
		// exception gets the generic notice.
		if("not install weibo client!!!!!".equals(e.getMessage())){
			ManageBindAccount.showToast(manageBindAccount, "请确保已经安装且启动过微博客户端，如仍无法使用，请到权限管理处检查关联启动是否开启");
		}else{
			ManageBindAccount.showToastMsg(manageBindAccount, "授权异常");
		}
	}

}
