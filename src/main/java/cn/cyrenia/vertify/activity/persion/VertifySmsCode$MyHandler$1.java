package cn.cyrenia.vertify.activity.persion;

import android.view.View;

import unnamed.SmsCodeHandler;

//发送验证码
public class VertifySmsCode$MyHandler$1 implements android.view.View.OnClickListener
{

    /**
     * Reaches the activity through the handler's activity field.
     */
    final SmsCodeHandler handler;

    public VertifySmsCode$MyHandler$1(SmsCodeHandler smscodehandler)
    {
        handler = smscodehandler;
    }

    @Override
    public void onClick(View view)
    {

        // 3 is the what code the handler uses for the image-code reply.
        handler.activity.getCode(3);
    }
}
