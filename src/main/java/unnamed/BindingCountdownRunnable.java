/*
 * Background countdown: while the wait counter is positive, it sleeps one second, posts message 3
 * and decrements the counter. At zero it posts one last message 3 and ends. With 3 seconds left,
 * that gives three ticks plus the final one. An interrupt is printed and the loop simply
 * continues.
 */
package unnamed;

import cn.cyrenia.vertify.activity.appSpread.SpreadBindingAccount;

public final class BindingCountdownRunnable
  implements Runnable
{
  final SpreadBindingAccount activity;

  public BindingCountdownRunnable(SpreadBindingAccount paramSpreadBindingAccount)
  {
    this.activity = paramSpreadBindingAccount;
  }

  @Override
  public final void run()
  {
    while (true)
      if (SpreadBindingAccount.getWaitSecond(this.activity) > 0)
        try
        {
          Thread.sleep(1000L);
          SpreadBindingAccount.getHandler(this.activity).sendEmptyMessage(3);
          SpreadBindingAccount.decrementWaitSecond(this.activity);
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      else
      {
        SpreadBindingAccount.getHandler(this.activity).sendEmptyMessage(3);
        return;
      }
  }
}
