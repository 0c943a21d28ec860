/*
 * Read-only release fee order: two string flags telling which payment channels are offered, the
 * fee as a string, and the order name.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 发布费用订单
 */
public class InfoReleasePayOrderVo {
	private String haveWeixin;
	private String haveZhifubao;
	private String releasePrice;
	private String orderName;

	public String getHaveWeixin() {
		return haveWeixin;
	}

	public String getHaveZhifubao() {
		return haveZhifubao;
	}

	public String getReleasePrice() {
		return releasePrice;
	}

	public String getOrderName() {
		return orderName;
	}
}
