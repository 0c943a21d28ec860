/*
 * Records a pending friend request built from the sender, nickname, validation status, recipient
 * and head image URL currently held by XChatService, then shows a notification for the sender.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.service.XChatService;

public final class SaveApplyFriendTask implements Runnable {

    final XChatService service;
    public SaveApplyFriendTask(XChatService xchatservice)
    {
        service = xchatservice;
    }
    @Override
    public final void run()
    {
        // String literals are interned, so this lock is shared with any other code that
        // synchronizes on "1", and those sections run one at a time.
        synchronized("1") {
            RoasterInfoVo roasterinfovo = new RoasterInfoVo();
            roasterinfovo.setAppId("YOUR_APP_ID");
            roasterinfovo.setRoasterJid(XChatService.getFromJID(service));
            roasterinfovo.setRoasterName(XChatService.getNickName(service));
            roasterinfovo.setStatus(XChatService.getValidate(service));
            roasterinfovo.setUserJid(XChatService.getToJID(service));
            roasterinfovo.setRoaster_isadd("0");
            roasterinfovo.setRoasterHeadFace(XChatService.getHeadUrl(service));
            RoasterMessageDao.getInstance(XChatService.getContext(service)).saveApplyFriend(roasterinfovo);
            // The XChatService getters are read when run() executes, so the saved values are those
            // current at that moment, not those present when the task was created.
            XChatService.sendFriendNotification(service,"", R.drawable.default_head, XChatService.getFromJID(service));
        }
    }
}
