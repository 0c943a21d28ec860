/*
 * Keeps the button's hiddenText visible while a finger is down or moving on it and hides it on any
 * other action, such as up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.mcd.widget.MyBtn;

public final class MyBtnTouchListener implements View.OnTouchListener {
   final MyBtn button;

   public MyBtnTouchListener(MyBtn button) {
      this.button = button;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
         this.button.hiddenText.setVisibility(View.GONE);
      } else {
         this.button.hiddenText.setVisibility(View.VISIBLE);
      }

      // Returning false leaves the event unconsumed, so the button's own touch and click handling
      // still runs.
      return false;
   }
}
