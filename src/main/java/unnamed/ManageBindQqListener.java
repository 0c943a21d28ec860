/*
 * Receives the QQ authorization result for the account-binding screen. On success it reads the
 * openid from the returned JSON and asks ManageBindAccount to bind it; cancel and error only show
 * a notice.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ManageBindQqListener implements IUiListener {

	final ManageBindAccount manageBindAccount;
	
	public ManageBindQqListener(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}

	@Override
	public final void onCancel() {
		ManageBindAccount.showNotice(manageBindAccount, "授权取消");
	}

	@Override
	public final void onComplete(Object o) {
		// The success toast appears before parsing, so it is still shown when the openid cannot be
		// read.
		ManageBindAccount.showTip(manageBindAccount, "授权成功!");
		try {
			// A missing openid throws JSONException, which is only printed, so nothing is bound.
			JSONObject jsonObject = (JSONObject) o;  
			String openId = jsonObject.getString("openid");
			ManageBindAccount.bindAccountWithType(manageBindAccount, 2, openId, 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onError(UiError e) {
		ManageBindAccount.showMessage(manageBindAccount, "授权异常");
	}

}
