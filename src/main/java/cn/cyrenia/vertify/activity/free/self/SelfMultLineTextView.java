/*
 * Multi-line text with the shared styling from SelfButtonView.setTextViewStyle, scrolling within
 * its own bounds through ScrollingMovementMethod. While a finger is down it asks the enclosing
 * ScrollView not to intercept touches, so drags scroll the text instead of the page.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 【自定义模板】 多行文字，超出区域时在区域内滚动
 */
public class SelfMultLineTextView extends TextView implements ISelfView {
	private SelfDefineItemVo vo;
	private ScrollView scrollLayout;

	public SelfMultLineTextView(Context context, SelfDefineItemVo vo, ScrollView scrollLayout) {
		super(context);
		this.vo = vo;
		this.scrollLayout = scrollLayout;
		init();
	}

	@Override
	public void init() {
		SelfButtonView.setTextViewStyle(this, vo);
		this.setSingleLine(false);
		this.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 手指在文字上时页面不滚动
		if (scrollLayout != null) {
			// Interception stays disallowed until ACTION_UP, which hands scrolling back to the
			// page.
			scrollLayout.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		return super.onTouchEvent(event);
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
