/*
 * Single-line text with the shared styling from SelfButtonView.setTextViewStyle, cut with an
 * ellipsis at the end when it does not fit.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 【自定义模板】 单行文字
 */
public class SelfSignLineTextView extends TextView implements ISelfView {
	private SelfDefineItemVo vo;

	public SelfSignLineTextView(Context context, SelfDefineItemVo vo) {
		super(context);
		this.vo = vo;
		init();
	}

	@Override
	public void init() {
		SelfButtonView.setTextViewStyle(this, vo);
		this.setSingleLine(true);
		// The ellipsis applies because the line was made single just before.
		this.setEllipsize(TextUtils.TruncateAt.END);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}
}
