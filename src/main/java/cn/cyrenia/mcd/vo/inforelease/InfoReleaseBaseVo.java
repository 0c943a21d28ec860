/*
 * Gathers what the info-category home page shows: the top background, the headline picture with
 * its list, the carousel pages and the category entries. All three lists reuse InfoListBaseVo, and
 * each carousel element packs two items. The show flags are strings rather than booleans.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 信息类目首页：顶部背景、头条、轮播、类目
 */
public class InfoReleaseBaseVo {
	private String showGallery;
	private String showHeadLine;
	private String topBgUrl;
	private String headLinePic;
	private ArrayList<InfoListBaseVo> headLineList;
	private ArrayList<InfoListBaseVo> headBannerList;
	private ArrayList<InfoListBaseVo> categoryAppSubList;

	public String getShowGallery() {
		return showGallery;
	}

	public String getShowHeadLine() {
		return showHeadLine;
	}

	public String getTopBgUrl() {
		return topBgUrl;
	}

	public String getHeadLinePic() {
		return headLinePic;
	}

	public ArrayList<InfoListBaseVo> getHeadLineList() {
		return headLineList;
	}

	public ArrayList<InfoListBaseVo> getHeadBannerList() {
		return headBannerList;
	}

	public ArrayList<InfoListBaseVo> getCategoryAppSubList() {
		return categoryAppSubList;
	}
}
