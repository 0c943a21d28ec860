/*
 * Turns the results of account-binding requests into updates on a ManageBindAccount screen,
 * reading all of that screen's views and state through its static accessors. Message 1 carries the
 * link status: a failed result shows the load error with a retry listener, and a good one is
 * parsed into a BindingMsgVo that sets the label, colour and icon of the QQ, WB and WX rows.
 * Messages 2 and 3 check a bind or unbind result and query the status again on success. Message 4
 * takes a unionid from the result and starts a bind with it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.vertify.activity.persion.ManageBindAccount;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * The implicit Handler() super constructor binds to the creating thread's Looper, so messages are
 * handled on that thread.
 */
public final class BindAccountHandler extends Handler {
    private BindAccountHandler(ManageBindAccount a) {
        account = a;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        // Every case reads its payload from the "soresult" string in the message bundle.
        String result = b.getString("soresult");
        switch(msg.what)
        {
        case 1:
            // Only a result that matches neither error constant and passes checkResult reaches the
            // parse branch.
            if (WebServiceRequest.NO_DATA.equals(result)||WebServiceRequest.WEB_ERROR.equals(result)||!YYGYContants.checkResult(result))
            {
                ManageBindAccount.getLoad(account).showError(R.string.load_fail, true, false, "255");
                ManageBindAccount.getLoad(account).setInterfaceRef(new BindAccountReloadListener(this));
            }else {
                ManageBindAccount.getLoad(account).hidden();
                ManageBindAccount.getLoadDialog(account).hide();
                ManageBindAccount.setBindingMsgVo(account, JsonParserBuy.parseJson2Vo(result, BindingMsgVo.class)) ;
                // If parsing gives null, the rows keep whatever labels and icons they showed
                // before.
                if(ManageBindAccount.getBindingMsgVo(account) != null){
                    // Only the exact string "1" counts as bound. Any other value, null included,
                    // takes the unbound branch with grey 999999 text and the not-bound icon.
                    if("1".equals(ManageBindAccount.getBindingMsgVo(account).getIsBindingQQ())){
                        ManageBindAccount.getTvQq(account).setText("已绑定");
                        // Colours are passed as six-digit hex strings with no leading '#'.
                        ManageBindAccount.getTvQq(account).setTextColor(FunctionPublic.convertColor("2BBA43"));
                        ManageBindAccount.getIvQq(account).setImageResource(R.drawable.manager_account_bound_icon);
                    }else{
                        ManageBindAccount.getTvQq(account).setText("未绑定");
                        ManageBindAccount.getTvQq(account).setTextColor(FunctionPublic.convertColor("999999"));
                        ManageBindAccount.getIvQq(account).setImageResource(R.drawable.manager_account_notbound_icon);
                    }
                    
                    if("1".equals(ManageBindAccount.getBindingMsgVo(account).getIsBindingWB())){
                        ManageBindAccount.getTvWeibo(account).setText("已绑定");
                        ManageBindAccount.getTvWeibo(account).setTextColor(FunctionPublic.convertColor("2BBA43"));
                        ManageBindAccount.getIvWeibo(account).setImageResource(R.drawable.weibo2x);
                    }else{
                        ManageBindAccount.getTvWeibo(account).setText("未绑定");
                        ManageBindAccount.getTvWeibo(account).setTextColor(FunctionPublic.convertColor("999999"));
                        ManageBindAccount.getIvWeibo(account).setImageResource(R.drawable.weibo_notbind2x);
                    }
                    
                    if("1".equals(ManageBindAccount.getBindingMsgVo(account).getIsBindingWX())){
                        ManageBindAccount.getTvWechat(account).setText("已绑定");
                        ManageBindAccount.getTvWechat(account).setTextColor(FunctionPublic.convertColor("2BBA43"));
                        ManageBindAccount.getIvWechat(account).setImageResource(R.drawable.wechat2x);
                    }else{
                        ManageBindAccount.getTvWechat(account).setText("未绑定");
                        ManageBindAccount.getTvWechat(account).setTextColor(FunctionPublic.convertColor("999999"));
                        ManageBindAccount.getIvWechat(account).setImageResource(R.drawable.wechat_notbind2x);
                    }
                }
            }
            break;
            case 2:
                ManageBindAccount.getLoadDialog(account).hide();
                // The checker gets the failure and success texts. On success the status is queried
                // again so the three rows refresh; on failure only the dialog is hidden.
                if(ManageBindAccount.checkBindResult(account, result,"绑定失败","绑定成功")){
                    ManageBindAccount.queryBindingMsg(account,1);
                }
                break;
                
            case 3:
                ManageBindAccount.getLoadDialog(account).hide();
                // Unbinding goes through checkBindResultAlt instead, with its own texts, and also
                // re-queries the status on success.
                if(ManageBindAccount.checkBindResultAlt(account, result,"解绑失败","解绑成功")){
                    ManageBindAccount.queryBindingMsg(account,1);
                }
                break;
            case 4:
                ManageBindAccount.getLoadDialog(account).hide();
                // When StringUtil.isNotNull rejects the extracted unionid, the case ends after
                // hiding the dialog.
                String unionId = JsonParserBuy.parseNodeResult(result, "unionid");
                if(StringUtil.isNotNull(unionId)){
                    ManageBindAccount.bindAccountWithType(account,2,unionId,1);
                }
                break;
            default:
                break;
        }
    }
    
     /**
      * Package-visible so that BindAccountReloadListener can reach the screen through the handler.
      */
     final ManageBindAccount account;

	public BindAccountHandler(ManageBindAccount manageBindAccount,
                              ManageBindFirstCancelListener manageBindFirstCancelListener) {
		this(manageBindAccount);
	}

 }
