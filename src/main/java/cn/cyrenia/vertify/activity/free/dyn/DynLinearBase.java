/*
 * Base for vertically stacked dynamic blocks: a LinearLayout fixed to vertical orientation that
 * gives every ISelfViewDyn lifecycle hook an empty body. It reports isOnMethod as true and isCache
 * as false, and forwards load results to an optional listener. Subclasses override only the hooks
 * they need and call loadSuccess or loadFail with a type code when loading ends.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;

/**
 * 竖排的动态模块（商品列表、九宫格、资讯/商品块）共用部分：空的生命周期方法与加载结果回调
 */
public abstract class DynLinearBase extends LinearLayout implements ISelfViewDyn {

	private ILoadDataEndListener loadendListener;

	public DynLinearBase(Context context) {
		super(context);
		setOrientation(VERTICAL);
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

	/**
	 * When no listener is set, the result is dropped silently.
	 */
	public void loadSuccess(int type) {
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
