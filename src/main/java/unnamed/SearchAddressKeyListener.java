/*
 * Starts an address keyword search from SelectAddressActivity when Enter is released in its search
 * field, opening the search list screen with request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.reserve.liveService.SelectAddressActivity;

public final class SearchAddressKeyListener implements android.view.View.OnKeyListener {

    final SelectAddressActivity activity;

    public SearchAddressKeyListener(SelectAddressActivity selectAddressActivity) {
        activity = selectAddressActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        // 1 means the key event is consumed; it becomes 0 for any other key or action and for an
        // empty keyword, which leaves those events to the view.
        byte result = 1;
        // Acting on release only, the search fires once per key press rather than on
        // both down and up.
        if(keyevent.KEYCODE_ENTER == keyCode && keyevent.getAction() == KeyEvent.ACTION_UP)
        {
            // The keyword is trimmed, so input made only of spaces counts as empty and shows a
            // prompt instead.
            if(!StringUtil.isNull(SelectAddressActivity.getSearchEditText(activity).getText().toString().trim()))
            {
                // When no city is chosen yet, it is filled in from the located city first, so the
                // search is sent with that city name.
                if(StringUtil.isNull(SelectAddressActivity.getCity(activity)))
                    SelectAddressActivity.setCity(activity, YYGYContants.LOCATION_DETAIL.getCity());
                Intent intent1 = new Intent(activity, cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceSearchAddressList.class);
                intent1.putExtra("cityName", SelectAddressActivity.getCity(activity));
                intent1.putExtra("keyword", SelectAddressActivity.getSearchEditText(activity).getText().toString().trim());
                activity.startActivityForResult(intent1, 3);
            } else
            {
                SelectAddressActivity.showToast(activity, "请输入关键词");
                result = 0;
            }
        } else
        {
            result = 0;
        }
        return result > 0;
    }
}
