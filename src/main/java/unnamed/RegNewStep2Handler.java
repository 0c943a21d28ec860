/*
 * Handles the two server replies of the second registration step. What 1 is the registration
 * reply: it is parsed into a BuyRegVo, and when checkResult accepts it the returned account fields
 * are saved through ClientPersionInfo and the activity finishes with result 1. What 2 is the
 * verification-code reply, whose image URL is loaded into the code image view. The requesting flag
 * is cleared on both outcomes of a registration reply so another attempt can be sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.persion.RegNewStep2;
import cn.cyrenia.vertify.base.ClientPersionInfo;

public final class RegNewStep2Handler extends Handler{
	final RegNewStep2 activity;
	public  RegNewStep2Handler(RegNewStep2 step){
        activity = step;
	}
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		message.getData();
		String so_return = message.getData().getString("soresult");
		switch (message.what)
		{
			case 1: // '\001'
				RegNewStep2.getLoadDialog(activity).dismiss();
				// Parsing happens before checkResult, so a rejected reply can still yield a vo
				// whose retFlag is read in the failure branch.
				RegNewStep2.setRegVo(activity,JsonParserBuy.parseJson2Vo(so_return, BuyRegVo.class));

				if (RegNewStep2.checkResult(activity, so_return, activity.getText(2131361863).toString(), activity.getText(2131361864).toString()))
				{
					if (RegNewStep2.getRegVo(activity) != null)
					{
						ClientPersionInfo clientpersioninfo1 = new ClientPersionInfo(RegNewStep2.getContext(activity));
						clientpersioninfo1.updateUserId(RegNewStep2.getRegVo(activity).getId());
						clientpersioninfo1.updatePhone(RegNewStep2.getRegVo(activity).getPhone());
						clientpersioninfo1.updateUserNikeName(RegNewStep2.getRegVo(activity).getNickName());
						clientpersioninfo1.updateUserSex(RegNewStep2.getRegVo(activity).getSex());
						clientpersioninfo1.updateUserEmail(RegNewStep2.getRegVo(activity).getEmail());
						clientpersioninfo1.updateUserToken(RegNewStep2.getRegVo(activity).getToken());
						clientpersioninfo1.updateUserViewPower(RegNewStep2.getRegVo(activity).getUserPowerLevel());
						clientpersioninfo1.updateUserHeadFace(null);
					}
					// Reached only when checkResult accepts the reply; the result is set before
					// finish so the caller receives 1.
					activity.setResult(1);
					activity.finish();
					RegNewStep2.setRequesting(activity,false);
				} else
				{
					RegNewStep2.setRequesting(activity,false);

					// A retFlag of "2" ends the step with -1, which is Activity.RESULT_OK; any
					// other failure keeps the form open for another try.
					if (RegNewStep2.getRegVo(activity) != null && "2".equals(RegNewStep2.getRegVo(activity).getRetFlag())){
						activity.setResult(-1);
						activity.finish();
					}

				}
				break;
			case 2: // '\002'
				RegNewStep2.getCodeDialog(activity).dismiss();
				// On success the reply is parsed again here for the code image URL; if the vo is
				// null the image view keeps its current picture.
				if (RegNewStep2.checkCodeResult(activity,so_return, "\u9A8C\u8BC1\u7801\u83B7\u53D6\u5931\u8D25,\u8BF7\u91CD\u8BD5", null))
				{
					RegNewStep2.setRegVo(activity,JsonParserBuy.parseJson2Vo(so_return, BuyRegVo.class));
					if (RegNewStep2.getRegVo(activity) != null)
						RegNewStep2.getCodeImageView(activity).setImageUrl(RegNewStep2.getRegVo(activity).getCodePngUrl());
				} else
				{
					// A rejected code reply clears the image URL so no earlier code picture stays
					// visible.
					RegNewStep2.getCodeImageView(activity).setImageUrl(null);
				}
				break;
		}
	}
}
