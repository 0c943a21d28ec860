package cn.cyrenia.vertify.activity.buy;

/**
 * Marker type that gives CommentListHandler its public constructor; never instantiated.
 */
public final class BuyMsgCommentList$1 {
	private BuyMsgCommentList$1() {
	}
}
