/*
 * Holds the four background style values, type, picture, color and alpha, that Dyn5001Vo,
 * Dyn5006Vo and Dyn5007Vo inherit on top of BasePageItemVo. All are strings kept as set, so color
 * and alpha need parsing by whatever draws the background.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 模块配置的背景样式（style_bg*），各 Dyn 模块配置共用
 */
public class DynBgVo extends BasePageItemVo {
	private String style_bgType;
	private String style_bgPic;
	private String style_bgColor;
	private String style_bgAlpha;

	public String getStyle_bgType() {
		return style_bgType;
	}
	public void setStyle_bgType(String style_bgType) {
		this.style_bgType = style_bgType;
	}
	public String getStyle_bgPic() {
		return style_bgPic;
	}
	public void setStyle_bgPic(String style_bgPic) {
		this.style_bgPic = style_bgPic;
	}
	public String getStyle_bgColor() {
		return style_bgColor;
	}
	public void setStyle_bgColor(String style_bgColor) {
		this.style_bgColor = style_bgColor;
	}
	public String getStyle_bgAlpha() {
		return style_bgAlpha;
	}
	public void setStyle_bgAlpha(String style_bgAlpha) {
		this.style_bgAlpha = style_bgAlpha;
	}
}
