/*
 * Holds one result tab's label and int type code; tabType reads 0, which matches no listed type,
 * when absent.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 高级搜索(3012)的结果标签：tabType 1资讯 2商品 3商家 4帖子 5付费阅读 6分类信息 7服务店 8服务
 */
public class Dyn3012TabVo {
	private String tabName;
	private int tabType;

	public String getTabName() {
		return tabName;
	}
	public int getTabType() {
		return tabType;
	}
}
