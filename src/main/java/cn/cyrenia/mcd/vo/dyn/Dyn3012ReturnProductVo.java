/*
 * Adds an int product id to the shared search result fields, reading 0 when absent.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 高级搜索(3012)的商品结果
 */
public class Dyn3012ReturnProductVo extends Dyn3012ReturnBaseVo {
	private int id;

	public int getId() {
		return id;
	}
}
