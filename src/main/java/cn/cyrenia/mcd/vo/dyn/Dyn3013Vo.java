/*
 * Describes one city or area entry in the city switch list, with ids, names, the home page id and
 * its page and module type strings; only letter and textContent are settable.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 城市切换(3013)的一个城市/地区：选中后打开其首页homePageId；letter、textContent为列表显示用
 */
public class Dyn3013Vo {
	private String id;
	private String cityId;
	private String cityName;
	private String areaId;
	private String areaName;
	private String homePageId;
	private String nPageType;
	private String nPageModuleType;
	/**
	 * A boolean, unlike the index letter string in Dyn3013LetterArrayVo, and false unless set.
	 */
	private boolean letter;
	private String textContent;

	public String getId() {
		return id;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getAreaId() {
		return areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getHomePageId() {
		return homePageId;
	}
	public String getnPageType() {
		return nPageType;
	}
	public String getnPageModuleType() {
		return nPageModuleType;
	}
	public boolean isLetter() {
		return letter;
	}
	public void setLetter(boolean letter) {
		this.letter = letter;
	}
	public String getTextContent() {
		return textContent;
	}
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
}
