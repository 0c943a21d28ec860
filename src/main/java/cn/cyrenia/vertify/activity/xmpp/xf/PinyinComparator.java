/*
 * Orders roster entries by first letter, placing "#" after every letter; both letters must be
 * non-null.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.mcd.vo.xmpp.RosterListVo;

import java.util.Comparator;

/**
 * 好友按首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<RosterListVo> {

	@Override
	public int compare(RosterListVo o1, RosterListVo o2) {
		// Two "#" entries compare equal; one "#" on the left sorts after the other side.
		if ("#".equals(o1.getFirstLetter()))
			return "#".equals(o2.getFirstLetter()) ? 0 : 1;
		if ("#".equals(o2.getFirstLetter()))
			return -1;
		return o1.getFirstLetter().compareTo(o2.getFirstLetter());
	}
}
