/*
 * Receives the Weibo authorization result for the free-login screen. On success the access token
 * is parsed and stored, its token string becomes the open id, and an open-id check with type "3"
 * is requested. A valid session is also saved through AccessTokenKeeper.
 */
package unnamed;

import android.os.Bundle;

import cn.cyrenia.mcd.weibo.AccessTokenKeeper;
import cn.cyrenia.vertify.activity.persion.FreeLoginAct;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class WeiboLoginListener implements WeiboAuthListener{

	final FreeLoginAct freeLoginAct;
	
	public WeiboLoginListener(FreeLoginAct freeLoginAct) {
		this.freeLoginAct = freeLoginAct;
	}
	
	@Override
	public final void onCancel() {
		FreeLoginAct.showWarning(freeLoginAct, "授权取消");
	}

	@Override
	public final void onComplete(Bundle values) {
		FreeLoginAct.setAccessToken(freeLoginAct, Oauth2AccessToken.parseAccessToken(values));
		FreeLoginAct.setOpenId(freeLoginAct, FreeLoginAct.getAccessToken(freeLoginAct).getToken());
		// The check is requested before the session test, so it runs even for an invalid token.
		FreeLoginAct.requestCheckOpenId(freeLoginAct, 3, "3");
		if (FreeLoginAct.getAccessToken(freeLoginAct).isSessionValid()){   
			//保存Token
			AccessTokenKeeper.writeAccessToken(freeLoginAct, FreeLoginAct.getAccessToken(freeLoginAct));  		
		} else{   			
			values.getString("code");
		}
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		// The missing-client case is recognised only by this exact message text; any other
		// exception shows the generic notice.
		if("not install weibo client!!!!!".equals(e.getMessage())){
			FreeLoginAct.showPrompt(freeLoginAct, "请检测是否安装微博客户端，或者安装后是否启动过该客户端！");
		}else{
			FreeLoginAct.showInfo(freeLoginAct, "授权异常");
		}
	}

}
