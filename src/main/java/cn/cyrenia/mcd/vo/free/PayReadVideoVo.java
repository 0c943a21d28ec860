/*
 * Holds a paid video's details as read-only strings that are filled only reflectively and never
 * decoded here.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 付费视频详情(payVideoDetail)：videoUrl以"*"开头为明文，否则为AES密文
 */
public class PayReadVideoVo {
	private String title;
	private String price;
	private String playNumber;
	private String createTime;
	private String isPay;
	private String isBuy;
	private String isCollection;
	private String picUrl;
	/**
	 * Returned exactly as stored, so the caller must test the leading character before playing it.
	 * A null value has no first character to test.
	 */
	private String videoUrl;
	private String payTip;

	public String getTitle() {
		return title;
	}
	public String getPrice() {
		return price;
	}
	public String getPlayNumber() {
		return playNumber;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getIsBuy() {
		return isBuy;
	}
	public String getIsCollection() {
		return isCollection;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public String getPayTip() {
		return payTip;
	}
}
