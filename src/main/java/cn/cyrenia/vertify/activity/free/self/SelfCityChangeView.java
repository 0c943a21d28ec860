/*
 * Shows the currently chosen city on a single-line button, and touches go through
 * SelfCityChangeTouchListener. A SelfCityChangeReceiver registered for the select-city broadcast
 * is given this view so the text can be refreshed after a city is picked. refreshCity reads the
 * user-selected city name and falls back to the configured data_text when none is set. The
 * receiver is registered in init and must be unregistered through onDestroy, which nulls it so a
 * second call does nothing.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.Button;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import unnamed.SelfCityChangeReceiver;
import unnamed.SelfCityChangeTouchListener;

/**
 * 【自定义模板】 切换城市：显示当前选择的城市，抬起时进入切换城市页，选择城市后刷新
 */
public class SelfCityChangeView extends Button implements ISelfView {
	private SelfDefineItemVo vo;
	private FreePageVo sysVo;
	private SelfCityChangeReceiver receiver;

	public static FreePageVo getSysVo(SelfCityChangeView view) {
		return view.sysVo;
	}

	/**
	 * 显示用户选择的城市，没有选择时显示配置的文字
	 */
	public static void refreshCity(SelfCityChangeView view) {
		String cityName = new ClientInitInfoHelpler(view.getContext(), "10800619").getUserSelectCityName();
		view.setText(StringUtil.isNotNull(cityName) ? cityName : view.vo.getData_text());
	}

	/**
	 * 按下、抬起以外的动作：恢复背景
	 */
	public static void onCityTouchOther(SelfCityChangeView view) {
		SelfButtonView.setBg(view, view.vo);
	}

	public SelfCityChangeView(Context context, SelfDefineItemVo vo, FreePageVo sysVo) {
		super(context);
		this.vo = vo;
		this.sysVo = sysVo;
		init();
	}

	@Override
	public void init() {
		SelfButtonView.setTextViewStyle(this, vo);
		this.setSingleLine(true);
		// Runs before the listener and receiver are set, so the first text is correct even if no
		// broadcast ever arrives.
		refreshCity(this);
		this.setOnTouchListener(new SelfCityChangeTouchListener(this));
		receiver = new SelfCityChangeReceiver(this);
		getContext().registerReceiver(receiver, new IntentFilter(YYGYContants.BROADCAST_ACTION_SELECTCITY));
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
		if (receiver != null) {
			getContext().unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}
}
