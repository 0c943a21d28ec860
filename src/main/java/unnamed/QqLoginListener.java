/*
 * Receives the QQ authorization result for the free-login screen. On success it stores the
 * returned openid and asks FreeLoginAct to check it with type "2"; FreeLoginHandler later handles
 * that check.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.FreeLoginAct;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public final class QqLoginListener implements IUiListener{
	
	final FreeLoginAct freeLoginAct;
	
	public QqLoginListener(FreeLoginAct freeLoginAct) {
		this.freeLoginAct = freeLoginAct;
	}

	@Override
	public final void onCancel(){
		FreeLoginAct.showAlert(freeLoginAct, "授权取消");
	}
		
	@Override
	public final void onComplete(Object response) {
		FreeLoginAct.showHint(freeLoginAct, "授权成功!");
		try {
			JSONObject jsonObject = (JSONObject) response;  
			// A missing openid throws JSONException, which is only printed, so no check is
			// requested.
			FreeLoginAct.setOpenId(freeLoginAct, jsonObject.getString("openid"));
			FreeLoginAct.requestCheckOpenId(freeLoginAct, 3, "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public final void onError(UiError e) {
		FreeLoginAct.showNotice(freeLoginAct, "授权异常");
	}  
	
}
