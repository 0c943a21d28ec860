/*
 * Handles the grade detail reply as message 1, reading its text from the "soresult" bundle key. On
 * success it hides the loading view, stores the parsed SpreadGradeDetailVo, and copies its current
 * and next level privilege lists into the screen before callSetData. The lists that the privilege
 * item click listeners index are therefore set first. On failure it shows an error view with a
 * retry listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadGradeDetailVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadGradeDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class GradeDetailHandler extends Handler
{
  final SpreadGradeDetail activity;

  private GradeDetailHandler(SpreadGradeDetail activity)
  {
    this.activity = activity;
  }

  public GradeDetailHandler(SpreadGradeDetail activity, GradeDetailLayoutListener listener)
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
        if ((!WebServiceRequest.NO_DATA.equals(sqlReturn)) && (!WebServiceRequest.WEB_ERROR.equals(sqlReturn)) && (YYGYContants.checkResult(sqlReturn)))
        {
          SpreadGradeDetail.getLoad(this.activity).hidden();
          // The detail must be stored here before the two lines below read it back through
          // getGradeDetailVo.
          SpreadGradeDetail.setGradeDetailVo(this.activity,JsonParserUtil.parseJson2Vo(sqlReturn,SpreadGradeDetailVo.class));
          SpreadGradeDetail.setCurrentGradePrivilegeList(this.activity, SpreadGradeDetail.getGradeDetailVo(this.activity).getPrivilegeList());
          SpreadGradeDetail.setNextGradePrivilegeList(this.activity, SpreadGradeDetail.getGradeDetailVo(this.activity).getNextLevelPrivilegeList());
          SpreadGradeDetail.callSetData(this.activity);
        }
        else
        {
          SpreadGradeDetail.getLoad(this.activity).showError(2131361837, true, false, "255");
          SpreadGradeDetail.getLoad(this.activity).setInterfaceRef(new GradeDetailReloadListener(this));
        }
        break;
      default:
        break;
    }
  }

}
