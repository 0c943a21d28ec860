/*
 * Makes a SelfButtonView navigate on release. ACTION_UP asks the main activity's page group to go
 * from the current system page to the page id, page type and module type set on the button's vo.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.self.SelfButtonView;

/**
 * 自由 按钮的touch 事件监听器
 *
 *
 */
public final class SelfButtonTouchListener implements View.OnTouchListener {
    final SelfButtonView view;

    public SelfButtonTouchListener(SelfButtonView selfButtonView) {
        view = selfButtonView;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        // Returning true for ACTION_DOWN consumes it, which lets the later ACTION_UP reach this
        // listener; other actions such as move or cancel go to handleOtherAction and return false.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                HQCHApplication.mainActivity.pageGroup
                        .goNextPage(SelfButtonView.getSysVo(view).getSys_pageID(),
                                SelfButtonView.getButtonVo(view).getnPageId(), true,
                                SelfButtonView.getButtonVo(view).getnPageType(),
                                SelfButtonView.getButtonVo(view).getnPageModuleType());
                return true;

            default:
                SelfButtonView.handleOtherAction(view);
                return false;
        }
        return true;
    }
}
