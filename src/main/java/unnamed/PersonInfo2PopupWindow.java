/*
 * Builds a popup for PersonInfo2: it inflates a three-button layout, stores each button back into
 * the activity through static setters, and gives each button the focus colour filter. The activity
 * becomes the click listener for all three buttons, so the click handling lives in PersonInfo2,
 * not here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.persion.PersonInfo2;

public final class PersonInfo2PopupWindow extends PopupWindow {
   final PersonInfo2 personInfo2;

   public PersonInfo2PopupWindow(PersonInfo2 personInfo2, Context context) {
      super(context);
      this.personInfo2 = personInfo2;
      // PersonInfoPopupWindow inflates the same layout and button ids, but it also fills in a
      // title view that this window leaves untouched.
      View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(2130903128, null);
      PersonInfo2.setFirstButton(personInfo2, (Button) view.findViewById(2131100365));
      PersonInfo2.setSecondButton(personInfo2, (Button) view.findViewById(2131100366));
      PersonInfo2.setThirdButton(personInfo2, (Button) view.findViewById(2131100367));
      ButtonColorFilter.setButtonFocusChanged(PersonInfo2.getFirstButton(personInfo2));
      ButtonColorFilter.setButtonFocusChanged(PersonInfo2.getSecondButton(personInfo2));
      ButtonColorFilter.setButtonFocusChanged(PersonInfo2.getThirdButton(personInfo2));
      // All three buttons share the activity as their listener, so its onClick must tell them
      // apart by the clicked view.
      PersonInfo2.getThirdButton(personInfo2).setOnClickListener(personInfo2);
      PersonInfo2.getSecondButton(personInfo2).setOnClickListener(personInfo2);
      PersonInfo2.getFirstButton(personInfo2).setOnClickListener(personInfo2);
      // Only this window sets an animation style; PersonInfoPopupWindow does not.
      this.setAnimationStyle(2131165201);
      this.setBackgroundDrawable(null);
      this.setContentView(view);
      // -1 is ViewGroup.LayoutParams.MATCH_PARENT and -2 is WRAP_CONTENT, so the popup spans the
      // full width and wraps its content height.
      this.setWidth(-1);
      this.setHeight(-2);
      // With outside touch enabled, the window also receives taps outside its bounds.
      this.setOutsideTouchable(true);
      this.setTouchable(true);
   }
}
