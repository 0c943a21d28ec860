/*
 * Plain value holder for one cell of the paged grid, filled through the constructor.
 */
package cn.cyrenia.mcd.widget.slideGridView;

/**
 * 分页九宫格的一项：名称、图标地址与id
 */
public class Model {
	public String name;
	public String iconRes;
	public String id;

	public Model(String name, String iconRes, String id) {
		this.name = name;
		this.iconRes = iconRes;
		this.id = id;
	}
}
