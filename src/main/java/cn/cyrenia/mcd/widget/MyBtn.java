/*
 * A black, clickable frame that inflates the widget_text_btn layout into itself, hides and
 * disables one TextView from that layout, and shows caller text through the other. Touch and focus
 * changes on the frame are handed to listener objects built with a reference to this button.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import unnamed.MyBtnFocusListener;
import unnamed.MyBtnTouchListener;

public class MyBtn extends FrameLayout {
    public TextView hiddenText; // 隐藏的文本按钮

    TextView textView;

    public MyBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MyBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyBtn(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        setClickable(true);

        // 导入文本按钮样式
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this frame makes the layout's views its children, which the findViewById
        // lookups below rely on, so inflation must come first.
        inflater.inflate(R.layout.widget_text_btn, this, true);

        // 设置隐藏文本按钮的动作
        hiddenText = (TextView) findViewById(R.id.actionText);
        hiddenText.setVisibility(View.GONE);
        hiddenText.setClickable(false);


        // 设置文本按钮
        textView = (TextView) findViewById(R.id.textView);
        // A child TextView that is not clickable does not consume touches, so they pass up to this
        // frame and its touch listener.
        textView.setClickable(false); // 由本按钮来接受触屏事件
        setOnTouchListener(new MyBtnTouchListener(this));
        setOnFocusChangeListener(new MyBtnFocusListener(this));
    }

    // 设置按钮背景色
    public void setBgColor(int color) {
        // Only the frame's background changes; the child TextViews keep their own backgrounds.
        setBackgroundColor(color);
    }


    // 设置本按钮的文本
    public void setText(String text) {
        textView.setText(text);
    }
}
