/*
 * Builds a titled popup for PersonInfo: it inflates the three-button layout, stores the title view
 * and buttons back into the activity through static setters, applies the focus colour filter, and
 * makes the activity the click listener for every button. The given title is shown at the top, and
 * the window spans the full width and wraps its height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.persion.PersonInfo;

public final class PersonInfoPopupWindow extends PopupWindow {
   final PersonInfo personInfo;

   public PersonInfoPopupWindow(PersonInfo personInfo, Context context, String title) {
      super(context);
      this.personInfo = personInfo;
      LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
      View v = inflater.inflate(2130903128, null);
      // Unlike PersonInfo2PopupWindow, this window also looks up the title view and stores it in
      // the activity.
      PersonInfo.setTitleView(personInfo, (TextView) v.findViewById(2131100364));
      PersonInfo.setFirstButton(personInfo, (Button) v.findViewById(2131100365));
      PersonInfo.setSecondButton(personInfo, (Button) v.findViewById(2131100366));
      PersonInfo.setThirdButton(personInfo, (Button) v.findViewById(2131100367));
      ButtonColorFilter.setButtonFocusChanged(PersonInfo.getFirstButton(personInfo));
      ButtonColorFilter.setButtonFocusChanged(PersonInfo.getSecondButton(personInfo));
      ButtonColorFilter.setButtonFocusChanged(PersonInfo.getThirdButton(personInfo));
      // Every button shares the activity as its listener, so PersonInfo's onClick distinguishes
      // them by the clicked view.
      PersonInfo.getThirdButton(personInfo).setOnClickListener(personInfo);
      PersonInfo.getSecondButton(personInfo).setOnClickListener(personInfo);
      PersonInfo.getFirstButton(personInfo).setOnClickListener(personInfo);
      // The title view was stored in the activity above, so getTitleView returns it here; the
      // title argument becomes its text.
      PersonInfo.getTitleView(personInfo).setText(title);
      this.setBackgroundDrawable(null);
      this.setContentView(v);
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, the same sizing as PersonInfo2PopupWindow.
      this.setWidth(-1);
      this.setHeight(-2);
      this.setOutsideTouchable(true);
      this.setTouchable(true);
   }
}
