/*
 * Shows a list of code records as swipeable pages. setViewPager turns each record into a centred
 * white page with a label, the code and its used or unused status, and stores the pages in
 * viewList. It then installs a DialogPagerAdapter built over this dialog, and getViewList gives
 * that adapter the same list.
 */
package cn.cyrenia.mcd.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.buy.BuyComsuptionCodeVo;

import java.util.ArrayList;

import unnamed.DialogPagerAdapter;

/**
 * 券码对话框：每页一个码(预约码/消费码)及其使用状态，左右滑动切换
 */
public class DialogWithViewPager extends Dialog {

	private ViewPager viewPager;
	private ArrayList<View> viewList = new ArrayList<View>();

	protected DialogWithViewPager(Context context) {
		super(context);
		viewPager = new ViewPager(context);
		viewPager.setLayoutParams(new ViewPager.LayoutParams());
		// Full width, with a fixed height of 400 pixels.
		setContentView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
	}

	/**
	 * @param type "1" 预约码，其他为消费码
	 */
	public void setViewPager(ArrayList<BuyComsuptionCodeVo> list, String type) {
		// Clearing first means a second call replaces the pages instead of adding to them, and an
		// empty list leaves viewList empty.
		viewList.clear();
		for (BuyComsuptionCodeVo vo : list) {
			LinearLayout page = new LinearLayout(getContext());
			page.setOrientation(LinearLayout.VERTICAL);
			page.setGravity(Gravity.CENTER);
			page.setBackgroundColor(0xFFFFFFFF);
			page.addView(text("1".equals(type) ? "预约码" : "消费码", 16));
			page.addView(text(vo.getConsumerCode(), 22));
			// Only an isUse of "1" counts as used; null or any other value shows as unused.
			page.addView(text("1".equals(vo.getIsUse()) ? "已使用" : "未使用", 14));
			viewList.add(page);
		}
		viewPager.setAdapter(new DialogPagerAdapter(this));
	}

	private TextView text(String s, int size) {
		TextView tv = new TextView(getContext());
		tv.setText(s);
		tv.setTextSize(size);
		tv.setTextColor(0xFF333333);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	public static ArrayList<View> getViewList(DialogWithViewPager dialog) {
		return dialog.viewList;
	}

	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public DialogWithViewPager create() {
			return new DialogWithViewPager(context);
		}
	}
}
