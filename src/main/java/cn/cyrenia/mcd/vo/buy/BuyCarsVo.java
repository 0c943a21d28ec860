/*
 * Mutable holder for one shop product category; unlike the mall return items it is neither
 * Serializable nor a BuyBaseReturnVo.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 店铺的商品分类：type为"1"时是选中的分类
 */
public class BuyCarsVo {
	private String id;
	private String name;
	private String type;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
