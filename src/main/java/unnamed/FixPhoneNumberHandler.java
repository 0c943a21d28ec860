/*
 * Handles replies for the phone-change screen on its Looper's thread, reading the server text from
 * the "soresult" bundle entry and branching on message.what. Case 1 takes a registration reply,
 * stores it and rebuilds the picture-code dialog, whose confirm listener goes on to request an SMS
 * code. Case 2 clears the phone and password fields and swaps the validation panel for the
 * change-phone panel. Case 3 opens VertifySmsCode for the new number. All state lives on the
 * FixPhoneNumber activity and is reached through its static accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;

import cn.cyrenia.vertify.activity.persion.FixPhoneNumber;
import cn.cyrenia.vertify.activity.persion.VertifySmsCode;

public final class FixPhoneNumberHandler extends Handler
{
    public final FixPhoneNumber fixPhoneNumber;

    public FixPhoneNumberHandler(FixPhoneNumber fixPhoneNumber)
    {
        this.fixPhoneNumber = fixPhoneNumber;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        message.getData();
        // Bundle.getString yields null when no "soresult" entry exists; the checks below receive s
        // unchanged.
        String s = message.getData().getString("soresult");

        switch (message.what) {
        default:
            break;
        case 1:
        	FixPhoneNumber.getLoadDialog(fixPhoneNumber).hide();
            if(FixPhoneNumber.isResultValid(fixPhoneNumber,s, "验证码获取失败,请重试", null)){
    			// The parsed reply supplies the code image URL used further down, so it must be
    			// stored before the dialog is set up.
    			FixPhoneNumber.setRegVo(fixPhoneNumber,JsonParserBuy.parseJson2Vo(s, BuyRegVo.class));
    			
    			//弹出输入验证码的框
    			if(FixPhoneNumber.getDialogWithPicValidate(fixPhoneNumber) != null)
    				FixPhoneNumber.getDialogWithPicValidate(fixPhoneNumber).dismiss();
    				
    			// Any earlier dialog was dismissed just above, so repeated replies leave only one
    			// dialog on screen.
    			FixPhoneNumber.setDialogWithPicValidate(fixPhoneNumber,new DialogWithPicValidate.Builder(FixPhoneNumber.getActivityContext(fixPhoneNumber))
    			.setPositiveButton(R.string.btnOk,new FixPhoneNumberConfirmListener(this))
    			.setNegativeButton(R.string.btnCancel,new FixPhoneNumberCancelListener(this)).create());
    			
    			//初始化弹出框上要显示的验证图片，会拿到图片更新view
    			FixPhoneNumber.getDialogWithPicValidate(fixPhoneNumber).setImageUrlSetting(FixPhoneNumber.getRegVo(fixPhoneNumber).getCodePngUrl() ,new FixPhoneNumber.CodeImageRefreshClick(this));
    			FixPhoneNumber.getDialogWithPicValidate(fixPhoneNumber).show();
    			// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text field take the soft
    			// keyboard, and the next line asks for the keyboard to be shown at once.
    			FixPhoneNumber.getDialogWithPicValidate(fixPhoneNumber).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    			FixPhoneNumber.getDialogWithPicValidate(fixPhoneNumber).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    						
    		}
            break;
          
        case 2:
            if(FixPhoneNumber.isResultMsgOk(fixPhoneNumber,s, "账号密码校验失败")){
    			FixPhoneNumber.getEtPhone(fixPhoneNumber).setText("");
    			FixPhoneNumber.getEtPassWord(fixPhoneNumber).setText("");
    			
    			// The panels switch only when the reply passes the check; on failure the typed
    			// phone and password stay in place.
    			FixPhoneNumber.setInValidate(fixPhoneNumber,false);
    			FixPhoneNumber.getLlValidate(fixPhoneNumber).setVisibility(View.GONE);
    			FixPhoneNumber.getLlFixPhone(fixPhoneNumber).setVisibility(View.VISIBLE);
    		
            }
            break;
        case 3:
        	FixPhoneNumber.getLoadingDialog(fixPhoneNumber).hide();
            
            if(YYGYContants.checkResult(s,"验证码发送失败",null)){
            	FixPhoneNumber.showHint(fixPhoneNumber,"验证码发送成功");
        		Intent intentCode = new Intent(fixPhoneNumber,VertifySmsCode.class);
        		intentCode.putExtra("phone",FixPhoneNumber.getEtNewPhone(fixPhoneNumber).getText().toString());
        		// The type is passed to VertifySmsCode as the string "3", not as an int.
        		intentCode.putExtra("type", "3");
        		fixPhoneNumber.startActivityForResult(intentCode, 1);
        		
            }
           
            break;
        }
    }
    
}
