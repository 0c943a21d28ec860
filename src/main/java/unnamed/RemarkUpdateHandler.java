/*
 * Handles the reply to a remark change on the main thread. For a message whose what is 1, it reads
 * the "soresult" string and lets XfUpdateRemark.checkInput judge it and show the failure or
 * success text. On success it sets result code 1, stores the new remark in the local roster table
 * and closes the screen; other message codes are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.xf.XfUpdateRemark;

@SuppressLint("HandlerLeak")
public final class RemarkUpdateHandler extends Handler {
   final XfUpdateRemark activity;

   private RemarkUpdateHandler(XfUpdateRemark activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         if (XfUpdateRemark.checkInput(this.activity, result, "修改备注失败！", "修改备注成功！")) {
            this.activity.setResult(1);
            RoasterInfoVo vo = new RoasterInfoVo();
            vo.setAppId("YOUR_APP_ID");
            // The roster JID is the screen's JID joined to a fixed domain with "@", and the saved
            // remark is the trimmed text of the remark field.
            vo.setRoasterJid(XfUpdateRemark.getJid(this.activity) + "@" + "chat.example");
            vo.setUserJid(HQCHApplication.selfJid);
            vo.setRoasterRemark(XfUpdateRemark.getRemarkInput(this.activity).getText().toString().trim() + "");
            // The local row is saved before finish, so the screen that receives result 1 can read
            // the new remark.
            RoasterMessageDao.getInstance(this.activity).saveOrUpdateRosterInfo(vo);
            this.activity.finish();
         }
         break;
      default:
         break;
      }
   }

   public RemarkUpdateHandler(XfUpdateRemark activity, RemarkUpdateHandlerMarker marker) {
      this(activity);
   }

}
