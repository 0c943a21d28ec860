package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 一家生活服务店(列表项)
 */
public class LiveServiceShopInfoVo extends BaseReturnVo {
	private String shopId;

	public String getShopId() {
		return shopId;
	}
}
