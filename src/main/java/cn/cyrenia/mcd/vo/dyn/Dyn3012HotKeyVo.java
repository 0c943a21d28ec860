/*
 * Holds one hot search keyword as a read-only string with no setter.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 高级搜索(3012)的热门关键字
 */
public class Dyn3012HotKeyVo {
	private String keyName;

	public String getKeyName() {
		return keyName;
	}
}
