/*
 * Serializable holder for the read permission tip page: a title, a link and a back key flag, set
 * through setters.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 阅读权限提示页
 */
public class PowerTipVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tipTitle;
	private String tipUrl;
	/**
	 * Defaults to false until setClosedByBack is called.
	 */
	private boolean closedByBack;//是否由返回键关闭

	public String getTipTitle() {
		return tipTitle;
	}

	public String getTipUrl() {
		return tipUrl;
	}

	public void setTipTitle(String tipTitle) {
		this.tipTitle = tipTitle;
	}

	public void setTipUrl(String tipUrl) {
		this.tipUrl = tipUrl;
	}

	public void setClosedByBack(boolean closedByBack) {
		this.closedByBack = closedByBack;
	}
}
