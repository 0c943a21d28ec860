/*
 * Opens the city switch page for a SelfCityChangeView on release: ACTION_UP sets the jump type to
 * 2 and has the page group go from the current system page to the client's city-switch page id.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.self.SelfCityChangeView;

/**
 * 自由 City Change的touch监听器
 *
 *
 */
public final class SelfCityChangeTouchListener implements View.OnTouchListener {
    final SelfCityChangeView view;

    public SelfCityChangeTouchListener(SelfCityChangeView selfCityChangeView) {
        view = selfCityChangeView;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            default:
                SelfCityChangeView.onCityTouchOther(view);
                return false;
            // With no break, ACTION_UP falls into the ACTION_DOWN case and returns true, just as a
            // consumed down does; all other actions go to onCityTouchOther and return false.
            case MotionEvent.ACTION_UP:
                YYGYContants.CURRENT_JUMPTYPE = 2;
                HQCHApplication.mainActivity.pageGroup
                        .goCityPage(SelfCityChangeView.getSysVo(view).getSys_pageID(),
                                Main.clientBaseVo.getCitySwitchPageId(), false);
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return true;
    }
}
