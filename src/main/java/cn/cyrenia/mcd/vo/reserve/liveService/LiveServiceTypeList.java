/*
 * Holds one shop service category as an id and a name; unlike most VOs here it has setters, so it
 * can be built in code, and it is Java-serializable.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.io.Serializable;

/**
 * 商家的一个服务分类
 */
public class LiveServiceTypeList implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 分类id */
	private String serviceTypeId;
	/** 分类名称 */
	private String serviceTypeName;

	public String getServiceTypeId() {
		return serviceTypeId;
	}

	public void setServiceTypeId(String serviceTypeId) {
		this.serviceTypeId = serviceTypeId;
	}

	public String getServiceTypeName() {
		return serviceTypeName;
	}

	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}
}
