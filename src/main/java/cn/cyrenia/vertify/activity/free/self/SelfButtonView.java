/*
 * Builds a single-line text button from a SelfDefineItemVo and hands touch handling to
 * SelfButtonTouchListener. That listener reads the item and page data through the static getters
 * and calls handleOtherAction to restore the background. The package-level helpers setBg and
 * setTextViewStyle are shared by the other text-based views in this package to apply background,
 * alpha, font and alignment.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import unnamed.SelfButtonTouchListener;

/**
 * 【自定义模板】 文字按钮，抬起时跳转到按钮的目标页
 */
public class SelfButtonView extends Button implements ISelfView {
	private SelfDefineItemVo buttonVo;
	private FreePageVo sysVo;

	// 供 touch 监听器读取
	public static FreePageVo getSysVo(SelfButtonView view) {
		return view.sysVo;
	}

	public static SelfDefineItemVo getButtonVo(SelfButtonView view) {
		return view.buttonVo;
	}

	/**
	 * 按下、抬起以外的动作：恢复按钮背景
	 */
	public static void handleOtherAction(SelfButtonView view) {
		setBg(view, view.buttonVo);
	}

	public SelfButtonView(Context context, SelfDefineItemVo buttonVo, FreePageVo sysVo) {
		super(context);
		this.buttonVo = buttonVo;
		this.sysVo = sysVo;
		init();
	}

	@Override
	public void init() {
		setTextViewStyle(this, buttonVo);
		this.setSingleLine(true);
		this.setOnTouchListener(new SelfButtonTouchListener(this));
	}

	/**
	 * 背景与透明度（百分比）
	 */
	static void setBg(TextView view, SelfDefineItemVo vo) {
		FunctionPublic.setBackground(view, vo.getStyle_bgType(), vo.getStyle_bgPic(), vo.getStyle_bgColor());
		if (view.getBackground() != null) {
			// style_bgAlpha is a percent scaled to 0–255: 50 gives 50*255/100 = 127, and
			// multiplying before dividing keeps the precision. The null check covers the case
			// where setBackground left no background.
			view.getBackground().setAlpha(FunctionPublic.str2int(vo.getStyle_bgAlpha()) * 255 / 100);
		}
	}

	/**
	 * 文字控件的公共样式：背景、字号颜色粗体、文字、对齐（0 左 1 中 2 右）
	 */
	static void setTextViewStyle(TextView view, SelfDefineItemVo vo) {
		setBg(view, vo);
		FunctionPublic.setBtnStyle(view, vo.getStyle_textSize(), vo.getStyle_textColor(), vo.getStyle_textBold());
		view.setText(vo.getData_text());
		// Clears the widget's default padding so the gravity below places the text within the full
		// area.
		view.setPadding(0, 0, 0, 0);
		// An align value other than 0, 1 or 2 leaves the gravity unchanged.
		switch (FunctionPublic.str2int(vo.getStyle_textAlign())) {
		case 0:
			view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 1:
			view.setGravity(Gravity.CENTER);
			break;
		case 2:
			view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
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
