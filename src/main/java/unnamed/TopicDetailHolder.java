/*
 * One ok flag is computed per reply, true only when the text is neither sentinel and passes
 * checkResult, and it decides the detail and comment branches; collect and send replies use
 * BaseAct.checkResult with their own failure texts instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 帖子详情页的应答处理：详情、评论页、收藏、发表评论；
 * 加载失败时给加载层挂上对应的重新加载回调
 */
public final class TopicDetailHolder extends Handler {

	final TTopicDetail detail;

	public TopicDetailHolder(TTopicDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = msg.getData().getString("soresult");
		boolean ok = !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)
				&& YYGYContants.checkResult(result);
		switch (msg.what) {
		case TTopicDetail.WHAT_DETAIL:
			if (ok) {
				TTopicDetail.showDetail(detail, result);
			} else {
				// The reload listener is set before showError, and detail and comment failures get
				// different listeners, so a retry after each goes through its own path.
				TTopicDetail.getLoadProgress(detail).setInterfaceRef(new TopicReloadListener(this));
				TTopicDetail.getLoadProgress(detail).showError(R.string.load_fail, true, false, "255");
			}
			break;
		case TTopicDetail.WHAT_COMMENT:
			if (ok) {
				TTopicDetail.showComments(detail, result);
			} else {
				TTopicDetail.getLoadProgress(detail).setInterfaceRef(new TopicLoadListener(this));
				TTopicDetail.getLoadProgress(detail).showError(R.string.load_fail, true, false, "255");
			}
			break;
		case TTopicDetail.WHAT_COLLECT:
			// collectDone runs on success and failure alike, with the check outcome as its flag.
			TTopicDetail.collectDone(detail, BaseAct.checkResult(detail, result, "收藏失败", null));
			break;
		case TTopicDetail.WHAT_SEND:
			// Only a passing send reply calls commentSent; a failure stops at the message from
			// checkResult.
			if (BaseAct.checkResult(detail, result, "评论失败", "评论成功")) {
				TTopicDetail.commentSent(detail);
			}
			break;
		}
	}
}
