/*
 * Popup menu for Main, built from the common_popwindow_more layout. The constructor inflates the
 * layout, stores its four rows (setting, check update, more, exit) into Main through static
 * setters, gives each row the same selectable background and makes Main the click listener of all
 * four, so Main handles every menu choice.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;

public final class MainPopupWindow extends PopupWindow {
    final Main main;

    public MainPopupWindow(Main main, Context context) {
        super(context);
        this.main = main;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_popwindow_more, null);
        // The getters below read back what these setters store, so the rows must be stored first.
        Main.setLlSetting(main, ((LinearLayout) view.findViewById(R.id.popwindow_ll_setting)));
        Main.setLlCheckupdate(main, ((LinearLayout) view.findViewById(R.id.popwindow_ll_checkupdate)));
        Main.setLlMore(main, ((LinearLayout) view.findViewById(R.id.popwindow_ll_more)));
        Main.setLlExit(main, ((LinearLayout) view.findViewById(R.id.popwindow_ll_exit)));

        FunctionPublic.setSelBack(Main.getLlSetting(main), R.drawable.listtype_item_bg);
        FunctionPublic.setSelBack(Main.getLlCheckupdate(main), R.drawable.listtype_item_bg);
        FunctionPublic.setSelBack(Main.getLlMore(main), R.drawable.listtype_item_bg);
        FunctionPublic.setSelBack(Main.getLlExit(main), R.drawable.listtype_item_bg);

        Main.getLlSetting(main).setOnClickListener(main);
        Main.getLlCheckupdate(main).setOnClickListener(main);
        Main.getLlMore(main).setOnClickListener(main);
        Main.getLlExit(main).setOnClickListener(main);

        this.setAnimationStyle(R.style.PopupAnimation);
        // PopupWindow needs a non-null background for outside touches to dismiss it on many
        // Android releases; ColorDrawable(0) supplies one that is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(view);
        // The popup spans the full width and takes its content's height.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
    }
}
