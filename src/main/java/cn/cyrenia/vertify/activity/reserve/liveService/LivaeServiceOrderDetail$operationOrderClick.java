package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.DialogTwoBtn;

import unnamed.OperationCancelListener;
import unnamed.OperationConfirmListener;
import unnamed.OperationDismissListener;
import unnamed.OperationRepeatConfirmListener;

/**
 * A click action bound to a fixed type code chosen in setData. It holds the detail activity, so it
 * can start screens and reach its state.
 */
public class LivaeServiceOrderDetail$operationOrderClick
  implements View.OnClickListener
{
  public final LivaeServiceOrderDetail orderDetail;
  private int type;

  public LivaeServiceOrderDetail$operationOrderClick(LivaeServiceOrderDetail detail, int type)
  {
    this.orderDetail = detail;
    this.type = type;
  }

  public void onClick(View view)
  {
    Intent intent;
    // Unknown codes do nothing.
    switch (this.type)
    {
    default:
      return;
    case 1: // 取消预约
      intent = new Intent(this.orderDetail, LiveServiceCancelOrder.class);
      intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
      // This uses startActivityForResult, so that returning reloads the detail through
      // onActivityResult; status tracking (case 2) does not reload.
      this.orderDetail.startActivityForResult(intent, 1);
      return;
    case 2: // 状态跟踪
      intent = new Intent(this.orderDetail, LiveserviceStateTracking.class);
      intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
      this.orderDetail.startActivity(intent);
      return;
    case 3: // 再次预约
      intent = new Intent(this.orderDetail, FreeShopDetail.class);
      // Rebooking uses the serviceId extra from the launching intent, not a value from the loaded
      // order.
      intent.putExtra("serviceId", this.orderDetail.serviceId);
      this.orderDetail.startActivity(intent);
      return;
    case 5: // 看评价
      intent = new Intent(this.orderDetail, LiveServiceCheckSingleComm.class);
      intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
      this.orderDetail.startActivity(intent);
      return;
    case 6: // 评价
      intent = new Intent(this.orderDetail, LiveserviceCommDetail.class);
      intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
      this.orderDetail.startActivityForResult(intent, 1);
      return;
    case 8: // 付款
      intent = new Intent(this.orderDetail, LiveServiceOnlinePayment.class);
      intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
      // "0" marks a paid order for the payment screen, as opposed to a free one.
      intent.putExtra("isFree", "0");
      this.orderDetail.startActivity(intent);
      return;
    case 4: // 确认服务完成
      // Type "1" must be stored before the dialog confirms, because operationOrder reads it when
      // the request is sent.
      LivaeServiceOrderDetail.setOperationType(this.orderDetail, "1");
      LivaeServiceOrderDetail.setOperationType(this.orderDetail, "1");
      DialogTwoBtn.Builder confirmBuilder = new DialogTwoBtn.Builder(this.orderDetail);
      confirmBuilder.setTitle(2131361795);
      confirmBuilder.setMessage("状态更改后将无法改变，您确定要改变该订单状态吗？");
      confirmBuilder.setPositiveButton(2131361800, new OperationConfirmListener(this));
      confirmBuilder.setNegativeButton(2131361801, new OperationDismissListener(this));
      confirmBuilder.create().show();
      return;
    case 7: // 删除订单
      // Type "2" is read the same way when the delete request goes out after confirmation.
      LivaeServiceOrderDetail.setOperationType(this.orderDetail, "2");
      DialogTwoBtn.Builder deleteBuilder = new DialogTwoBtn.Builder(this.orderDetail);
      deleteBuilder.setTitle(2131361795);
      deleteBuilder.setMessage("删除后将无法恢复该订单，您确定要删除该订单吗？");
      deleteBuilder.setPositiveButton(2131361800, new OperationRepeatConfirmListener(this));
      deleteBuilder.setNegativeButton(2131361801, new OperationCancelListener(this));
      deleteBuilder.create().show();
      return;
    }
  }
}
