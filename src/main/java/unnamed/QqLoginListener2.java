/*
 * Receives the QQ authorization result for SmsLogin: cancel and error each show a message, while
 * success shows a message, reads "openid" from the JSON reply, stores it as the auth id and sends
 * login request 6.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.SmsLogin;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public final class QqLoginListener2 implements IUiListener {
	final SmsLogin activity;
	public  QqLoginListener2(SmsLogin login1){
		activity = login1;
	}
	public final void onCancel()
	{
		SmsLogin.showQqAuthCancel(activity,"\u6388\u6743\u53D6\u6D88");
	}

	public final void onComplete(Object obj)
	{
		SmsLogin.showQqAuthSuccess(activity,"\u6388\u6743\u6210\u529F");
		try
		{
			// If the reply lacks "openid", the JSONException is only printed, so no login request
			// is sent although the success message was already shown.
			SmsLogin.setAuthId(activity,((JSONObject)obj).getString("openid"));
			SmsLogin.requestLogin(activity,6);
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}

	public final void onError(UiError uierror)
	{
		SmsLogin.showQqAuthError(activity,"\u6388\u6743\u5F02\u5E38");
	}
}
