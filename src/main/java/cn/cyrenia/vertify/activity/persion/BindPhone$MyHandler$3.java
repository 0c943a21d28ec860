package cn.cyrenia.vertify.activity.persion;

import android.view.View;

import unnamed.BindPhoneHandler;

/**获取验证码*/
public class BindPhone$MyHandler$3
  implements View.OnClickListener
{
  /**
   * Click listener that requests a fresh captcha through the handler's page, for example to
   * refresh the image.
   */
  final BindPhoneHandler handler;

  public BindPhone$MyHandler$3(BindPhoneHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void onClick(View view)
  {
    // Uses request code 1, the same value as WHAT_CODE.
    this.handler.phone.getCode(1);
  }
}
