/*
 * On confirm, builds a PowerTipVo from the tip title and URL kept in ClientPersionInfo for this
 * activity and opens PowerWebView with it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.mcd.vo.base.PowerTipVo;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.PowerWebView;

/**
 * 阅读权限不足的提示框，确定：打开权限说明页面
 */
public final class PowerTipConfirmListener implements DialogInterface.OnClickListener {
	final Activity activity;

	public PowerTipConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ClientPersionInfo info = new ClientPersionInfo(activity);
		PowerTipVo powerTipVo = new PowerTipVo();
		powerTipVo.setTipTitle(info.getUserPowerTipTitle());
		powerTipVo.setTipUrl(info.getUserPowerTipUrl());
		// The extra key "powerTipVo" must match the key PowerWebView reads; this activity is not
		// finished, so it stays beneath the new page.
		activity.startActivity(new Intent(activity, PowerWebView.class).putExtra("powerTipVo", powerTipVo));
	}
}
