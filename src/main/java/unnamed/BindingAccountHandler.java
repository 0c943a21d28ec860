/*
 * Handles the binding screen's replies and countdown ticks, reading reply text from the "soresult"
 * bundle key. Message 1 is the binding result, which on success returns result code 1 to the
 * calling activity and closes the screen. Message 2 is the SMS code request: a reply with flag 1
 * records the send time and the wait, then starts the countdown. Message 3 redraws the code button
 * once per countdown tick.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.base.RetVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadBindingAccount;

public final class BindingAccountHandler extends Handler
{
  final SpreadBindingAccount activity;

  public BindingAccountHandler(SpreadBindingAccount activity)
  {
    this.activity = activity;
  }

  public BindingAccountHandler(SpreadBindingAccount activity, BindingCountdownRunnable runnable)
  {
    this(activity);
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    msg.getData();
    String sqlReturn = msg.getData().getString("soresult");
    switch (msg.what)
    {
      case 1:
        if (SpreadBindingAccount.checkResult(this.activity, sqlReturn, "\u5730\u5740\u7ed1\u5b9a\u5931\u8d25", "\u5730\u5740\u7ed1\u5b9a\u6210\u529f"))
        {
          Intent intent = new Intent();
          this.activity.setResult(1, intent);
          this.activity.finish();
        }
        break;
      case 2:
      {
        RetVo vo = SpreadBindingAccount.parseRetVo(this.activity, sqlReturn, "\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801\u5931\u8d25");
        // Nothing further happens when parseRetVo returns null.
        if (vo != null)
        {
          if (vo.getRetFlag() == 1)
          {
            YYGYContants.SMS_LAST_SENDTIME = System.currentTimeMillis();
            // The wait time is multiplied by 60 for the countdown, so a wait time of 2 gives 120.
            YYGYContants.SMS_COUTTIME = vo.getWaitTime() * 60;
            SpreadBindingAccount.startCountdown(this.activity);
            SpreadBindingAccount.showSendSuccess(this.activity, vo.getRetMsg(), Toast.LENGTH_LONG);
          }
          else
          {
            SpreadBindingAccount.showSendFailure(this.activity, vo.getRetMsg(), Toast.LENGTH_SHORT);
          }
        }
        break;
      }
      case 3:
        // The label is rewritten on every tick. At zero or below it is replaced and the button is
        // enabled again; otherwise the button stays unclickable, so no second request can start
        // during the wait.
        SpreadBindingAccount.getCodeButton(this.activity).setText("(" + SpreadBindingAccount.getWaitSecond(this.activity) + "\u79d2)");
        if (SpreadBindingAccount.getWaitSecond(this.activity) <= 0)
        {
          SpreadBindingAccount.getCodeButton(this.activity).setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
          SpreadBindingAccount.getCodeButton(this.activity).setClickable(true);
        }
        else
        {
          SpreadBindingAccount.getCodeButton(this.activity).setClickable(false);
        }
        break;
      default:
        break;
    }
  }
}
