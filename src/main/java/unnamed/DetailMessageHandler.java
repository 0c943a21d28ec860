/*
 * Handles replies for the text detail screen by message code: 1 is the detail load, 2 is adding a
 * favorite and 3 is removing one. Each reply string is read from "soresult" in the message bundle.
 * On a good load the parsed DynMsgListReturnVo is stored on the screen, its main parameter is
 * copied, and it is bound to the views. On a bad load the progress view shows an error state with
 * a retry hook. The favorite branches change the collect button image and flag only when the
 * screen's checkResult accepts the reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

/**
 * Message handler for text detail responses.
 */
public final class DetailMessageHandler extends Handler
{
    /**
     * The screen this handler updates; ReloadDetailListener also reads it through this field to
     * retry the load.
     */
    final DynPaySourceTxtDetail detail;

    /**
     * Only reached through the public two-argument constructor; its listener argument is not kept.
     */
    private DetailMessageHandler(DynPaySourceTxtDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        msg.getData();
        String result = msg.getData().getString("soresult");

        switch( msg.what)
        {
            case 1:
                // The progress view is hidden before the result is checked, and the failure branch
                // shows it again with an error.
                DynPaySourceTxtDetail.getLoadDataProgress(detail).hidden();
                if(YYGYContants.checkResult(result))
                {
                    // If parsing yields null, the screen keeps its current source and nothing is
                    // rebound.
                    DynMsgListReturnVo paySourceDetailReturnVo = JsonParserDyn.parseJson2Vo(result,
                            DynMsgListReturnVo.class);

                    if (paySourceDetailReturnVo != null)
                    {
                        DynPaySourceTxtDetail.setSourceVo(detail, paySourceDetailReturnVo);
                        // Order matters here: the vo is stored first, and both later calls read it
                        // back through getSourceVo.
                        DynPaySourceTxtDetail.setMainPara(detail, DynPaySourceTxtDetail.getSourceVo(detail).getMainPara());
                        DynPaySourceTxtDetail.bindSourceVo(detail, DynPaySourceTxtDetail.getSourceVo(detail));
                    }
                }
                else
                {
                    DynPaySourceTxtDetail.getLoadDataProgress(detail).show(2131361837, true, false,
                            "255");
                    // A fresh ReloadDetailListener is attached on each failure; it holds this
                    // handler so it can reach the same screen.
                    DynPaySourceTxtDetail.getLoadDataProgress(detail).setInterfaceRef(new ReloadDetailListener(this));
                }

                break;
            case 2:
                // checkResult receives the failure and success message texts, and the image and
                // flag change only when it returns true.
                if(DynPaySourceTxtDetail.checkResult(detail, result, "收藏失败，请重试", "收藏成功"))
                {
                    DynPaySourceTxtDetail.getCollectButton(detail).setImageResource(2130837864);
                    DynPaySourceTxtDetail.setIsCollection(detail, "1");//设为已收藏
                }
                break;
            case 3:
                if(DynPaySourceTxtDetail.checkResult(detail, result, "取消收藏失败，请重试", "取消收藏成功"))
                {
                    DynPaySourceTxtDetail.getCollectButton(detail).setImageResource(2130837863);
                    DynPaySourceTxtDetail.setIsCollection(detail, "0");//设为未收藏
                }

                break;

        }
    }

    /* Constructor synthetic bridge: (detail, listener) */
    public DetailMessageHandler(DynPaySourceTxtDetail detail, TxtDetailCancelListener txtDetailCancelListener)
    {
        this(detail);
    }
}
