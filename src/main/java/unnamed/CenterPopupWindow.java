/*
 * Builds a full-width popup from an inflated layout that shows a cache size and three buttons. The
 * view references are stored on the DynPersonCenter5006 through its static setters, then read back
 * through its getters to style them and attach listeners. All three buttons send their clicks to
 * that same center object. The caller passes the cache size text already formatted; the
 * constructor only fills the views and sets window options, and showing the popup is left to the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

/**
 * Popup window for clear cache/exit
 */
public final class CenterPopupWindow extends PopupWindow
{
    /**
     * The owning screen: it keeps the popup's view references and is the click listener for all
     * three buttons.
     */
    final DynPersonCenter5006 center;

    public CenterPopupWindow(DynPersonCenter5006 center, Context mContext, String cache_size)
    {
        super(mContext);
        this.center = center;

        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View popview = inflater.inflate(2130903128, null);

        // The views are stored on the center first and fetched back below, so the center holds the
        // same references the listeners are attached to after this constructor returns.
        DynPersonCenter5006.setCacheSizeText(center, (TextView) popview.findViewById(R.id.dyn_cen_pop_txt_cache_size));
        DynPersonCenter5006.setCacheButton(center, (Button) popview.findViewById(R.id.dyn_cen_pop_btn_cache));
        DynPersonCenter5006.setExitButton(center, (Button) popview.findViewById(R.id.dyn_cen_pop_btn_exit));
        DynPersonCenter5006.setCancelButton(center, (Button) popview.findViewById(R.id.dyn_cen_pop_btn_cancel));

        ButtonColorFilter.setButtonFocusChanged(DynPersonCenter5006.getCacheButton(center));
        ButtonColorFilter.setButtonFocusChanged(DynPersonCenter5006.getExitButton(center));
        ButtonColorFilter.setButtonFocusChanged(DynPersonCenter5006.getCancelButton(center));

        // The center must implement View.OnClickListener, because one callback on it receives the
        // cancel, exit and cache clicks.
        DynPersonCenter5006.getCancelButton(center).setOnClickListener(center);
        DynPersonCenter5006.getExitButton(center).setOnClickListener(center);
        DynPersonCenter5006.getCacheButton(center).setOnClickListener(center);

        DynPersonCenter5006.getCacheSizeText(center).setText(cache_size);

        setBackgroundDrawable(null);

        setContentView(popview);

        // Width fills the parent and height follows the inflated content.
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
    }
}
