/*
 * Holds one entry of a news list result: identifiers, text, picture data, counters, payment and
 * collection flags, and a share address. Like the other return objects it extends BaseReturnVo and
 * is Serializable. All setters store references as given, with no checks.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯列表返回项；总条数在count
 */
public class DynMsgListReturnVo extends BaseReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * id and newsId are separate fields, and nothing in this class ties one to the other.
	 */
	private String id;
	private String newsId;
	private String title;
	private String name;
	private String note;
	private String type;
	private String picUrl;
	private String picPath;
	/**
	 * The list is stored and returned by reference, so a caller that changes it changes what this
	 * object holds. It stays null when never set.
	 */
	private ArrayList<String> pics;
	/**
	 * Width and height are ints, so unset sizes read as 0. Check for 0 before using them for an
	 * aspect ratio, since integer division by zero throws.
	 */
	private int picWidth;
	private int picHeight;
	private String createTime;
	/**
	 * The counters are strings, so arithmetic on them needs parsing, and the caller must handle a
	 * null or non-numeric value.
	 */
	private String browseCount;
	private String commentCount;
	private String collectCount;
	/**
	 * isPay, isBuy and isCollection are string flags, and their values are not checked here.
	 */
	private String isPay;
	private String isBuy;
	private String payTip;
	private String isCollection;
	private String mainPara;
	private String shareUrl;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNewsId() {
		return newsId;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public ArrayList<String> getPics() {
		return pics;
	}
	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}
	public int getPicWidth() {
		return picWidth;
	}
	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}
	public int getPicHeight() {
		return picHeight;
	}
	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getBrowseCount() {
		return browseCount;
	}
	public void setBrowseCount(String browseCount) {
		this.browseCount = browseCount;
	}
	public String getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public String getCollectCount() {
		return collectCount;
	}
	public void setCollectCount(String collectCount) {
		this.collectCount = collectCount;
	}
	public String getIsPay() {
		return isPay;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public String getIsBuy() {
		return isBuy;
	}
	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}
	public String getPayTip() {
		return payTip;
	}
	public void setPayTip(String payTip) {
		this.payTip = payTip;
	}
	public String getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	public String getMainPara() {
		return mainPara;
	}
	public void setMainPara(String mainPara) {
		this.mainPara = mainPara;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
