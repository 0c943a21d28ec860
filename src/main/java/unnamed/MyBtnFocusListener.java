/*
 * Shows the button's hiddenText while the button has focus and hides it when focus leaves.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.MyBtn;

public final class MyBtnFocusListener implements View.OnFocusChangeListener {
   final MyBtn button;

   public MyBtnFocusListener(MyBtn button) {
      this.button = button;
   }

   public final void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus) {
         this.button.hiddenText.setVisibility(View.VISIBLE);
      } else {
         // GONE rather than INVISIBLE also frees the text's space in the layout.
         this.button.hiddenText.setVisibility(View.GONE);
      }

   }
}
