/*
 * Saves the chat screen's picked bitmap to the image cache, then rebuilds it compressed to the
 * screen width and saves it again. After that it tells the chat handler with message 2 to turn the
 * saved file into an outgoing message.
 */
package unnamed;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;

public final class ChatImageSaver implements Runnable {

    /**
     * 保存图片线程实现
     */
    public ChatImageSaver(XChatAct arg2) {
        super();
        chatAct = arg2;
    }

    @Override
    public final void run() {
        try {
            // The file name is the MD5 of the current date string. Both saves pass this same name,
            // and the picture path ends up as the result of the second save.
            String imgName = PublicUtil.getMD5Str(DateUtil.getCurDateStr());
            XChatAct.setPicPath(chatAct, ImgUtil.saveMyBitmap4Path(XChatAct.getBmp(chatAct), HQCHApplication.baseImgCachePath, imgName));
            XChatAct.setBmp(chatAct, ImgUtil.compressBywidth(XChatAct.getPicPath(chatAct), YYGYContants.screenWidth, 100));
            XChatAct.setPicPath(chatAct, ImgUtil.saveMyBitmap4Path(XChatAct.getBmp(chatAct), HQCHApplication.baseImgCachePath, imgName));
            // This is reached only if every step succeeded. Any exception is printed and no
            // message is sent, so no picture message is stored.
            XChatAct.getMHandler(chatAct).sendEmptyMessage(2);
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    final XChatAct chatAct;
}
