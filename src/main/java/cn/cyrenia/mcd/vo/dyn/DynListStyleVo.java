/*
 * Holds the style settings shared by the list-type modules: row lines, row backgrounds, two text
 * lines, pictures and titles, on top of what DynBgVo carries. DynMsgListVo, DynProductVo and
 * DynRss5003Vo extend it, and STogetherItemVo extends DynMsgListVo, so a field added here appears
 * in all four. Values are stored as given, with nothing checked or converted. Most are strings, so
 * readers parse sizes, colors and flags themselves.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 列表类模块配置（资讯、商品、RSS）的公共字段；interfaces 为后台接口名
 */
public class DynListStyleVo extends DynBgVo {
	/**
	 * DynRss5003Vo reuses this same inherited field for a feed address, so its meaning depends on
	 * the concrete subclass reading it.
	 */
	private String interfaces;
	/**
	 * The style_ prefix and underscore are part of the bean property names exposed by the getters
	 * and setters, so renaming a field also renames its property.
	 */
	private String style_enableScroll;
	/**
	 * The row-line, row-background and title settings each come as a group: a type string next to
	 * both a picture and a color. Choosing which of the two applies is left to whoever reads the
	 * type value.
	 */
	private String style_rowLineBgType;
	private String style_rowLineBgPic;
	private String style_rowLineColor;
	private String style_rowLineHeight;
	private String style_rowBgType;
	private String style_rowBgPic;
	private String style_rowBgColor;
	/**
	 * Alpha values are not stored uniformly: row and title alpha are strings, while
	 * style_text1Alpha is an int.
	 */
	private String style_rowBgAlpha;
	private String style_text1Size;
	private String style_text1Color;
	private String style_text1Bold;
	/**
	 * An int, so an unset value reads as 0 rather than null; a reader cannot tell a value that was
	 * never sent from an explicit 0.
	 */
	private int style_text1Alpha;
	/**
	 * The second text line has size, color and bold settings but no alpha field, unlike the first.
	 */
	private String style_text2Size;
	private String style_text2Color;
	private String style_text2Bold;
	/**
	 * Also an int that defaults to 0, unlike style_titlePosition, which is a string and stays null
	 * when unset.
	 */
	private int style_picPosition;
	private String style_titlePosition;
	private String style_titleBgType;
	private String style_titleBgPic;
	private String style_titleBgColor;
	private String style_titleBgAlpha;
	private String style_picStyle;
	/**
	 * A string like the other sizes, so any unit or numeric conversion happens in the reader.
	 */
	private String style_picHeight;

	public String getInterfaces() {
		return interfaces;
	}
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}
	public String getStyle_enableScroll() {
		return style_enableScroll;
	}
	public void setStyle_enableScroll(String style_enableScroll) {
		this.style_enableScroll = style_enableScroll;
	}
	public String getStyle_rowLineBgType() {
		return style_rowLineBgType;
	}
	public void setStyle_rowLineBgType(String style_rowLineBgType) {
		this.style_rowLineBgType = style_rowLineBgType;
	}
	public String getStyle_rowLineBgPic() {
		return style_rowLineBgPic;
	}
	public void setStyle_rowLineBgPic(String style_rowLineBgPic) {
		this.style_rowLineBgPic = style_rowLineBgPic;
	}
	public String getStyle_rowLineColor() {
		return style_rowLineColor;
	}
	public void setStyle_rowLineColor(String style_rowLineColor) {
		this.style_rowLineColor = style_rowLineColor;
	}
	public String getStyle_rowLineHeight() {
		return style_rowLineHeight;
	}
	public void setStyle_rowLineHeight(String style_rowLineHeight) {
		this.style_rowLineHeight = style_rowLineHeight;
	}
	public String getStyle_rowBgType() {
		return style_rowBgType;
	}
	public void setStyle_rowBgType(String style_rowBgType) {
		this.style_rowBgType = style_rowBgType;
	}
	public String getStyle_rowBgPic() {
		return style_rowBgPic;
	}
	public void setStyle_rowBgPic(String style_rowBgPic) {
		this.style_rowBgPic = style_rowBgPic;
	}
	public String getStyle_rowBgColor() {
		return style_rowBgColor;
	}
	public void setStyle_rowBgColor(String style_rowBgColor) {
		this.style_rowBgColor = style_rowBgColor;
	}
	public String getStyle_rowBgAlpha() {
		return style_rowBgAlpha;
	}
	public void setStyle_rowBgAlpha(String style_rowBgAlpha) {
		this.style_rowBgAlpha = style_rowBgAlpha;
	}
	public String getStyle_text1Size() {
		return style_text1Size;
	}
	public void setStyle_text1Size(String style_text1Size) {
		this.style_text1Size = style_text1Size;
	}
	public String getStyle_text1Color() {
		return style_text1Color;
	}
	public void setStyle_text1Color(String style_text1Color) {
		this.style_text1Color = style_text1Color;
	}
	public String getStyle_text1Bold() {
		return style_text1Bold;
	}
	public void setStyle_text1Bold(String style_text1Bold) {
		this.style_text1Bold = style_text1Bold;
	}
	public int getStyle_text1Alpha() {
		return style_text1Alpha;
	}
	public void setStyle_text1Alpha(int style_text1Alpha) {
		this.style_text1Alpha = style_text1Alpha;
	}
	public String getStyle_text2Size() {
		return style_text2Size;
	}
	public void setStyle_text2Size(String style_text2Size) {
		this.style_text2Size = style_text2Size;
	}
	public String getStyle_text2Color() {
		return style_text2Color;
	}
	public void setStyle_text2Color(String style_text2Color) {
		this.style_text2Color = style_text2Color;
	}
	public String getStyle_text2Bold() {
		return style_text2Bold;
	}
	public void setStyle_text2Bold(String style_text2Bold) {
		this.style_text2Bold = style_text2Bold;
	}
	public int getStyle_picPosition() {
		return style_picPosition;
	}
	public void setStyle_picPosition(int style_picPosition) {
		this.style_picPosition = style_picPosition;
	}
	public String getStyle_titlePosition() {
		return style_titlePosition;
	}
	public void setStyle_titlePosition(String style_titlePosition) {
		this.style_titlePosition = style_titlePosition;
	}
	public String getStyle_titleBgType() {
		return style_titleBgType;
	}
	public void setStyle_titleBgType(String style_titleBgType) {
		this.style_titleBgType = style_titleBgType;
	}
	public String getStyle_titleBgPic() {
		return style_titleBgPic;
	}
	public void setStyle_titleBgPic(String style_titleBgPic) {
		this.style_titleBgPic = style_titleBgPic;
	}
	public String getStyle_titleBgColor() {
		return style_titleBgColor;
	}
	public void setStyle_titleBgColor(String style_titleBgColor) {
		this.style_titleBgColor = style_titleBgColor;
	}
	public String getStyle_titleBgAlpha() {
		return style_titleBgAlpha;
	}
	public void setStyle_titleBgAlpha(String style_titleBgAlpha) {
		this.style_titleBgAlpha = style_titleBgAlpha;
	}
	public String getStyle_picStyle() {
		return style_picStyle;
	}
	public void setStyle_picStyle(String style_picStyle) {
		this.style_picStyle = style_picStyle;
	}
	public String getStyle_picHeight() {
		return style_picHeight;
	}
	public void setStyle_picHeight(String style_picHeight) {
		this.style_picHeight = style_picHeight;
	}
}
