/*
 * Holds search source settings, with the nested MultiSourceVo pairing a city data id with its
 * source id.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.util.ArrayList;

/**
 * 高级搜索(3012)的配置：sourceId为搜索的数据源；多数据源(isMultiSource为"1")时按用户选择的城市数据id取multiSource中的sourceId
 */
public class Dyn3012Vo {
	/**
	 * isMultiSource is a String, so the "1" it is tested against is text, not a number;
	 * multiSource has no initialiser and is null when never filled.
	 */
	private String isMultiSource;
	private ArrayList<MultiSourceVo> multiSource;
	private String sourceId;

	public static class MultiSourceVo {
		private String id;
		private String sourceId;

		public String getId() {
			return id;
		}
		public String getSourceId() {
			return sourceId;
		}
	}

	public String getIsMultiSource() {
		return isMultiSource;
	}
	public ArrayList<MultiSourceVo> getMultiSource() {
		return multiSource;
	}
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
}
