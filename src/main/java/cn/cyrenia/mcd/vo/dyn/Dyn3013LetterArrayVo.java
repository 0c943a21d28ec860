/*
 * Groups the city entries listed under one index letter; areaArray has no initialiser and is null
 * when absent.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.util.ArrayList;

/**
 * 城市切换(3013)城市列表的一个字母及其下的城市
 */
public class Dyn3013LetterArrayVo {
	private String letter;
	private ArrayList<Dyn3013Vo> areaArray;

	public String getLetter() {
		return letter;
	}
	public ArrayList<Dyn3013Vo> getAreaArray() {
		return areaArray;
	}
}
