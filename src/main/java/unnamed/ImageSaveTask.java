/*
 * Saves the chat screen's current bitmap to the image cache, then replaces it with a copy
 * compressed to the screen width and saves that under the same name. The name is the MD5 of the
 * current date string. When both saves succeed, the chat handler gets message 2, which sends the
 * image.
 */
package unnamed;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

public final class ImageSaveTask implements Runnable
{
  final XfChatAct chatAct;

  public ImageSaveTask(XfChatAct ref)
  {
    this.chatAct = ref;
  }

  @Override
  public final void run()
  {
    try
    {
      String str1 = DateUtil.getCurDateStr();
      String str2 = PublicUtil.getMD5Str(str1);
      XfChatAct localXfChatAct1 = this.chatAct;
      XfChatAct.setImagePath(localXfChatAct1, ImgUtil.saveMyBitmap4Path(XfChatAct.getBitmap(this.chatAct), HQCHApplication.baseImgCachePath, str2));
      XfChatAct.setBitmap(this.chatAct, ImgUtil.compressBywidth(XfChatAct.getImagePath(this.chatAct), YYGYContants.screenWidth, 80));
      XfChatAct localXfChatAct2 = this.chatAct;
      XfChatAct.setImagePath(localXfChatAct2, ImgUtil.saveMyBitmap4Path(XfChatAct.getBitmap(this.chatAct), HQCHApplication.baseImgCachePath, str2));
      XfChatAct.getHandler(this.chatAct).sendEmptyMessage(2);
    }
    catch (Exception localException)
    {
      // On any failure the exception is only printed, and message 2 is not sent.
      localException.printStackTrace();
    }
  }
}
