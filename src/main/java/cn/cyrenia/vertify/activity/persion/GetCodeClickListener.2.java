package cn.cyrenia.vertify.activity.persion;

import android.view.View;

import unnamed.FreeLoginHandler;

/**
 * Lets a view request the login code through the handler's activity reference, using request code
 * 1.
 */
public class GetCodeClickListener implements View.OnClickListener {
    final FreeLoginHandler myHandler;

    public GetCodeClickListener(FreeLoginHandler myHandler) {
        this.myHandler = myHandler;
    }

    @Override
    public void onClick(View v) {
        FreeLoginAct freeLoginAct = myHandler.freeLoginAct;
        freeLoginAct.getCode(1);
    }
}
