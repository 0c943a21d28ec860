/*
 * A plain ListView subclass that adds no behaviour; both constructors only pass their arguments to
 * ListView.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 好友请求列表（行右侧带删除按钮）
 */
public class ListSlideView extends ListView {

	public ListSlideView(Context context) {
		super(context);
	}

	public ListSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
