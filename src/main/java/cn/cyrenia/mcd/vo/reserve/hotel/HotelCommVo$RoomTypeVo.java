package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 评论筛选用的房型
 */
public class HotelCommVo$RoomTypeVo {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
