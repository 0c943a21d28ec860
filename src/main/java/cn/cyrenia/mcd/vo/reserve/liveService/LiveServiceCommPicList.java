/*
 * Read-only holder for one review picture url.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 评论的一张图片
 */
public class LiveServiceCommPicList {
	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}
}
