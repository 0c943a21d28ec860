/*
 * Holds one saved search keyword; unlike Dyn3012HotKeyVo it has a setter, so it can also be filled
 * in code.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 高级搜索(3012)的一条搜索历史
 */
public class Dyn3012SearchHistoryVo {
	private String keyName;

	public String getKeyName() {
		return keyName;
	}
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}
}
