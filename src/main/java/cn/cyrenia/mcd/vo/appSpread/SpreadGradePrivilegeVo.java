/*
 * Holds one grade privilege as a picture address, a name and its content text, exposed through
 * getters only.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 等级特权
 */
public class SpreadGradePrivilegeVo {
	private String picUrl;
	private String privilegeName;
	private String privilegeContent;

	public String getPicUrl() {
		return picUrl;
	}

	public String getPrivilegeName() {
		return privilegeName;
	}

	public String getPrivilegeContent() {
		return privilegeContent;
	}
}
