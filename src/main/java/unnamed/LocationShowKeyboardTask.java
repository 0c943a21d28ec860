/*
 * Timer task that, when it fires, brings up the soft keyboard for the location search box if the
 * search layout is visible at that moment.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

import java.util.TimerTask;

public final class LocationShowKeyboardTask extends TimerTask
{
  final DynLocation3013Act activity;

  public LocationShowKeyboardTask(DynLocation3013Act paramDynLocation3013Act)
  {
    this.activity = paramDynLocation3013Act;
  }

  public void run()
  {
    // If the layout was hidden before the timer fired, nothing happens.
    if (DynLocation3013Act.getSearchLayout(activity).getVisibility() == View.VISIBLE)
    {
      // The input method service is looked up by name from the edit box's context. Flag 0 asks for
      // a plain show with no extra options.
      InputMethodManager localInputMethodManager = (InputMethodManager)DynLocation3013Act.getSearchEdit(activity).getContext().getSystemService("input_method");
      localInputMethodManager.showSoftInput(DynLocation3013Act.getSearchEdit(activity), 0);
    }
  }
}
