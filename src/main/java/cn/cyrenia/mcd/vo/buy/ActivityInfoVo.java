/*
 * Mall return item carrying one activity's rule text, readable and writable.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 活动信息
 */
public class ActivityInfoVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String activeRule;

	public String getActiveRule() {
		return activeRule;
	}

	public void setActiveRule(String activeRule) {
		this.activeRule = activeRule;
	}
}
