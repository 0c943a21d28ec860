/*
 * Dialog button handler that opens PowerWebView from the page group's main activity, passing a
 * PowerTipVo filled with the tip title and URL read from ClientPersionInfo.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.mcd.vo.base.PowerTipVo;
import cn.cyrenia.vertify.PageGroup;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 权限提示对话框按钮触发动作
 *
 *
 */
public final class PowerTipClickListener implements DialogInterface.OnClickListener {
    final PageGroup pgl;

    public PowerTipClickListener(PageGroup pgl) {
        this.pgl = pgl;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Intent intent = new Intent(pgl.mainActivity,
                cn.cyrenia.vertify.base.PowerWebView.class);
        ClientPersionInfo clientPersionInfo = new ClientPersionInfo(pgl.mainActivity);
        PowerTipVo powerTipVo = new PowerTipVo();
        powerTipVo.setTipTitle(clientPersionInfo.getUserPowerTipTitle());
        powerTipVo.setTipUrl(clientPersionInfo.getUserPowerTipUrl());
        // The receiving activity must read the "powerTipVo" key; putExtra requires PowerTipVo to
        // be Serializable or Parcelable.
        intent.putExtra("powerTipVo", powerTipVo);
        pgl.startActivity(intent);
    }

}
