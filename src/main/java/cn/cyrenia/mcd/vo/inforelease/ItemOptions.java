/*
 * One option of a template item, serializable with a fixed serialVersionUID. Its id, content,
 * picture and owning item id can all be rewritten. The select flag records whether the option is
 * currently chosen and starts false.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 模板项的一个选项
 */
public class ItemOptions implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cateId;
	private String id;
	private String content;
	private String picUrl;
	private boolean select;
	/**
	 * Lower-level options of a linked two-level choice; there is no setter, so the list stays null
	 * unless it is filled from outside this class.
	 */
	private ArrayList<InfoLinkItemOptionVo> linkageItemOptions;

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public ArrayList<InfoLinkItemOptionVo> getLinkageItemOptions() {
		return linkageItemOptions;
	}
}
