/*
 * Carries the settings for one user-defined page item: text and its styling, background, pictures,
 * audio and video files, padding and several identifiers, on top of BasePageItemVo. Each field has
 * a plain getter/setter pair that stores and returns the value unchanged, and toString renders
 * most of them as one line of text. typeId is the only numeric field; the rest are strings, so
 * unset values read back as null, and typeId reads back as 0.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

public class SelfDefineItemVo extends BasePageItemVo{
	/**
	 * When instances go through Java serialization, this value is compared on reading; changing it
	 * makes streams written with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String data_text;
	private String style_textSize;
	private String style_textColor;
	private String style_textBold;
	private String style_textAlign;
	private String style_bgAlpha;
	/**
	 * nFlag, nPageId and nPageid have accessors beginning getn/setn, so JavaBeans introspection
	 * names the properties nFlag, nPageId and nPageid, the same spelling as the fields.
	 */
	private String nFlag;
	/**
	 * nPageId and nPageid are two separate fields that differ only in the case of one letter, each
	 * with its own accessor pair (getnPageId versus getnPageid), so writing one never changes the
	 * other and callers must pick the spelling deliberately.
	 */
	private String nPageId;
	private String nPageid;
	private String style_bgPic;
	private String style_bgColor;
	private String style_bgType;
	private String data_pic;
	private String style_bigPic;
	private String style_eventType;
	private String data_smallPic;
	private String style_startPic;
	private String style_pausePic;
	private String data_audioFile;
	private String style_fullBtnPic;
	private String data_videoFile;
	private String dynamicId ;
	private String dynamicImg ;
	private String isMultiSource  ;
	private String loginFlag  ;
	private String serviceJIDUserName  ;
	/**
	 * typeId is a primitive int, so it reads as 0 until set, while every other instance field here
	 * starts as null.
	 */
	private int typeId ;
	/**
	 * Padding values are kept as strings, so their units and number format are left to whoever
	 * reads them; nothing in this class parses or checks them.
	 */
	private String paddingLeft ;
	private String sourceId ;
	private String paddingRight ;
	private String groupId;
	
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getPaddingLeft() {
		return paddingLeft;
	}
	public void setPaddingLeft(String paddingLeft) {
		this.paddingLeft = paddingLeft;
	}
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	public String getPaddingRight() {
		return paddingRight;
	}
	public void setPaddingRight(String paddingRight) {
		this.paddingRight = paddingRight;
	}
	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	public String getDynamicId() {
		return dynamicId;
	}
	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}
	public String getDynamicImg() {
		return dynamicImg;
	}
	public void setDynamicImg(String dynamicImg) {
		this.dynamicImg = dynamicImg;
	}
	public String getIsMultiSource() {
		return isMultiSource;
	}
	public void setIsMultiSource(String isMultiSource) {
		this.isMultiSource = isMultiSource;
	}
	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}
	public void setServiceJIDUserName(String serviceJIDUserName) {
		this.serviceJIDUserName = serviceJIDUserName;
	}
	/**
	 * Being static, this accessor is not reported as a bean property by JavaBeans introspection;
	 * it only exposes the serialization constant declared above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getLoginFlag() {
		return loginFlag;
	}
	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}
	public String getData_text() {
		return data_text;
	}
	public String getnPageid() {
		return nPageid;
	}
	public void setnPageid(String nPageid) {
		this.nPageid = nPageid;
	}
	public void setData_text(String data_text) {
		this.data_text = data_text;
	}
	public String getStyle_textSize() {
		return style_textSize;
	}
	public void setStyle_textSize(String style_textSize) {
		this.style_textSize = style_textSize;
	}
	public String getStyle_textColor() {
		return style_textColor;
	}
	public void setStyle_textColor(String style_textColor) {
		this.style_textColor = style_textColor;
	}
	public String getStyle_textBold() {
		return style_textBold;
	}
	public void setStyle_textBold(String style_textBold) {
		this.style_textBold = style_textBold;
	}
	public String getStyle_textAlign() {
		return style_textAlign;
	}
	public void setStyle_textAlign(String style_textAlign) {
		this.style_textAlign = style_textAlign;
	}
	public String getStyle_bgAlpha() {
		return style_bgAlpha;
	}
	public void setStyle_bgAlpha(String style_bgAlpha) {
		this.style_bgAlpha = style_bgAlpha;
	}
	public String getnFlag() {
		return nFlag;
	}
	public void setnFlag(String nFlag) {
		this.nFlag = nFlag;
	}
	public String getnPageId() {
		return nPageId;
	}
	public void setnPageId(String nPageId) {
		this.nPageId = nPageId;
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
	public String getStyle_bgType() {
		return style_bgType;
	}
	public void setStyle_bgType(String style_bgType) {
		this.style_bgType = style_bgType;
	}
	public String getData_pic() {
		return data_pic;
	}
	public void setData_pic(String data_pic) {
		this.data_pic = data_pic;
	}
	public String getStyle_bigPic() {
		return style_bigPic;
	}
	public void setStyle_bigPic(String style_bigPic) {
		this.style_bigPic = style_bigPic;
	}
	public String getStyle_eventType() {
		return style_eventType;
	}
	public void setStyle_eventType(String style_eventType) {
		this.style_eventType = style_eventType;
	}
	public String getData_smallPic() {
		return data_smallPic;
	}
	public void setData_smallPic(String data_smallPic) {
		this.data_smallPic = data_smallPic;
	}
	public String getStyle_startPic() {
		return style_startPic;
	}
	public void setStyle_startPic(String style_startPic) {
		this.style_startPic = style_startPic;
	}
	public String getStyle_pausePic() {
		return style_pausePic;
	}
	public void setStyle_pausePic(String style_pausePic) {
		this.style_pausePic = style_pausePic;
	}
	public String getData_audioFile() {
		return data_audioFile;
	}
	public void setData_audioFile(String data_audioFile) {
		this.data_audioFile = data_audioFile;
	}
	public String getStyle_fullBtnPic() {
		return style_fullBtnPic;
	}
	public void setStyle_fullBtnPic(String style_fullBtnPic) {
		this.style_fullBtnPic = style_fullBtnPic;
	}
	public String getData_videoFile() {
		return data_videoFile;
	}
	public void setData_videoFile(String data_videoFile) {
		this.data_videoFile = data_videoFile;
	}
	/**
	 * Concatenates fields into the form SelfDefineItemVo [loginFlag=..., serviceJIDUserName=...,
	 * ...], starting with those two rather than following declaration order; a null field prints
	 * as the text null and an unset typeId as 0. super.toString() is not called, so BasePageItemVo
	 * fields do not appear.
	 */
	@Override
	public String toString() {
		return "SelfDefineItemVo [loginFlag=" + loginFlag + ", serviceJIDUserName="
				+ serviceJIDUserName + ", data_text=" + data_text
				+ ", style_textSize=" + style_textSize + ", style_textColor="
				+ style_textColor + ", style_textBold=" + style_textBold
				+ ", style_textAlign=" + style_textAlign + ", style_bgAlpha="
				+ style_bgAlpha + ", nFlag=" + nFlag + ", nPageId=" + nPageId
				+ ", nPageid=" + nPageid + ", style_bgPic=" + style_bgPic
				+ ", style_bgColor=" + style_bgColor + ", style_bgType="
				+ style_bgType + ", data_pic=" + data_pic + ", style_bigPic="
				+ style_bigPic + ", style_eventType=" + style_eventType
				+ ", data_smallPic=" + data_smallPic + ", style_startPic="
				+ style_startPic + ", style_pausePic=" + style_pausePic
				+ ", data_audioFile=" + data_audioFile + ", style_fullBtnPic="
				+ style_fullBtnPic + ", data_videoFile=" + data_videoFile
				+ ", dynamicId=" + dynamicId + ", dynamicImg=" + dynamicImg
				+ ", isMultiSource=" + isMultiSource + ", typeId=" + typeId
				+ ", paddingLeft=" + paddingLeft + ", sourceId=" + sourceId
				+ ", paddingRight=" + paddingRight + "]";
	}
}
