/*
 * Holds one carousel or headline item: a picture, a name, a numeric type, two ids and a label,
 * each with a getter and a setter.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 轮播广告与广播的一项（dynamincId 为接口原字段名）
 */
public class selfViewBannerItemVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String picUrl;
	private String name;
	/**
	 * The only int here, so an unset type reads as 0 rather than null.
	 */
	private int dynamicType;
	/**
	 * The getter and setter keep this spelling, so the bean property is also dynamincId; renaming
	 * the field changes that property name.
	 */
	private String dynamincId;
	private String sourceId;
	private String label;
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getDynamicType() {
		return dynamicType;
	}
	public void setDynamicType(int dynamicType) {
		this.dynamicType = dynamicType;
	}
	public String getDynamincId() {
		return dynamincId;
	}
	public void setDynamincId(String dynamincId) {
		this.dynamincId = dynamincId;
	}
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
}
