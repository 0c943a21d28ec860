/*
 * Holds one selectable option of a message board field as a settable id and display name pair.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 留言板选项
 */
public class Dyn5001Item2Vo {
	private String id;
	private String name;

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
}
