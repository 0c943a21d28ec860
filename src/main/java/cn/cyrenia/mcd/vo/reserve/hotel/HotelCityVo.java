/*
 * Read-only hotel city entry. The letter and isLetter fields let an alphabetic city list print a
 * group header before the first city of each letter.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 酒店城市
 */
public class HotelCityVo {
	private String cityId;
	private String cityName;
	private String letter;// 首字母
	private boolean isLetter;// 该城市是否为字母组的第一项

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getLetter() {
		return letter;
	}

	public boolean isLetter() {
		return isLetter;
	}
}
