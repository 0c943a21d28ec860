/*
 * Stores one roster entry for a user within an app: the contact's jid, display name, avatar,
 * remark and status. Unlike the getter-only xmpp VOs it has a setter for every field and is
 * Java-serializable, so it can be built and changed in code.
 */
package cn.cyrenia.mcd.vo.xmpp;

import java.io.Serializable;

public class RoasterInfoVo implements Serializable {
	/**
	 * Fixed so stored serialized forms stay readable when fields are added.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String appId;
	private String userJid;
	private String roasterJid;
	private String roasterName;
	private String roasterHeadFace;
	private String roasterRemark;
	private String status;
	private String roaster_isadd;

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
	public String getRoasterJid() {
		return roasterJid;
	}
	public void setRoasterJid(String roasterJid) {
		this.roasterJid = roasterJid;
	}
	public String getRoasterName() {
		return roasterName;
	}
	public void setRoasterName(String roasterName) {
		this.roasterName = roasterName;
	}
	public String getRoasterHeadFace() {
		return roasterHeadFace;
	}
	public void setRoasterHeadFace(String roasterHeadFace) {
		this.roasterHeadFace = roasterHeadFace;
	}
	public String getRoasterRemark() {
		return roasterRemark;
	}
	public void setRoasterRemark(String roasterRemark) {
		this.roasterRemark = roasterRemark;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getRoaster_isadd() {
		return roaster_isadd;
	}
	/**
	 * The underscore name stands as is; like every setter here it just stores its argument, so
	 * passing null clears the field.
	 */
	public void setRoaster_isadd(String roaster_isadd) {
		this.roaster_isadd = roaster_isadd;
	}
}
