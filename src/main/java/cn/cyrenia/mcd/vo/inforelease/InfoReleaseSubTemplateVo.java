/*
 * Holds the value of one template item, both when a submission is built through the setters and
 * when an edit form is prefilled through InfoReleaseEditTemplateItemVo.getSubmitItem. Each kind of
 * input has its own field: text goes in submitText, option ids in optionId and optionId1,
 * coordinates in lat and lng, and configuration choices in configOptionIds. Fields that a given
 * item does not use are never set, so they keep the default of null. Coordinates are strings and
 * must be parsed before any arithmetic.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 提交(及编辑时已提交)的一个模板项的值
 */
public class InfoReleaseSubTemplateVo {
	private String id;
	private String templateItemId;
	private String itemType;
	private String submitText;
	private String optionId;
	private String optionId1;
	private String lat;
	private String lng;
	/**
	 * Several selected option ids packed into one string; this class fixes no separator, so the
	 * code that writes the value and the code that reads it must agree on one.
	 */
	private String configOptionIds;
	/**
	 * The only field without a setter, so none of the methods here ever writes it.
	 */
	private String picUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTemplateItemId() {
		return templateItemId;
	}

	public void setTemplateItemId(String templateItemId) {
		this.templateItemId = templateItemId;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getSubmitText() {
		return submitText;
	}

	public void setSubmitText(String submitText) {
		this.submitText = submitText;
	}

	public String getOptionId() {
		return optionId;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public String getOptionId1() {
		return optionId1;
	}

	public void setOptionId1(String optionId1) {
		this.optionId1 = optionId1;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getConfigOptionIds() {
		return configOptionIds;
	}

	public void setConfigOptionIds(String configOptionIds) {
		this.configOptionIds = configOptionIds;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
