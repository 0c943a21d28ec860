/*
 * Empty serializable base for value objects; it adds no state.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 值对象基类
 */
public class BaseVo implements Serializable {
	private static final long serialVersionUID = 1L;
}
