/*
 * Activity extending BaseAct whose creation runs only the superclass setup. It sets no content
 * view, so its view fields and index keep their initial values.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

public class Testsss extends BaseAct{
	private int index = 1; //当前显示的layout
    private FrameLayout flContainer;
    private RelativeLayout relativeLayout1;
    private TextView tvOne;
    private Button btnRotateNext;
    private Button btnRotateBack;
    private RelativeLayout relativeLayout2;
    private TextView tvTwo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
