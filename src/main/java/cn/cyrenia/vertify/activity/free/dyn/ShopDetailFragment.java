/*
 * Builds a single scrollable text view summarising the shop from the DynShopDetailVo given to
 * newInstance. It hands that scroll view to the pinned-header container through getScrollableView.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.DynShopDetailVo;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollAbleFragment;

/**
 * 店铺详情的第三页：店铺信息(名称、认证、公告、营业时间、评分)
 */
public class ShopDetailFragment extends ScrollAbleFragment {

	private DynShopDetailVo shopVo;
	private ScrollView scrollView;

	public static ScrollAbleFragment newInstance(FragmentActivity context, DynShopDetailVo shopVo, String groupId, boolean isAct) {
		ShopDetailFragment fragment = new ShopDetailFragment();
		// Only the vo is kept, in a plain field that onCreateView reads later.
		fragment.shopVo = shopVo;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		scrollView = new ScrollView(getActivity());
		TextView tv_info = new TextView(getActivity());
		int padding = PublicUtil.dip2px(10);
		tv_info.setPadding(padding, padding, padding, padding);
		tv_info.setTextColor(0xFF333333);
		StringBuilder text = new StringBuilder();
		// A null shopVo leaves the text empty, giving a blank scroll view.
		if (shopVo != null) {
			text.append(shopVo.getShopName());
			// shopType 1 adds the enterprise line and 2 adds the merchant line; any other value,
			// null included, adds nothing.
			if ("1".equals(shopVo.getShopType())) {
				text.append("\n企业认证");
			} else if ("2".equals(shopVo.getShopType())) {
				text.append("\n商家认证");
			}
			// The notice line always appears and falls back to the placeholder text.
			text.append("\n公告：").append(StringUtil.isNotNull(shopVo.getShopNotice()) ? shopVo.getShopNotice() : "暂无公告");
			if (StringUtil.isNotNull(shopVo.getOpenHour())) {
				text.append("\n营业时间：").append(shopVo.getOpenHour());
			}
			// Example: score 4.5 with count 12 gives 评分：4.5（12条评论）.
			text.append("\n评分：").append(shopVo.getCommScore()).append("（").append(shopVo.getCommCount()).append("条评论）");
		}
		tv_info.setText(text);
		scrollView.addView(tv_info);
		return scrollView;
	}

	@Override
	public View getScrollableView() {
		// This stays null until onCreateView runs, because the scroll view is created only there.
		return scrollView;
	}
}
