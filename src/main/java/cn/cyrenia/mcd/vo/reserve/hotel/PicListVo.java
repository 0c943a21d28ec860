/*
 * Mutable holder for one picture url, reused by hotel and service galleries.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 一张图片(评论图片、商家图片)
 */
public class PicListVo {
	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
