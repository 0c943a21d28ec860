/*
 * Adds a settable map page address to the page item fields inherited from BasePageItemVo.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 地图模块配置：mapUrl 为地图页面地址
 */
public class Dyn5008Vo extends BasePageItemVo {
	private String mapUrl;

	public String getMapUrl() {
		return mapUrl;
	}
	public void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}
}
