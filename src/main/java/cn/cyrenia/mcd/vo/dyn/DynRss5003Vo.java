/*
 * Adds only a default-encoding field to the shared list styles, and reuses the inherited
 * interfaces field for the feed address.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * RSS 模块配置：interfaces 为 RSS 地址，style_codeType 为默认编码
 */
public class DynRss5003Vo extends DynListStyleVo {
	private String style_codeType;

	public String getStyle_codeType() {
		return style_codeType;
	}
	public void setStyle_codeType(String style_codeType) {
		this.style_codeType = style_codeType;
	}
}
