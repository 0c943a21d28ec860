/*
 * Handles replies for the free-login screen, reading the server text from the "soresult" bundle
 * entry and branching on msg.what. Case 1 rebuilds the picture-code dialog from a registration
 * reply. Case 2 opens VertifySmsCode after an SMS code is sent. Case 3 decides between logging in
 * and opening BindPhone, depending on whether the open id is already bound. Case 4 stores the
 * WeChat unionid as the open id and asks for that check. Case 6 saves XMPP credentials and closes
 * the activity. State sits on FreeLoginAct and is reached through its static accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.xmpp.XRegVo;

import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.vertify.activity.persion.BindPhone;
import cn.cyrenia.vertify.activity.persion.FreeLoginAct;
import cn.cyrenia.vertify.activity.persion.VertifySmsCode;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreeLoginHandler extends Handler
{
	
	public FreeLoginHandler(FreeLoginAct freeLoginAct)
	{
		this.freeLoginAct = freeLoginAct;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Bundle data = msg.getData();
		// vluae is null when the message has no "soresult" entry.
		String vluae = data.getString("soresult");
		switch (msg.what)
		{
		default:
			break;
		case 1:
			FreeLoginAct.getLoadDialog(freeLoginAct).hide();
			 
			if(FreeLoginAct.checkResult(freeLoginAct,vluae, "验证码获取失败,请重试", null)){
				FreeLoginAct.setRegVo(freeLoginAct,JsonParserBuy.parseJson2Vo(vluae, BuyRegVo.class));
				if(FreeLoginAct.getDialogWithPicValidate(freeLoginAct) != null)
					FreeLoginAct.getDialogWithPicValidate(freeLoginAct).dismiss();
					
				// The previous dialog, if any, was dismissed just above, so a new reply replaces
				// it instead of stacking a second one.
				FreeLoginAct.setDialogWithPicValidate(freeLoginAct,new DialogWithPicValidate.Builder(FreeLoginAct.getActivityContext(freeLoginAct))
				.setPositiveButton(R.string.btnOk,new FreeLoginConfirmListener(this))
				.setNegativeButton(R.string.btnCancel,new FreeLoginCancelListener(this)).create());
				
				//初始化弹出框上要显示的验证图片，会拿到图片更新view
				FreeLoginAct.getDialogWithPicValidate(freeLoginAct).setImageUrlSetting(FreeLoginAct.getRegVo(freeLoginAct).getCodePngUrl() ,new FreeLoginAct.CodeImageRefreshClick(this));
				FreeLoginAct.getDialogWithPicValidate(freeLoginAct).show();
				FreeLoginAct.getDialogWithPicValidate(freeLoginAct).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				FreeLoginAct.getDialogWithPicValidate(freeLoginAct).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
							
			}

			break;
		case 2:
			FreeLoginAct.getProgressDialog(freeLoginAct).hide();

			// The progress dialog is hidden before the check, so it goes away on failure as well.
			if(YYGYContants.checkResult(vluae,"验证码发送失败",null)){
				FreeLoginAct.showTip(freeLoginAct, "验证码发送成功");
				Intent intent = new Intent(freeLoginAct, VertifySmsCode.class);
        		intent.putExtra("phone",FreeLoginAct.getPhoneEditText(freeLoginAct).getText().toString());
        		// The type is sent to VertifySmsCode as the string "1".
        		intent.putExtra("type", "1");
        		freeLoginAct.startActivityForResult(intent, 1);
			}

			break;
		case 3:
			FreeLoginAct.getWaitDialog(freeLoginAct).hide();
			
			try {
				JSONObject jsonObj = new JSONObject(vluae);
				// A reply that is not a JSON object, or that lacks isOpenIdExist, throws
				// JSONException. That exception is only printed, so neither login nor binding
				// starts.
				String code = jsonObj.getString("isOpenIdExist");
				if("1".equals(code)){//已经绑定
					FreeLoginAct.setLoginVo(freeLoginAct, JsonParserBuy.parseJson2Vo(vluae, BuyLoginVo.class));
					FreeLoginAct.showToastWithDuration(freeLoginAct, "登陆成功", Toast.LENGTH_SHORT);
					FreeLoginAct.refreshLoginInfo(freeLoginAct);
					// 6 is the same value as the case below that stores the XMPP credentials and
					// finishes the activity.
					FreeLoginAct.requestXmppRegister(freeLoginAct, 6);
				}else{//未绑定
					Intent intent = new Intent(freeLoginAct, BindPhone.class);
					// Concatenating with "" turns the type into a string for the extra.
					intent.putExtra("bindingType", "" + FreeLoginAct.getType(freeLoginAct));
					intent.putExtra("openId", FreeLoginAct.getOpenId(freeLoginAct));
					freeLoginAct.startActivityForResult(intent, 5);//去绑定页面
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 4://微信
			// WeChat passes "1" to requestCheckOpenId, while QqLoginListener passes "2" and
			// WeiboLoginListener passes "3".
			FreeLoginAct.setOpenId(freeLoginAct,JsonParserBuy.parseNodeResult(vluae, "unionid"));
			// An empty or missing unionid stops the chain here without any message.
			if(StringUtil.isNotNull(FreeLoginAct.getOpenId(freeLoginAct))){
				FreeLoginAct.requestCheckOpenId(freeLoginAct, 3, "1");
			}
			
			break;
		case 6://xmpp
			FreeLoginAct.getDialogView(freeLoginAct).hide();
			
			XRegVo regVo = JsonParserUtil.parseJson2Vo(vluae,XRegVo.class);
			// A null parse result or a retFlag other than 1 skips saving the JID credentials.
			if (null != regVo && regVo.getRetFlag() == 1)
			{
				freeLoginAct.getInfo().setUserJIDUserName(XmppStringUtil.getJidByName(regVo.getUserJIDUserName(),HQCHApplication.XMPP_SERVER_NAME));
				freeLoginAct.getInfo().setUserJIDPass(regVo.getUserJIDPassword());
			}
			// Result 1 is set and the activity finishes whether or not the XMPP registration
			// succeeded.
			freeLoginAct.setResult(1);
			freeLoginAct.finish();
			break;
		}

	}
	

	public final FreeLoginAct freeLoginAct;

}
