/*
 * Keeps the three-tab member screen in step with the ViewPager. When a page is selected it hides
 * all three indicator lines, then for page 0, 1 or 2 sets the member level, resets that tab's page
 * counter to 1, requests it and shows its line. Only page 0 can show the inactive-member notice,
 * built from the number and day count SpreadMyMemberHandler stored; pages 1 and 2 hide it. Any
 * other position leaves every line hidden and requests nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberPageChangeListener implements ViewPager.OnPageChangeListener {
	public SpreadMyMemberPageChangeListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onPageSelected(int position) {
		// All lines are hidden first so only the selected tab's line is visible afterwards.
		SpreadMyMemberList.getLine1(activity).setVisibility(View.GONE);
		SpreadMyMemberList.getLine2(activity).setVisibility(View.GONE);
		SpreadMyMemberList.getLine3(activity).setVisibility(View.GONE);

		if (position == 0) {
			SpreadMyMemberList.setMemberLevel(activity, 1);
			// Reloads the tab from page 1, which replaces its list.
			SpreadMyMemberList.resetPage1(activity, 1);
			SpreadMyMemberList.loadDetail(activity, 1, SpreadMyMemberList.getCurrPage1(activity));
			SpreadMyMemberList.getLine1(activity).setVisibility(View.VISIBLE);

			// Any stored value other than the string "0" shows the notice, null included; for
			// example "5" and "7" give "5名一级会员已超过7日未登录，被标记为非活跃会员。".
			if (!"0".equals(SpreadMyMemberList.getUnactNum(activity))) {// 非活跃用户提示
				SpreadMyMemberList.getLlUnactive(activity).setVisibility(View.VISIBLE);
				SpreadMyMemberList
						.getTvUnactive(activity)
						.setText(
								SpreadMyMemberList.getUnactNum(activity) + "名一级会员已超过" + SpreadMyMemberList.getUnactTime(activity)
										+ "日未登录，被标记为非活跃会员。");
			} else {
				SpreadMyMemberList.getLlUnactive(activity).setVisibility(View.GONE);
			}
		} else if (position == 1) {
			SpreadMyMemberList.setMemberLevel(activity, 2);
			// Like page 0, the tab restarts at page 1 each time it is selected.
			SpreadMyMemberList.resetPage2(activity, 1);
			SpreadMyMemberList.loadDetail(activity, 2, SpreadMyMemberList.getCurrPage2(activity));
			SpreadMyMemberList.getLine2(activity).setVisibility(View.VISIBLE);
			SpreadMyMemberList.getLlUnactive(activity).setVisibility(View.GONE);
		} else if (position == 2) {
			SpreadMyMemberList.setMemberLevel(activity, 3);
			SpreadMyMemberList.resetPage3(activity, 1);
			SpreadMyMemberList.loadDetail(activity, 3, SpreadMyMemberList.getCurrPage3(activity));
			SpreadMyMemberList.getLine3(activity).setVisibility(View.VISIBLE);
			SpreadMyMemberList.getLlUnactive(activity).setVisibility(View.GONE);
		}
	}

	/**
	 * Scroll callbacks have empty bodies; only a page selection triggers loading.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
