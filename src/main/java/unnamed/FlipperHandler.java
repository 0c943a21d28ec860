/*
 * Receives the banner reply for SelfViewFlipper. When what is 1 and the result passes the check,
 * the banner is parsed, stored on the flipper and shown. Other what codes and failed results
 * change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.SelfViewBannerVo;
import cn.cyrenia.vertify.activity.free.self.SelfViewFlipper;

/**
 * 自由 广播的handler
 */
public final class FlipperHandler extends Handler {
    final SelfViewFlipper flipper;

    public FlipperHandler(SelfViewFlipper selfViewFlipper) {
        flipper = selfViewFlipper;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
            case 1:
                if (YYGYContants.checkResult(result)) {
                    // The banner is stored before showData runs, because showData is called with
                    // nothing but the flipper.
                    SelfViewFlipper.setFlipperVo(flipper, JsonParserUtil.parseJson2Vo(result, SelfViewBannerVo.class));
                    SelfViewFlipper.showData(flipper);
                }
                break;
            default:
                break;
        }
    }
}
