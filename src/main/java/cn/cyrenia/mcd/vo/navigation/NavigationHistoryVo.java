/*
 * Bottom navigation configuration: background colours for the bar and for the selected tab, plus
 * the list of tab items. Size and layout members are inherited from BasePageItemVo. Colour values
 * are kept as raw strings and are not parsed here.
 */
package cn.cyrenia.mcd.vo.navigation;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;

import java.util.ArrayList;

/**
 * 底部导航配置(foot_&lt;id&gt;.json)：sys_h高度，sys_moduleType样式(2001)，item为各个标签
 * (data_text文字，nPageId/nPageType/nPageModuleType跳转)
 */
public class NavigationHistoryVo extends BasePageItemVo {
	private static final long serialVersionUID = 1L;
	private String style_bgColor;//背景色
	private String style_selColor;//选中标签的背景色
	private ArrayList<SelfDefineItemVo> item;

	public String getStyle_bgColor() {
		return style_bgColor;
	}

	public String getStyle_selColor() {
		return style_selColor;
	}

	public ArrayList<SelfDefineItemVo> getItem() {
		return item;
	}
}
