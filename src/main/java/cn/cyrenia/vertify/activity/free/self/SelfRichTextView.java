/*
 * Renders data_text as HTML after the shared text styling, with tappable links through
 * LinkMovementMethod. The setText here replaces the plain text that setTextViewStyle set, so the
 * styling must be applied first.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 【自定义模板】 富文本：data_text 为 html
 */
public class SelfRichTextView extends TextView implements ISelfView {
	private SelfDefineItemVo vo;

	public SelfRichTextView(Context context, SelfDefineItemVo vo, ScrollView scrollLayout) {
		super(context);
		this.vo = vo;
		init();
	}

	@Override
	public void init() {
		SelfButtonView.setTextViewStyle(this, vo);
		// Null text renders as empty instead of being passed to Html.fromHtml.
		this.setText(Html.fromHtml(vo.getData_text() == null ? "" : vo.getData_text()));
		this.setMovementMethod(LinkMovementMethod.getInstance());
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
