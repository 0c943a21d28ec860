/*
 * Describes one message board input field: id, name, type code, required flag and options.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 留言板的一个输入项：type 1单行 2多行 3日期 4时间 5选项；options 为选项 JSON
 */
public class Dyn5001ItemVo {
	private String id;
	private String name;
	/**
	 * type and isMust are strings, so checks compare text such as "5", not numbers; options stays
	 * raw JSON text that this class does not parse.
	 */
	private String type;
	private String isMust;
	private String options;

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
	public String getIsMust() {
		return isMust;
	}
	public void setIsMust(String isMust) {
		this.isMust = isMust;
	}
	public String getOptions() {
		return options;
	}
	public void setOptions(String options) {
		this.options = options;
	}
}
