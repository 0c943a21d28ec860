package cn.cyrenia.vertify.activity.persion;

import android.view.View;

import unnamed.SmsCodeHandler;

    //关闭图片验证对话框并重新获取验证码
public class VertifySmsCode$MyHandler$4 implements android.view.View.OnClickListener
{

    final SmsCodeHandler handler;

    public VertifySmsCode$MyHandler$4(SmsCodeHandler smscodehandler)
    {
        handler = smscodehandler;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is dismissed before a new image code is requested, so the reply is not
        // handled while the old dialog is still showing.
        handler.activity.getDialogWithPicValidate().dismiss();
        handler.activity.getCode(3);
    }
}
