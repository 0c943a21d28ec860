package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 一项生活服务(列表项)
 */
public class LiveServiceInfoVo extends BaseReturnVo {
	private String serviceId;

	public String getServiceId() {
		return serviceId;
	}
}
