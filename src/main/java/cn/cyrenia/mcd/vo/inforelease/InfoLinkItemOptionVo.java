/*
 * Read-only holder for one lower-level option of a two-level linked choice, kept in the linkage
 * list of ItemOptions.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;

/**
 * 二级联动的下级选项
 */
public class InfoLinkItemOptionVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String content;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
}
