/*
 * Base for the shop screens; its two-argument checkResult calls the inherited three-argument form
 * with null as the last argument.
 */
package cn.cyrenia.vertify.activity.buy;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 商城及登录界面的基类
 */
public class BuyBaseAct extends BaseAct {

	/**
	 * 检查请求结果，失败时提示 errMsg 或服务器的 retMsg
	 */
	protected boolean checkResult(String result, String errMsg) {
		return checkResult(result, errMsg, null);
	}
}
