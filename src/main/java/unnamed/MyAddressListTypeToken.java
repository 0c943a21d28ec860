/*
 * Gson TypeToken subclass whose getType() yields ArrayList<MyAddressListInfroVo> for parsing the
 * "addressList" array; the handler reference is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MyAddressListTypeToken extends TypeToken<ArrayList<MyAddressListInfroVo>> {

	MyAddressListTypeToken(LiveServiceMyAddressHandler handler)
	{
		this.handler = handler;
	}

	final LiveServiceMyAddressHandler handler;

}
