/*
 * Mutable holder for one product: list fields such as picture, title, price and sold count, plus
 * detail fields such as original price, note, picture list and standards, with stock, virtual and
 * collection flags and a comment count.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 商品
 */
public class BuyProductVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String picPath;
	private String title;
	/**
	 * price and oriPrice are text; for example "99" and "129" must both be parsed before they give
	 * a difference of 30.
	 */
	private String price;
	private String soldCount;
	/**
	 * count and stock are ints that read 0 until set, while price and soldCount stay strings.
	 */
	private int count;
	private String oriPrice;
	private String note;
	/**
	 * Both lists start empty, so their getters return a list rather than null; setPics and
	 * setStandards store the given reference, so the caller's list is shared, not copied.
	 */
	private ArrayList<String> pics = new ArrayList<String>();
	private ArrayList<ShopCarOrderVo> standards = new ArrayList<ShopCarOrderVo>();
	private int stock;
	private String isVirtual;
	/**
	 * isCollection is a string flag, so tests compare it as text.
	 */
	private String isCollection;
	private String commentCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSoldCount() {
		return soldCount;
	}

	public void setSoldCount(String soldCount) {
		this.soldCount = soldCount;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getOriPrice() {
		return oriPrice;
	}

	public void setOriPrice(String oriPrice) {
		this.oriPrice = oriPrice;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public ArrayList<String> getPics() {
		return pics;
	}

	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}

	public ArrayList<ShopCarOrderVo> getStandards() {
		return standards;
	}

	public void setStandards(ArrayList<ShopCarOrderVo> standards) {
		this.standards = standards;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
}
