/*
 * Holds a shop's name, cover image and two picture galleries, reusing the hotel module's PicListVo
 * for entries; both lists start empty and their getters return the live lists.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import java.util.ArrayList;

/**
 * 商家信息
 */
public class ShopDetaiInfoVo {
	private String name;
	private String picUrl;
	/** 商家图片 */
	private ArrayList<PicListVo> picList = new ArrayList<PicListVo>();
	/** 店面图片 */
	private ArrayList<PicListVo> shopPicList = new ArrayList<PicListVo>();

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public ArrayList<PicListVo> getPicList() {
		return picList;
	}

	public ArrayList<PicListVo> getShopPicList() {
		return shopPicList;
	}
}
