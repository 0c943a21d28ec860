/*
 * Holds three string fields for one container entry, with plain getters and setters and no checks.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 容器对应的明细（getActiveIdWithDynamicId）
 */
public class ContainerVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * dynamicId and sourceId are separate strings, and nothing here checks that either one is set.
	 */
	private String dynamicId;
	private String sourceId;
	private String name;
	public String getDynamicId() {
		return dynamicId;
	}
	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
