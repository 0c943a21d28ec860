/*
 * Mutable pair of a template item id and a local picture path, which ties one picked image to the
 * form item it fills.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 单张图片：模板项id与本地路径
 */
public class InfoReleaseSinglePicVo {
	private String id;
	private String picUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
