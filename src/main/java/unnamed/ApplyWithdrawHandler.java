/*
 * Handles the two network replies of the withdraw screen, reading the reply text from the
 * "soresult" bundle key. Message 1 is the withdraw detail load: on success it hides the loading
 * view, stores the parsed detail and refreshes the screen. On failure it shows an error view whose
 * retry repeats the request. Message 2 is the withdraw application itself, and on success the user
 * moves on to the withdraw history.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawDetailVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadApplyWithdraw;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class ApplyWithdrawHandler extends Handler
{
  /**
   * Screen whose static accessors every branch uses to reach its loading view, its detail and its
   * request methods.
   */
  final SpreadApplyWithdraw activity;

  public ApplyWithdrawHandler(SpreadApplyWithdraw activity)
  {
    this.activity = activity;
  }

  public ApplyWithdrawHandler(SpreadApplyWithdraw activity, WithdrawPointsWatcher watcher)
  {
    this(activity);
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    msg.getData();
    String sqlReturn = msg.getData().getString("soresult");
    switch (msg.what)
    {
      case 1:
        // The NO_DATA and WEB_ERROR sentinels are ruled out before checkResult, so neither reaches
        // the JSON parse below.
        if ((!WebServiceRequest.NO_DATA.equals(sqlReturn)) && (!WebServiceRequest.WEB_ERROR.equals(sqlReturn)) && (YYGYContants.checkResult(sqlReturn)))
        {
          SpreadApplyWithdraw.getLoad(this.activity).hidden();
          SpreadApplyWithdraw.setDetailVo(this.activity, JsonParserUtil.parseJson2Vo(sqlReturn, SpreadWithdrawDetailVo.class));
          SpreadApplyWithdraw.refreshData(this.activity);
        }
        else
        {
          SpreadApplyWithdraw.getLoad(this.activity).showError(2131361837, true, false, "255");
          SpreadApplyWithdraw.getLoad(this.activity).setInterfaceRef(new ApplyWithdrawReloadListener(this));
        }
        break;
      case 2:
        if (SpreadApplyWithdraw.checkResult(this.activity, sqlReturn, "\u7533\u8bf7\u63d0\u73b0\u5931\u8d25", "\u7533\u8bf7\u63d0\u73b0\u6210\u529f"))
        {
          Intent intent = new Intent(this.activity, SpreadWithdrawHistory.class);
          this.activity.startActivity(intent);
          this.activity.finish();
        }
        break;
      default:
        break;
    }
  }
}
