/*
 * Adds the save target and button text to the background style settings inherited from DynBgVo,
 * both as plain settable strings.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 留言板提交模块配置；interfaces 为留言保存的栏目
 */
public class Dyn5001Vo extends DynBgVo {
	private String interfaces;
	private String btnText;

	public String getInterfaces() {
		return interfaces;
	}
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}
	public String getBtnText() {
		return btnText;
	}
	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}
}
