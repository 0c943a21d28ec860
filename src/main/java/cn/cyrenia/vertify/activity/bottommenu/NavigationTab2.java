/*
 * Builds a bottom tab bar from a navigation JSON file: one equal-width text tab per item, with
 * background and height taken from the config and each tab's item stored as its view tag. The
 * selection is tracked by page id in fPageid and drawn in the configured selected color. Clicking
 * a tab asks the main page group to open that tab's page.
 */
package cn.cyrenia.vertify.activity.bottommenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.navigation.NavigationHistoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航样式2(模块2001)：extra "navJson"为foot_&lt;id&gt;.json的路径，"fPageid"为当前页面id。
 * 点击标签打开其页面，与当前页面相同的标签显示为选中
 */
public class NavigationTab2 extends Activity implements View.OnClickListener {

	private NavigationHistoryVo navVo;
	private final List<TextView> tabs = new ArrayList<TextView>();
	private String fPageid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navigation_tab2);
		LinearLayout layout = (LinearLayout) findViewById(R.id.navigation_tab2_layout);
		navVo = JsonParserUtil.parseJson2Vo(SDFileUtils.readFileSD(getIntent().getStringExtra("navJson")),
				NavigationHistoryVo.class);
		fPageid = getIntent().getStringExtra("fPageid");
		FunctionPublic.setBackgroundColor(navVo.getStyle_bgColor(), layout);
		// The height is the design value scaled like page modules, e.g. sys_h 50 with scaleUnite
		// 1.5 gives 75 px.
		layout.getLayoutParams().height = (int) (navVo.getSys_h() * YYGYContants.scaleUnite);
		for (SelfDefineItemVo item : navVo.getItem()) {
			TextView tab = new TextView(this);
			tab.setGravity(Gravity.CENTER);
			FunctionPublic.setTextStyle(tab, item.getData_text(), item.getStyle_textSize(), item.getStyle_textColor(), "0");
			tab.setTag(item);
			tab.setOnClickListener(this);
			// Zero width with weight 1 splits the bar evenly; with four tabs, each takes a
			// quarter.
			layout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			tabs.add(tab);
		}
		setSelectItem(fPageid);
	}

	/** 选中页面id为pageId的标签；没有这样的标签时保持原样 */
	public void setSelectItem(String pageId) {
		TextView selected = null;
		for (TextView tab : tabs) {
			// If several tabs share the page id, the last one wins.
			if (pageId != null && pageId.equals(((SelfDefineItemVo) tab.getTag()).getnPageId())) {
				selected = tab;
			}
		}
		if (selected == null) {
			return;
		}
		fPageid = pageId;
		for (TextView tab : tabs) {
			tab.setSelected(tab == selected);
			// Unselected tabs get color 0, a fully transparent background, so the layout
			// background shows through.
			tab.setBackgroundColor(tab == selected ? FunctionPublic.convertColor(navVo.getStyle_selColor()) : 0);
		}
	}

	@Override
	public void onClick(View v) {
		SelfDefineItemVo item = (SelfDefineItemVo) v.getTag();
		// fPageid goes in goNextPage's title position and save is false.
		HQCHApplication.mainActivity.pageGroup.goNextPage(fPageid, item.getnPageId(), false, item.getnPageType(),
				item.getnPageModuleType());
	}
}
