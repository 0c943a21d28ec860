/*
 * Gson TypeToken subclass whose generic superclass carries ArrayList<LiveServiceShopInfoVo>, so
 * getType() returns that full parameterized type for parsing the shop list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LiveServiceShopTypeToken2 extends
        TypeToken<ArrayList<LiveServiceShopInfoVo>> {

    LiveServiceShopTypeToken2(LiveServiceShopHandler liveServiceShopHandler) {
        this.handler = liveServiceShopHandler;
    }

    final LiveServiceShopHandler handler;
}
