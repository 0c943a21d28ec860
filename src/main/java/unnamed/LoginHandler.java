/*
 * Handles the login reply on the Login screen: re-enables login, closes the loading dialog, and on
 * a passing result stores the parsed login data and runs the success step. Only what value 1 is
 * handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.persion.Login;

public final class LoginHandler extends Handler{

	final Login login;
	
	public LoginHandler(Login login) {
		this.login = login;
	}
	
	@Override
	public final void handleMessage(Message msg){
		super.handleMessage(msg);
		Bundle data = msg.getData();
		String vluae = data.getString("soresult");
		switch (msg.what) {
		case 1:
			// Login is re-enabled before the result check, so a failed attempt can be retried.
			Login.setCanLogin(login,true);
			Login.getLoadDialog(login).dismiss();
			if(Login.checkResult(login,vluae, "登陆失败,请重试")){
				Login.setLoginVo(login,JsonParserBuy.parseJson2Vo(vluae, BuyLoginVo.class));

				Login.handleLoginSuccess(login);
			}
	
			break;

		}
	}
}
