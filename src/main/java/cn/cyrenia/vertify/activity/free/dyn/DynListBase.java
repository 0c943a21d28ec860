/*
 * Base for list-shaped dynamic blocks, built on the auto-loading pull-down list. The constructor
 * fixes the list's look and hands it the enclosing scroll view. setStyle applies the configured
 * background, alpha, row divider and scroll setting. The ISelfViewDyn hooks are empty so
 * subclasses override only what they need, and load results go to an optional listener through
 * loadSuccess and loadFail.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynListStyleVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

/**
 * 列表式的动态模块（资讯列表、图文、RSS）共用部分：列表外观、按配置的样式、空的生命周期方法与加载结果回调
 */
public abstract class DynListBase extends PullDownListViewAutoLoad implements ISelfViewDyn {

	private ILoadDataEndListener loadendListener;

	public DynListBase(Context context, ElasticScrollView parentScroll) {
		super(context);
		// A zero cache colour hint stops the list from drawing a solid fill while scrolling, so
		// configured backgrounds stay visible.
		this.setCacheColorHint(0);
		this.setFadingEdgeLength(0);
		this.setVerticalScrollBarEnabled(false);
		this.setFooterDividersEnabled(false);
		this.setParentScroll(parentScroll);
	}

	/**
	 * 背景（bgAlpha为true时按style_bgAlpha设透明度）、行分割线、列表是否自身滚动
	 */
	protected void setStyle(DynListStyleVo vo, boolean bgAlpha) {
		FunctionPublic.setBackground(this, vo.getStyle_bgType(), vo.getStyle_bgPic(), vo.getStyle_bgColor());
		// The alpha step is skipped when bgAlpha is false, when no background was set or when
		// style_bgType is "0".
		if (bgAlpha && getBackground() != null && !"0".equals(vo.getStyle_bgType())) {
			// The percentage is mapped to 0..255 with integer math: "50" gives 50*255/100 = 127,
			// and "100" gives 255.
			getBackground().setAlpha(FunctionPublic.str2int(vo.getStyle_bgAlpha()) * 255 / 100);
		}
		FunctionPublic.setDevider(this, vo.getStyle_rowLineBgType(), vo.getStyle_rowLineBgPic(),
				vo.getStyle_rowLineColor(), vo.getStyle_rowLineHeight());
		// Only the exact string "0" turns scrolling off; any other value, including null, leaves
		// the current setting.
		if ("0".equals(vo.getStyle_enableScroll())) {
			this.setScroll(false);
		}
	}

	@Override
	public void init() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}

	@Override
	public boolean isCache() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void loadSuccess(int type) {
		// When no listener is set, the result is ignored.
		if (loadendListener != null) {
			loadendListener.onLoadSuccess(type);
		}
	}

	public void loadFail(int type) {
		if (loadendListener != null) {
			loadendListener.onLoadFail(type);
		}
	}

	@Override
	public void setLoadendListener(ILoadDataEndListener loadendListener) {
		this.loadendListener = loadendListener;
	}
}
