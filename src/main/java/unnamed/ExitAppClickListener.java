/*
 * Dialog button handler that closes the page group. When the application-wide ISASSIT_VIEW flag is
 * set, it first logs the client out through ClientPersionInfo and stops XChatService, using an
 * intent built on the main activity. In every case it then sets the main activity's finish flag
 * and finishes the PageGroup.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.PageGroup;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 退出app
 *
 */
public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    final PageGroup pgl;

    public ExitAppClickListener(PageGroup pgl) {
        this.pgl = pgl;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        //将人工客服设置为未登录
        if (HQCHApplication.ISASSIT_VIEW){
            ClientPersionInfo clientPersionInfo = new ClientPersionInfo(pgl.mainActivity);
            clientPersionInfo.LoginOff();

            Intent stopIntent = new Intent(pgl.mainActivity, XChatService.class);
            pgl.stopService(stopIntent);
        }

        pgl.mainActivity.finish = true;
        pgl.finish();
    }
}
