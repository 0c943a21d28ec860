/*
 * Mutable holder for one province, city or area entry: id, name, a next flag and city_id.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 省、市或区
 */
public class BuyBaseAreaVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * A boolean read through isNext; it is false until setNext is called.
	 */
	private boolean next;
	private String city_id;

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

	public boolean isNext() {
		return next;
	}

	public void setNext(boolean next) {
		this.next = next;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
}
