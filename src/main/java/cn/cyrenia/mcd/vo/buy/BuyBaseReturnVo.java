/*
 * Empty serializable base for mall return items; subclasses add all fields.
 */
package cn.cyrenia.mcd.vo.buy;

import java.io.Serializable;

/**
 * 商城返回结果的基类
 */
public class BuyBaseReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
}
