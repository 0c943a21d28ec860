/*
 * A grade summary decoded from JSON by field name, holding the current and next grade, their point
 * values and two privilege lists. nextPoint is the only settable field, so callers can adjust it
 * after decoding. The lists are null, not empty, when their key is absent.
 */
package cn.cyrenia.mcd.vo.appSpread;

import java.util.ArrayList;

/**
 * 推广员等级：当前等级与积分、下一等级所需积分、升级说明、两级特权
 */
public class SpreadGradeDetailVo {
	private String currentGradeName;
	private int currentPoint;
	private int nextPoint;
	private String nextGradeName;
	private String gradeText;
	private String gradeDetailUrl;
	private ArrayList<SpreadGradePrivilegeVo> privilegeList;
	private ArrayList<SpreadGradePrivilegeVo> nextLevelPrivilegeList;

	public String getCurrentGradeName() {
		return currentGradeName;
	}

	public int getCurrentPoint() {
		return currentPoint;
	}

	public int getNextPoint() {
		return nextPoint;
	}

	public void setNextPoint(int nextPoint) {
		this.nextPoint = nextPoint;
	}

	public String getNextGradeName() {
		return nextGradeName;
	}

	public String getGradeText() {
		return gradeText;
	}

	public String getGradeDetailUrl() {
		return gradeDetailUrl;
	}

	public ArrayList<SpreadGradePrivilegeVo> getPrivilegeList() {
		return privilegeList;
	}

	public ArrayList<SpreadGradePrivilegeVo> getNextLevelPrivilegeList() {
		return nextLevelPrivilegeList;
	}
}
