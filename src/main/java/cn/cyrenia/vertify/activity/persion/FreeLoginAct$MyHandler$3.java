package cn.cyrenia.vertify.activity.persion;

import android.view.View;

import unnamed.FreeLoginHandler;

/**
 * Lets a view request the login code through the handler's activity reference, using request code
 * 1.
 */
public class FreeLoginAct$MyHandler$3 implements View.OnClickListener {
    final FreeLoginHandler myHandler;

    public FreeLoginAct$MyHandler$3(FreeLoginHandler myHandler) {
        this.myHandler = myHandler;
    }

    @Override
    public void onClick(View v) {
        FreeLoginAct freeLoginAct = myHandler.freeLoginAct;
        freeLoginAct.getCode(1);
    }
}
