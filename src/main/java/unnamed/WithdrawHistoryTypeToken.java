/*
 * Subclassing with a concrete ArrayList<SpreadWithdrawHistoryVo> makes getType() give the full
 * generic type Gson needs to build the list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson token for the "withdrawRecordList" array. The handler field is kept but never read.
 */
final class WithdrawHistoryTypeToken extends TypeToken<ArrayList<SpreadWithdrawHistoryVo>> {
	final WithdrawHistoryHandler handler;

	WithdrawHistoryTypeToken(WithdrawHistoryHandler handler) {
		this.handler = handler;
	}
}
