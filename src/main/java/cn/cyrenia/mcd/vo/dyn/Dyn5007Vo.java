/*
 * Adds the search target and hint text to the background style settings from DynBgVo, and declares
 * Serializable with a fixed serialVersionUID so its serialized form keeps the same version id
 * across builds.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 搜索模块配置
 */
public class Dyn5007Vo extends DynBgVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String interfaces;
	private String hintText;

	public String getInterfaces() {
		return interfaces;
	}
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}
	public String getHintText() {
		return hintText;
	}
	public void setHintText(String hintText) {
		this.hintText = hintText;
	}
}
