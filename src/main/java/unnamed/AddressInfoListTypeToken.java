/*
 * Gson type token that captures ArrayList<MyAddressListInfroVo>, so AddressHandler can parse the
 * addressList array with its element type kept.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class AddressInfoListTypeToken extends TypeToken<ArrayList<MyAddressListInfroVo>> {
	final AddressHandler handler;

	AddressInfoListTypeToken(AddressHandler handler) {
		this.handler = handler;
	}
}
