/*
 * Reacts to keyboard state changes reported by the resizing layout on the login screen; only state
 * -3 is handled, by posting a runnable that scrolls the login scroll view down.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyResizeRelativeLayout;
import cn.cyrenia.vertify.activity.persion.SmsLogin;

public final class SmsLoginKeyboardListener implements MyResizeRelativeLayout.onKybdsChangeListener {
    final SmsLogin activity;
    
    public SmsLoginKeyboardListener(SmsLogin loginc){
        activity=loginc;
    }
    @Override
    public void onKeyBoardStateChange(int state) {
        switch(state){
            case -3:
                SmsLogin.getHandler(activity).post(new SmsLoginScrollRunnable(this));
            break;
        }
        
    }
}
