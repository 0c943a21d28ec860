/*
 * Wraps a single picture address in a Serializable bean so it can be stored or passed as one
 * object.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 容器图片（getContainerInfo）
 */
public class ContainerViewVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String picUrl;
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
