/*
 * Handles messages for an info-release detail screen, reading the response string from the
 * "soresult" key of the message bundle. Message what 1 carries the detail-load response and what 2
 * the favorite-toggle response. A failed load shows an error state and installs a ReloadCallback
 * that asks for the detail again. A successful load parses the JSON into a detail object, builds
 * the page URL, sets the favorite icon and then starts the web view. Both cases share the favorite
 * flag stored on the detail screen: case 1 sets it from the server and case 2 flips it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseDetailVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class DetailHandler extends Handler {
    final InfoReleaseDetail detail;

    public DetailHandler(InfoReleaseDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        String result = msg.getData().getString("soresult");

        switch (msg.what) {
            case 1:
                // Any one of three checks leads to the error view: the no-data marker, the
                // web-error marker, or a result that YYGYContants.checkResult rejects.
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) ||
                        !YYGYContants.checkResult(result)) {
                    InfoReleaseDetail.getLoad(detail).showError(R.string.error_web, true, false, "255");
                    // The error view's reload action calls back through this handler's detail
                    // screen, so a retry repeats the same load.
                    InfoReleaseDetail.getLoad(detail).setInterfaceRef(new ReloadCallback(this));
                } else {//无错误
                    InfoReleaseDetail.setDetailVo(detail, JsonParserUtil.parseJson2Vo(result, InfoReleaseDetailVo.class));
                    // "&type=2" is always appended to the URL from the server. If the screen was
                    // opened with isDelete "1", "&isDelete=1" is added too, so "?id=7" becomes
                    // "?id=7&type=2&isDelete=1".
                    if ("1".equals(InfoReleaseDetail.getIsDelete(detail))) {
                        InfoReleaseDetail.setUrlStr(detail, InfoReleaseDetail.getDetailVo(detail).getUrl() + "&type=2" + "&isDelete=1");
                    } else {
                        InfoReleaseDetail.setUrlStr(detail, InfoReleaseDetail.getDetailVo(detail).getUrl() + "&type=2");
                    }
                    // Favorite state and icon come from isCollection, where "1" means collected,
                    // so a later toggle in case 2 starts from the server's state.
                    if ("1".equals(InfoReleaseDetail.getDetailVo(detail).getIsCollection())) {
                        InfoReleaseDetail.setFav(detail, true);
                        InfoReleaseDetail.getIvFav(detail).setImageResource(R.drawable.art_collect_focus);
                    } else {
                        InfoReleaseDetail.setFav(detail, false);
                        InfoReleaseDetail.getIvFav(detail).setImageResource(R.drawable.btn_collect_cultural_default);
                    }

                    if (InfoReleaseDetail.getDetailVo(detail) != null) {
                        InfoReleaseDetail.callInitWebView(detail);
                    }
                }
                break;
            case 2:
                String collectFailPrompt = "收藏失败";
                String collectCancelFailPrompt = "取消收藏失败";

                String collectSuccPrompt = "收藏成功";
                String collectCancelSuccPrompt = "取消收藏成功";
                // The prompts are chosen from the state before any change. If the item is already
                // a favorite the request was a cancel, so the cancel prompts are passed. The
                // return value of callCheckResult decides whether the state flips.
                if (InfoReleaseDetail.callCheckResult(detail, result, InfoReleaseDetail.isFav(detail) ? collectCancelFailPrompt : collectFailPrompt, InfoReleaseDetail.isFav(detail) ? collectCancelSuccPrompt : collectSuccPrompt)) {
                    // The flag is inverted and the icon swapped to match only on success; on
                    // failure both stay as they were.
                    if (InfoReleaseDetail.isFav(detail)) {
                        InfoReleaseDetail.setFav(detail, false);
                        InfoReleaseDetail.getIvFav(detail).setImageResource(R.drawable.btn_collect_cultural_default);
                    } else {
                        InfoReleaseDetail.setFav(detail, true);
                        InfoReleaseDetail.getIvFav(detail).setImageResource(R.drawable.art_collect_focus);
                    }

                }
                break;
        }
    }
}
