/*
 * Release template sent to the editor: its id, the release fee as a string, and the template items
 * in list order, from which the form is built.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 发布模板：模板id、发布费用与模板项
 */
public class InfoReleaseEditTemplateVo {
	private String id;
	private String releasePrice;
	private ArrayList<InfoReleaseEditTemplateItemVo> templateItem;

	public String getId() {
		return id;
	}

	public String getReleasePrice() {
		return releasePrice;
	}

	public ArrayList<InfoReleaseEditTemplateItemVo> getTemplateItem() {
		return templateItem;
	}
}
