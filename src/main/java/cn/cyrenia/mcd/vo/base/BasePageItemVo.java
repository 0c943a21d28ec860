/*
 * Serializable holder for the shared settings of one page module: design width and height, module
 * type and jump target, with getters only.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 页面模块的公共配置（json中的sys_*与跳转设置）
 */
public class BasePageItemVo implements Serializable {
	/**
	 * A fixed stream version keeps serialized instances readable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
	private int sys_w;//设计宽度
	private int sys_h;//设计高度
	private int sys_moduleType;//模块类型
	private String nPageType;//跳转类型
	private String nPageModuleType;//跳转模块

	public int getSys_w() {
		return sys_w;
	}

	public int getSys_h() {
		return sys_h;
	}

	public int getSys_moduleType() {
		return sys_moduleType;
	}

	public String getnPageType() {
		return nPageType;
	}

	public String getnPageModuleType() {
		return nPageModuleType;
	}
}
