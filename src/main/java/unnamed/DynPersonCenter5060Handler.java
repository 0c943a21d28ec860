/*
 * Applies web-service results for the member center screen on the UI thread. Each message carries
 * a string under "soresult", and its what code picks the branch. What 1 parses member data into a
 * VipLevelVo stored on the screen and fills the points, coins, sign-in and level views. What 2
 * refreshes member details after a sign-in succeeds, what 4 stores promoter data and switches
 * between the promoter and non-promoter views, and what 5 opens SpreadPersonCenter. The loading
 * dialog is dismissed before the switch, so every message ends the loading state, even one with an
 * unknown what code.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.buy.VipLevelVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class DynPersonCenter5060Handler extends Handler{
	private DynPersonCenter5060Handler(DynPersonCenter5060 dynPersonCenter5060){
		this.center = dynPersonCenter5060;
	}

	// The second argument is not used.
	public DynPersonCenter5060Handler(DynPersonCenter5060 dynPersonCenter5060, Object marker){
		this(dynPersonCenter5060);
	}
	
	/**
	 * Screen whose views and stored values every branch reads and writes through its static
	 * accessors; set once at construction.
	 */
	final DynPersonCenter5060 center; 
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String soapResult = msg.getData().getString("soresult");
		center.loadDialog.dismiss();
		
		switch (msg.what){
			//获取会员信息
			case 1:
				// Either sentinel string means no usable data, and the branch then leaves every
				// view as it was.
				if (!WebServiceRequest.NO_DATA.equals(soapResult) && !WebServiceRequest.WEB_ERROR.equals(soapResult)){
					center.loadDialog.hide();
					// The parsed value is stored first, and each step below reads it back through
					// getVipLevelVo.
					DynPersonCenter5060.setVipLevelVo(center, JsonParserUtil.parseJson2Vo(soapResult,VipLevelVo.class));
					//积分设置
					DynPersonCenter5060.getPointsView(center).setText(DynPersonCenter5060.getVipLevelVo(center).getPoint());
					//e币设置
					DynPersonCenter5060.getCoinsView(center).setText(DynPersonCenter5060.getVipLevelVo(center).getCoins());
					//签到的显示状态
					if (DynPersonCenter5060.getVipLevelVo(center).getSignedStatus() == 1){
						// A signed status of exactly 1 hides the sign icon and shows the
						// already-signed label; any other value shows the icon and the plain sign
						// label.
						DynPersonCenter5060.getSignIcon(center).setVisibility(View.GONE);
						DynPersonCenter5060.getSignStateView(center).setText("已签到");
					}else{
						DynPersonCenter5060.getSignIcon(center).setVisibility(View.VISIBLE);
						DynPersonCenter5060.getSignStateView(center).setText("签到");
					}
					
					// When isNotNull rejects the level, the level view is hidden instead of
					// showing the value.
					if (StringUtil.isNotNull(DynPersonCenter5060.getVipLevelVo(center).getVipLevel())){
						DynPersonCenter5060.getVipLevelView(center).setVisibility(View.VISIBLE);
						DynPersonCenter5060.getVipLevelView(center).setText(DynPersonCenter5060.getVipLevelVo(center).getVipLevel());
					}else{
						DynPersonCenter5060.getVipLevelView(center).setVisibility(View.GONE);
					}
				}
				break;
			//签到
			case 2:
	
				// checkResult receives a failure text and a success text besides the result; only
				// a true return leads to the detail refresh.
				if (YYGYContants.checkResult(soapResult, "签到失败，请重试","签到成功")){
					//签到成功处理
					DynPersonCenter5060.refreshVipDetail(center, 1);
				}
				break;
			case 4: //推广设置
				// This branch makes no sentinel check; a null parse result skips the whole view
				// update below.
				SpreadPersoncenterPointVo point = JsonParserUtil.parseJson2Vo(
						soapResult, SpreadPersoncenterPointVo.class);
				DynPersonCenter5060.setSpreadVo(center, point);
				if (DynPersonCenter5060.getSpreadVo(center) != null)
				{
					DynPersonCenter5060.setSpreadUrl(center, DynPersonCenter5060.getSpreadVo(center).getSpreadUrl());
					// Only the exact string "1" counts as a promoter; any other value, including
					// null, shows the non-promoter view.
					if ("1".equals(DynPersonCenter5060.getSpreadVo(center).getIdSpread()))//已经是推广员
					{
						DynPersonCenter5060.getNoSpreadView(center).setVisibility(View.GONE);
						DynPersonCenter5060.getSpreadRoot(center).setVisibility(View.VISIBLE);
						DynPersonCenter5060.getSpreadPointsView(center).setText(DynPersonCenter5060.getSpreadVo(center).getPoints());
					}
					else {//非推广员
						DynPersonCenter5060.getNoSpreadView(center).setVisibility(View.VISIBLE);
						DynPersonCenter5060.getSpreadRoot(center).setVisibility(View.GONE);
					}

				}
				break;
			case 5: //成为推广员
				if (YYGYContants.checkResult(soapResult, "调用失败，请重试","恭喜成为推广员"))
				{
					//成为推广员成功处理
					DynPersonCenter5060.setIntent(center, new Intent(DynPersonCenter5060.getCenterContext(center),SpreadPersonCenter.class));
					// The intent is stored on the screen first, and startActivity reads it back
					// through getCenterIntent.
					DynPersonCenter5060.getCenterContext(center).startActivity(DynPersonCenter5060.getCenterIntent(center));
				}
				break;
		}
	}
}
