package cn.cyrenia.vertify.activity.reserve.liveService;

import android.view.View;

import cn.cyrenia.mcd.widget.DialogWithClose;

import unnamed.OrderDetailDismissListener;

/**
 * Shows the merchant's refund rejection reason in a dialog with a close button.
 */
public class LivaeServiceOrderDetail$1 implements View.OnClickListener
{
  final LivaeServiceOrderDetail orderDetail;

  LivaeServiceOrderDetail$1(LivaeServiceOrderDetail detail)
  {
    this.orderDetail = detail;
  }

  // 弹出退款驳回原因
  public void onClick(View view)
  {
    DialogWithClose.Builder builder = new DialogWithClose.Builder(this.orderDetail);
    // Appending "" turns a null reason into the text "null" instead of throwing.
    builder.setTitle(2131361795).setMessage(this.orderDetail.orderVo.getRejectReason() + "").setPositiveButton(2131361800, new OrderDetailDismissListener(this));
    builder.create().show();
  }
}
