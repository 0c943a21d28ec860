/*
 * Handles a web request result for a SelfViewBanner on the handler's thread. The reply text comes
 * from the "soresult" key of the message bundle. For message 1, once YYGYContants.checkResult
 * accepts the reply, it is parsed into a SelfViewBannerVo and stored on the banner before showData
 * renders it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.SelfViewBannerVo;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;

/**
 * 自由 Banner的handler
 *
 *
 */
public final class SelfBannerHandler extends Handler {
    final SelfViewBanner banner;

    private SelfBannerHandler(SelfViewBanner selfViewBanner) {
        banner = selfViewBanner;
    }

    public SelfBannerHandler(SelfViewBanner selfViewBanner,
                             SelfBannerPageClickListener pageClickListener) {
        this(selfViewBanner);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        Bundle bundle = msg.getData();
        String result = bundle.getString("soresult");
        // Other message codes, and replies that checkResult rejects, leave the banner unchanged.
        switch (msg.what) {
            case 1:
                if (YYGYContants.checkResult(result)) {
                    SelfViewBanner.setBannerVo(banner, JsonParserUtil.parseJson2Vo(result, SelfViewBannerVo.class));
                    SelfViewBanner.showData(banner);
                }
                break;
            default:
                break;
        }
    }
}
