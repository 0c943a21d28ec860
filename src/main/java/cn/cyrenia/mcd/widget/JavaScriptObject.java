/*
 * Bridges calls from WebView JavaScript into the app through jsRequest, which branches on an
 * integer type. Type 1 returns the stored user id, or opens the login screen and returns an empty
 * string when none is stored. Types 2 and 3 write shared static fields in YYGYContants. Any other
 * type returns null.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptObject {

	Context context;
	public JavaScriptObject(Context context){
		this.context = context;
	}

	@JavascriptInterface
	public String jsRequest(int type,String content){
		// Stays null for any type other than 1, 2 or 3, so the script gets null back in that case.
		String returnStr = null;
		if(type ==1){
			ClientPersionInfo persionInfo = new ClientPersionInfo(context);
			if(persionInfo.getUserId() == null){
				Intent it = new Intent(HQCHApplication.getInstance(), YYGYContants.getLoginClass());
				HQCHApplication.mainActivity.startActivity(it);
				returnStr = "";
			}else{
				returnStr = persionInfo.getUserId();
			}
		}else if(type == 2){//设置答题id
			YYGYContants.CURRENT_ANSWERID = content;
			returnStr = "";
		}else if(type == 3){//设置分享内容
			if (content != null) {
				try {
					// Only the mainTitle field is kept; bad JSON or a missing key leaves the
					// earlier share content unchanged, and the call still returns an empty string.
					YYGYContants.CURRENT_SHARECONTENT = new JSONObject(content).getString("mainTitle") ;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			returnStr = "";
		}
		return returnStr;
	}
}
