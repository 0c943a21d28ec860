/*
 * Receives the Weibo authorization result for SmsLogin. On success the bundle becomes an
 * Oauth2AccessToken, its token string is stored as the auth id and login request 6 is sent; the
 * token is saved through AccessTokenKeeper only when the session is valid. Cancel shows a message,
 * and an error shows a not-installed message when the exception text matches exactly, otherwise a
 * generic error message.
 */
package unnamed;

import android.os.Bundle;

import cn.cyrenia.mcd.weibo.AccessTokenKeeper;
import cn.cyrenia.vertify.activity.persion.SmsLogin;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class WeiboLoginListener2 implements WeiboAuthListener {
	final SmsLogin activity;
	public  WeiboLoginListener2(SmsLogin login1){
		activity = login1;
	}
    public final void onCancel()
    {
    	SmsLogin.showWeiboAuthCancel(activity,"\u6388\u6743\u53D6\u6D88");
    }

    public final void onComplete(Bundle bundle)
    {
    	SmsLogin.setAccessToken(activity,Oauth2AccessToken.parseAccessToken(bundle));
		SmsLogin.setAuthId(activity,SmsLogin.getAccessToken(activity).getToken());
    	// The login request is sent before the validity check, so a token that fails
    	// isSessionValid still goes to login but is not saved.
    	SmsLogin.requestLogin(activity, 6);
        if (SmsLogin.getAccessToken(activity).isSessionValid())
        {
            AccessTokenKeeper.writeAccessToken(activity, SmsLogin.getAccessToken(activity));
        }
    }
    public final void onWeiboException(WeiboException weiboexception)
    {
        // Matched with equals against the exact exception text, so any other wording falls through
        // to the generic error message.
        if ("not install weibo client!!!!!".equals(weiboexception.getMessage()))
            SmsLogin.showWeiboNotInstalled(activity,"\u8BF7\u786E\u4FDD\u5DF2\u7ECF\u5B89\u88C5\u4E14\u542F\u52A8\u8FC7\u5FAE\u535A\u5BA2\u6237\u7AEF\uFF0C\u5982\u4ECD\u65E0\u6CD5\u4F7F\u7528\uFF0C\u8BF7\u5230\u6743\u9650\u7BA1\u7406\u5904\u68C0\u67E5\u5173\u8054\u542F\u52A8\u662F\u5426\u5F00\u542F");
        else
        	SmsLogin.showWeiboAuthError(activity,"\u6388\u6743\u5F02\u5E38");
    }
}
