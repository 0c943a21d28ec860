/*
 * Dialog button listener on the person detail screen that starts deleting the stored chat log with
 * the contact being shown.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;

public final class DeleteFriendDialogListener implements DialogInterface.OnClickListener {
    final XfPersonDetail activity;

    public DeleteFriendDialogListener(XfPersonDetail detail) {
        super();
        this.activity = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both JIDs are built as the bare name plus "@" plus the server name, so the name "u1"
        // becomes "u1@" followed by the server name. Request code 2 goes to the screen's request
        // method.
        XfPersonDetail.requestDeleteChatLogs(activity, 2, "YOUR_APP_ID", XfPersonDetail.getUserJid(activity) + "@" + HQCHApplication.XMPP_SERVER_NAME, XfPersonDetail.getJid(activity)
                + "@" + HQCHApplication.XMPP_SERVER_NAME);
    }
}
