/*
 * Adds an int id to the shared search result fields; it reads 0 when absent.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 高级搜索(3012)的资讯结果
 */
public class Dyn3012ReturnNewsVo extends Dyn3012ReturnBaseVo {
	private int id;

	public int getId() {
		return id;
	}
}
