/*
 * Holds the personal center's promotion info with getters only; idSpread is a string, so the
 * promoter test is a text comparison, and spreadUrl needs URL decoding before use as a link.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 个人中心的推广信息(spread.ws getSpreadPoint)：是否推广员(idSpread为"1")、推广积分、推广活动文字与链接(URL编码)
 */
public class SpreadPersoncenterPointVo {
	private String spreadUrl;
	private String spreadTxt;
	private String idSpread;
	private String points;

	public String getSpreadUrl() {
		return spreadUrl;
	}
	public String getSpreadTxt() {
		return spreadTxt;
	}
	public String getIdSpread() {
		return idSpread;
	}
	public String getPoints() {
		return points;
	}
}
