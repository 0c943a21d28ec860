/*
 * Records one conversation partner on the service side for a user in an app: the server jid,
 * display name and avatar, and the product or order it concerns. Every field has a setter and the
 * class is Java-serializable, so instances can be assembled in code.
 */
package cn.cyrenia.mcd.vo.xmpp;

import java.io.Serializable;

public class ServerInfoVo implements Serializable {
	/**
	 * Fixed so stored serialized forms remain readable after compatible field additions.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String appId;
	private String userJid;
	private String serverJid;
	private String serviceName;
	private String serviceHeadFace;
	private String serviceUserNickName;
	/**
	 * Primitive int, so a new instance starts at 0 until setIdType is called.
	 */
	private int idType;
	/**
	 * productId and orderId are independent strings; neither setter touches the other.
	 */
	private String productId;
	private String orderId;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getUserJid() {
		return userJid;
	}
	public void setUserJid(String userJid) {
		this.userJid = userJid;
	}
	public String getServerJid() {
		return serverJid;
	}
	public void setServerJid(String serverJid) {
		this.serverJid = serverJid;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getServiceHeadFace() {
		return serviceHeadFace;
	}
	public void setServiceHeadFace(String serviceHeadFace) {
		this.serviceHeadFace = serviceHeadFace;
	}
	public String getServiceUserNickName() {
		return serviceUserNickName;
	}
	public void setServiceUserNickName(String serviceUserNickName) {
		this.serviceUserNickName = serviceUserNickName;
	}
	public int getIdType() {
		return idType;
	}
	public void setIdType(int idType) {
		this.idType = idType;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
