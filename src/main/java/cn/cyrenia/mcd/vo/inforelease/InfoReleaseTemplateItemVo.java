/*
 * Models a filterable template item, such as a third-level category or an attribute, together with
 * its options. Both the item and each nested option carry a mutable check flag that starts false
 * and is flipped as the screen state changes. Every other field is read-only.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 可筛选的模板项(如三级分类、属性)及其选项；check为界面上的展开/选中状态
 */
public class InfoReleaseTemplateItemVo {
	private String id;
	private String name;
	private boolean check;
	private ArrayList<InfoReleaseTemplateOptionVo> infoReleaseTemplateOptionsList;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public ArrayList<InfoReleaseTemplateOptionVo> getInfoReleaseTemplateOptionsList() {
		return infoReleaseTemplateOptionsList;
	}

	/**
	 * 模板项的一个选项
	 */
	public static class InfoReleaseTemplateOptionVo {
		private String infoReleaseTemplateOptionId;
		private String name;
		/**
		 * This flag is kept separately from the owning item's check, so each one has to be set on
		 * its own.
		 */
		private boolean check;

		public String getInfoReleaseTemplateOptionId() {
			return infoReleaseTemplateOptionId;
		}

		public String getName() {
			return name;
		}

		public boolean isCheck() {
			return check;
		}

		public void setCheck(boolean check) {
			this.check = check;
		}
	}
}
