/*
 * Caps the typed withdraw amount at the points that can be withdrawn. The detail must already be
 * loaded, since every text change reads it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.appSpread.SpreadApplyWithdraw;

public final class WithdrawPointsWatcher
  implements TextWatcher
{
  final SpreadApplyWithdraw activity;

  public WithdrawPointsWatcher(SpreadApplyWithdraw paramSpreadApplyWithdraw)
  {
    this.activity = paramSpreadApplyWithdraw;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // With a cap of 500, typing 600 shows a toast and resets the field to "500". That setText
    // fires this method again, and since 500 is not above 500, the reset stops there.
    if (FunctionPublic.str2int(paramCharSequence.toString()) > SpreadApplyWithdraw.getDetailVo(this.activity).getCanWithdrawPoints())
    {
      SpreadApplyWithdraw.showToast(this.activity, "不能超过最大可提取佣金点");
      SpreadApplyWithdraw.getWithdrawNumEdit(this.activity).setText(SpreadApplyWithdraw.getDetailVo(this.activity).getCanWithdrawPoints() + "");
    }
    else
    {
      SpreadApplyWithdraw.getDetailVo(this.activity).getChangeRatio();
    }
  }
}
