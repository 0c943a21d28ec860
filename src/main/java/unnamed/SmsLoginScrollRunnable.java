/*
 * Posted through the login handler, so the scroll runs on a later pass of the handler's queue
 * after the keyboard callback returns; it reaches the activity through the listener's field.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.SmsLogin;

final class SmsLoginScrollRunnable implements Runnable {
    
    final SmsLoginKeyboardListener listener;
    SmsLoginScrollRunnable(SmsLoginKeyboardListener listener){
        this.listener=listener;
    }
    @Override
    public void run() {
        SmsLogin.getScrollView(listener.activity).scrollTo(0, 1000);
    }

}
