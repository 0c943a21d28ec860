/*
 * Adds one address string to SelfDefineItemVo, stored as given without any checks.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 自定义网页模块：地址 data_url
 */
public class SelfWebItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	private String data_url;
	public String getData_url() {
		return data_url;
	}
	public void setData_url(String data_url) {
		this.data_url = data_url;
	}
}
