/*
 * Handles the personal info replies by msg.what. A loaded profile is parsed into BuyLoginVo and
 * shown, or the error view appears with a retry listener. A gender change closes the dialog and,
 * if the check accepts it, asks PersonInfo for a later reload. What 5004 loads the profile again
 * directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.persion.PersonInfo;

/**
 * 个人资料的回复：1 资料，2 修改性别，5004 重新加载资料
 */
public final class PersonInfoHandler extends Handler {
	final PersonInfo personInfo;

	public PersonInfoHandler(PersonInfo personInfo) {
		this.personInfo = personInfo;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			// A failed check and a null parse both end in the error branch below.
			BuyLoginVo vo = YYGYContants.checkResult(result) ? JsonParserBuy.parseJson2Vo(result, BuyLoginVo.class) : null;
			if (vo == null) {
				PersonInfo.getLoadProgress(personInfo).showError(2131361837, true, false, "255");
				PersonInfo.getLoadProgress(personInfo).setInterfaceRef(new PersonInfoReloadListener(personInfo));
			} else {
				PersonInfo.getLoadProgress(personInfo).hidden();
				PersonInfo.showInfo(personInfo, vo);
			}
			break;
		case 2:
			PersonInfo.getLoadDialog(personInfo).dismiss();
			if (PersonInfo.checkResult(personInfo, result, "修改失败,请重试", null))
				PersonInfo.reloadLater(personInfo);
			break;
		case 5004:
			PersonInfo.loadInfo(personInfo);
			break;
		}
	}
}
