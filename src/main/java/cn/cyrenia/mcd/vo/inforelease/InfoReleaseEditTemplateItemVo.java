/*
 * Describes one item of a release template as it is sent to the editing form: its kind, text
 * limit, required flag, hint texts, selection mode and linkage flag, plus the option lists to
 * choose from. When an existing release is edited, submitItem carries the value already submitted
 * for this item and configItemOptions carries the configuration options already chosen. All fields
 * are read-only here. Numeric settings such as maxTextLength arrive as strings, so callers must
 * parse them before use, for example "50" becomes the integer 50.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 发布模板项；编辑时带已提交的值submitItem与已选的配置configItemOptions
 */
public class InfoReleaseEditTemplateItemVo {
	private String id;
	private String itemType;
	private String textType;
	private String title;
	private String maxTextLength;
	private String isRequired;
	private String textTip;
	private String rightContent;
	private String selectType;
	private String isLinkage;
	private ArrayList<ItemOptions> itemOptions;
	private ArrayList<ItemOptions> itemOptions1;
	private ArrayList<ItemOptions> configItemOptions;
	private InfoReleaseSubTemplateVo submitItem;

	public String getId() {
		return id;
	}

	public String getItemType() {
		return itemType;
	}

	public String getTextType() {
		return textType;
	}

	public String getTitle() {
		return title;
	}

	public String getMaxTextLength() {
		return maxTextLength;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public String getTextTip() {
		return textTip;
	}

	public String getRightContent() {
		return rightContent;
	}

	public String getSelectType() {
		return selectType;
	}

	public String getIsLinkage() {
		return isLinkage;
	}

	public ArrayList<ItemOptions> getItemOptions() {
		return itemOptions;
	}

	public ArrayList<ItemOptions> getItemOptions1() {
		return itemOptions1;
	}

	public ArrayList<ItemOptions> getConfigItemOptions() {
		return configItemOptions;
	}

	public InfoReleaseSubTemplateVo getSubmitItem() {
		return submitItem;
	}
}
