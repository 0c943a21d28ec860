/*
 * Drives what happens after an image on a SelfImageView is used, together with the city location
 * flow behind it, on the handler's thread. Every message first sets the shared main page id to the
 * image's target page. Message 0 checks login and then either opens SMS login or moves on, and
 * message 1 navigates to the image's target page. Message 2, sent after a location broadcast,
 * looks the located city up in a cached city list and jumps to that city's home page. Message 3
 * opens the city switch page at most once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 自由 图片 handler
 *
 *
 */

@SuppressLint("HandlerLeak")
public final class SelfImageHandler extends Handler {
    final SelfImageView view;

    private SelfImageHandler(SelfImageView selfImageView) {
        view = selfImageView;
    }

    public SelfImageHandler(SelfImageView selfImageView,
                            SelfImagePressListener pressListener) {
        this(selfImageView);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 给公共模块标注页面ID
        YYGYContants.mainPageId = SelfImageView.getImageVo(view).getnPageId();
        switch (msg.what) {
            case 0:
                ClientPersionInfo clientPersionInfo = new ClientPersionInfo(
                        SelfImageView.getContext(view));
                if (Main.clientBaseVo.getLoginFlag() == 1
                        && clientPersionInfo.getUserId() == null) {// 需要登录&&未登陆
                    Intent loginIntent = new Intent(SelfImageView.getContext(view),
                            SmsLogin.class);//sms登录
                    loginIntent.putExtra("loginRequestFrom", 1);
                    SelfImageView.getContext(view).startActivity(loginIntent);
                    // Unless city switching at start is on, message 1 is queued 2000 ms later, so
                    // navigation to the target page follows the login screen.
                    if (Main.clientBaseVo.getOnStartCitySwitch() != 1) {
                        SelfImageView.getHandler(view).sendEmptyMessageDelayed(1, 2000);
                    }

                } else {
                    // Reached when the user is logged in or no login is needed; with city
                    // switching at start set to 1, the view switches city instead of navigating.
                    if (Main.clientBaseVo.getOnStartCitySwitch() == 1) {
                        SelfImageView.switchCity(view);
                    } else {
                        HQCHApplication.mainActivity.pageGroup.goNextPage(
                                SelfImageView.getSysVo(view).getSys_pageID(), SelfImageView
                                        .getImageVo(view).getnPageId(), false,
                                SelfImageView.getImageVo(view).getnPageType(), SelfImageView
                                        .getImageVo(view).getnPageModuleType());
                    }
                }

                break;

            case 1:
                HQCHApplication.mainActivity.pageGroup.goNextPage(SelfImageView
                                .getSysVo(view).getSys_pageID(), SelfImageView.getImageVo(view)
                                .getnPageId(), false, SelfImageView.getImageVo(view)
                                .getnPageType(),
                        SelfImageView.getImageVo(view).getnPageModuleType());
                break;
            case 2:
                if (view.loadDialog != null) {
                    view.loadDialog.hide();
                }

                // Cached city list for the city switch page; for example, page id 42 reads
                // fun_42.json in the resource directory.
                String dataStr = SDFileUtils.readFileSD(HQCHApplication.instance
                        .getResourceDir() + File.separator + "fun_"
                        + Main.clientBaseVo.getCitySwitchPageId() + ".json");
                // The TypeToken subclass supplies the full generic list type for parsing the
                // "letterArray" entries.
                Type type = new SelfImageLetterType(this).getType();
                ArrayList<Dyn3013LetterArrayVo> letterList = JsonParserDyn
                        .parseJson2List(dataStr, type, "letterArray");
                if (letterList != null) {
                    for (Dyn3013LetterArrayVo letterInfo : letterList) {
                        for (Dyn3013Vo cityInfo : letterInfo.getAreaArray()) {
                            if (cityInfo.getCityId().equals(
                                    view.cityInfo.getBaiduCityCode())
                                    && StringUtil.isNull(cityInfo.getAreaId())) {// 目前只取出市级，不包含区
                                // The matching city is saved to the location history as JSON and
                                // copied into the view's city info as the user's selection, before
                                // navigation.
                                ClientPersionInfo persionInfo = new ClientPersionInfo(
                                        SelfImageView.getContext(view));
                                // 保存用户选择的城市
                                persionInfo.updateUserLocationHistory(JsonParserDyn.toJson(cityInfo));

                                view.cityInfo.setUserSelectCityCode(cityInfo.getCityId());
                                view.cityInfo.setUserSelectCityName(cityInfo.getCityName());
                                view.cityInfo.setUserSelectAreaName(cityInfo
                                        .getAreaName());
                                view.cityInfo.setUserSelectDataId(cityInfo.getCityId());

                                // 定位后直接进入对应的模版
                                HQCHApplication.mainActivity.pageGroup
                                        .goNextPage(SelfImageView.getSysVo(view).getSys_pageID(), cityInfo.getHomePageId(), false, cityInfo.getnPageType(), cityInfo.getnPageModuleType(), "request_from_location");

                                // Returning here skips the fallback below, so message 3 is sent
                                // only when the list is null or no entry matches.
                                return;
                            }

                        }
                    }
                }
                // 定位不成功直接进入切换城市界面
                SelfImageView.setLocating(view, false);
                // Locating is cleared before message 3 is sent, and message 3 sets it again along
                // with cityLocated; the location receiver ignores broadcasts while locating is
                // true.
                sendEmptyMessage(3);
                break;

            case 3:
                if (view.loadDialog != null) {
                    view.loadDialog.hide();
                }
                // cityLocated keeps the city page from opening twice; once it is set, later
                // message 3s only hide the dialog.
                if (!SelfImageView.isCityLocated(view)) {
                    SelfImageView.setLocating(view, true);
                    SelfImageView.setCityLocated(view, true);
                    HQCHApplication.mainActivity.pageGroup.goCityPage(
                            SelfImageView.getSysVo(view).getSys_pageID(),
                            Main.clientBaseVo.getCitySwitchPageId(), false);
                }
                break;
            default:
                break;
        }
    }

}
