/*
 * Holds one review shown on a service page: reviewer, time, score, text and the specification
 * ordered; all are getter-only strings, so the score needs parsing before arithmetic.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 服务详情里的一条评论
 */
public class ServiceCommentList {
	private String memberName;
	private String commTime;
	private String totalScore;
	private String commContent;
	/** 规格 */
	private String regular;

	public String getMemberName() {
		return memberName;
	}

	public String getCommTime() {
		return commTime;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public String getCommContent() {
		return commContent;
	}

	public String getRegular() {
		return regular;
	}
}
