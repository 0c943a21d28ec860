package cn.cyrenia.vertify.activity.free.dyn;

/**
 * Constructor tag only: it tells SearchResultHandler2's public constructor apart and carries nothing.
 */
public class DynSearch5007Act2$1 {
	private DynSearch5007Act2$1() {
	}
}
