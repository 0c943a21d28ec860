/*
 * Serializable base for list items that carry the total count of their list.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 列表返回项的基类：count为列表的总条数（解析时从返回结果中带入）
 */
public class BaseReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0 until setCount is called.
	 */
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
