/*
 * A single-line edit box whose keyboard action key is shown as search, with key events routed to a
 * listener object given this view. It also stores an optional MyEditTextClickListener callback for
 * the enter key, which callers set and read through the accessors.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import unnamed.MyEditKeyListener;

/**
 * 带监听器的编辑框
 */
public class MyEditText extends EditText {
    private MyEditTextClickListener listener; // 监听器
    private int keyLisTag = 0; // 按键次数计数

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setSingleLine(true);  // 设置单行
        // The search action only replaces the enter key while the field is single-line, which the
        // previous call ensures.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);  // 设置换行键为搜索键

        // 设置按键监听器
        setOnKeyListener(new MyEditKeyListener(this));
    }

    /**
     * 回车（搜索键）的监听
     */
    public interface MyEditTextClickListener {
        void onKeyEnter();
    }

    public MyEditTextClickListener getListener() {
        // Returns null until setListener has been called.
        return listener;
    }


    public void setListener(MyEditTextClickListener listener) {
        // Replaces any previously set callback; passing null clears it.
        this.listener = listener;
    }
}
