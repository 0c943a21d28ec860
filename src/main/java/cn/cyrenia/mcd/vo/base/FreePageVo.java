/*
 * Serializable holder for one page configuration that exposes only the page id, through a getter.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 页面配置（page_&lt;id&gt;.json）
 */
public class FreePageVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sys_pageID;//页面id

	public String getSys_pageID() {
		return sys_pageID;
	}
}
