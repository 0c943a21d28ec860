/*
 * Turns taps on the buttons of a hotel order row into actions on the order list screen. Each
 * method gets the row position and reads the HotelOrderVo at that index of the screen's item list,
 * so the position must be a valid index into the current list. Most actions store a new Intent in
 * the screen's shared order-intent slot, fill it with extras from the order and start the target
 * screen. Dialing and map navigation build their own objects instead. Deletion is passed back to
 * the list screen with code 2, the code of HotelOrderListHandler's delete branch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.location.Location;
import cn.cyrenia.mcd.util.location.NativeDialog;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCancelOrder;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCheckSingleComm;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelOrderListAdapter;

public final class HotelOrderListClickListener implements HotelOrderListAdapter.onOrderStateClick {
    final HotelOrderList list;

    public HotelOrderListClickListener(HotelOrderList list) {
        this.list = list;
    }

    @Override
    public void onRebookClick(int i) {
        //再次预订
        HotelOrderList.setOrderIntent(list, new Intent(list, HotelDetail.class));
        // The order's shop id is passed as hotelId, so the hotel page opens for the same hotel and
        // the user can book it again.
        HotelOrderList.getOrderIntent(list).putExtra("hotelId", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getShopId());
        list.startActivity(HotelOrderList.getOrderIntent(list));

    }


    @Override
    public void onPhoneClick(int i) {//拨打联系人电话
        // Prefixes the contact phone with "tel:"; ACTION_DIAL only opens the dialer with the
        // number filled in and does not place the call.
        Intent intent2 = new Intent(Intent.ACTION_DIAL,
                Uri.parse((new StringBuilder("tel:")).append(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getContactPhone()).toString()));
        // The dialer is started in a new task rather than on top of the list screen's task.
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        list.startActivity(intent2);

    }

    @Override
    public void onPayOrderClick(int i) {
        HotelOrderList.setOrderIntent(list, new Intent(list, HotelOrderPay.class));
        HotelOrderList.getOrderIntent(list).putExtra("orderId", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getOrderId());
        list.startActivity(HotelOrderList.getOrderIntent(list));
    }

    @Override
    public void onLocationClick(int i) {//点击酒店定位,跳转定位界面

        // Both the order's location and the device location in YYGYContants.LOCATION must pass
        // StringUtil.isNotNull; otherwise a long toast says that this hotel has no location.
        if (StringUtil.isNotNull(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getLocation()) && StringUtil.isNotNull(YYGYContants.LOCATION)) {
            Location location;
            Location location2;

            // Each location string is split on a comma, and part 1 becomes the first Location
            // argument and part 0 the second; for "a,b" this builds Location(b, a, label). A
            // string without a comma, or with parts that are not numbers, throws here.
            location = new Location(Double.parseDouble(YYGYContants.LOCATION.split(",")[1]), Double.parseDouble(YYGYContants.LOCATION.split(",")[0]), "我的位置");

            // The hotel's point uses the same part order and is labeled with the shop name;
            // concatenating "" gives the text "null" when the name is null.
            location2 = new Location(Double.parseDouble(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getLocation().split(",")[1]),
                    Double.parseDouble(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getLocation().split(",")[0]), ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getShopName() + "");

            // Both points and the screen as context go to NativeDialog, which is shown at once.
            NativeDialog nativeDialog = new NativeDialog(list, location, location2);
            nativeDialog.show();


        } else {
            Toast.makeText(list, "该酒店不支持定位", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onDeleteClick(int i) {//删除

        // Code 2 matches the delete branch of HotelOrderListHandler, which on success resets to
        // page 1 and reloads the list.
        HotelOrderList.deleteOrderAt(list,2 , i);

    }

    @Override
    public void onCommClick(int i) {//评论
        //点击评论
        HotelOrderList.setOrderIntent(list, new Intent(list, HotelCommDetail.class));
        // As with the detail and comment-view buttons below, only the order id is passed.
        HotelOrderList.getOrderIntent(list).putExtra("orderId", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getOrderId());
        list.startActivity(HotelOrderList.getOrderIntent(list));
    }

    @Override
    public void onCheckDetailClick(int i) {//查看详情
        //点击查看详情按钮，跳转到订单详情界面
        HotelOrderList.setOrderIntent(list, new Intent(list, HotelOrderDetail.class));
        HotelOrderList.getOrderIntent(list).putExtra("orderId", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getOrderId());
        list.startActivity(HotelOrderList.getOrderIntent(list));
    }

    @Override
    public void onCancelOrderClick(int i) {//取消订单
        // Maps the breakfast code to a label: 0 no breakfast, 1 double, 2 triple, 3 four, 4
        // single. Any other code leaves the label stored on the screen unchanged, so the value set
        // for an earlier row is the one passed on.
        if ("0".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getBreakfastType())) {
            HotelOrderList.setBreakfast(list, "无早");
        } else if ("1".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getBreakfastType())) {
            HotelOrderList.setBreakfast(list, "双早");
        } else if ("2".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getBreakfastType())) {
            HotelOrderList.setBreakfast(list, "三早");
        } else if ("3".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getBreakfastType())) {
            HotelOrderList.setBreakfast(list, "四早");
        } else if ("4".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getBreakfastType())) {
            HotelOrderList.setBreakfast(list, "单早");
        }

        // Cancel type 1, 2 and 3 map to not cancellable, time-limited cancel and free cancel;
        // other codes likewise keep the label already stored.
        if ("1".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getCancelType())) {
            HotelOrderList.setCanceltype(list, "不可取消");
        } else if ("2".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getCancelType())) {
            HotelOrderList.setCanceltype(list, "限时取消");
        } else if ("3".equals(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getCancelType())) {
            HotelOrderList.setCanceltype(list, "免费取消");
        }

        HotelOrderList.setOrderIntent(list, new Intent(list, HotelCancelOrder.class));
        HotelOrderList.getOrderIntent(list).putExtra("hotelName", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getShopName());
        // The room label is the room type name, then " - " only when the price name passes
        // StringUtil.isNotNull, then the price name itself; for room A and price B it is "A - B".
        HotelOrderList.getOrderIntent(list).putExtra("roomType", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getRoomTypeName()
                + (StringUtil.isNotNull(((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getPriceName()) ? " - " : "")

                + ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getPriceName());

        // These read back the labels set just above, so both mapping chains must run before these
        // extras are filled.
        HotelOrderList.getOrderIntent(list).putExtra("breakfasttype", HotelOrderList.getBreakfast(list));
        HotelOrderList.getOrderIntent(list).putExtra("cancelTypeString", HotelOrderList.getCanceltype(list));
        // Start and end times are split on '-', and parts 1 and 2 are used as month and day, so
        // each time needs at least three parts. The result is start month 月 start day 日, then end
        // month 月 end day 日 with no separator between them, then " | 共", the night count and 晚.
        HotelOrderList.getOrderIntent(list).putExtra("time", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getStartTime().split("-")[1] + "月" +
                ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getStartTime().split("-")[2] + "日" +
                ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getEndTime().split("-")[1] + "月" +
                ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getEndTime().split("-")[2] + "日" + " | 共" +
                ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getNightNum() + "晚");
        HotelOrderList.getOrderIntent(list).putExtra("orderNum", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getOrderNumber());
        HotelOrderList.getOrderIntent(list).putExtra("bookTime", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getReserveTime());
        HotelOrderList.getOrderIntent(list).putExtra("refundPrice", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getRefundPrice());
        HotelOrderList.getOrderIntent(list).putExtra("cancelRuler", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getCancelRuler());
        HotelOrderList.getOrderIntent(list).putExtra("orderId", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getOrderId());
        list.startActivity(HotelOrderList.getOrderIntent(list));
    }

    @Override
    public void onCheckCommClick(int i) {//查看评论
        HotelOrderList.setOrderIntent(list, new Intent(list, HotelCheckSingleComm.class));
        HotelOrderList.getOrderIntent(list).putExtra("orderId", ((HotelOrderVo) HotelOrderList.getItemList(list).get(i)).getOrderId());
        list.startActivity(HotelOrderList.getOrderIntent(list));
    }
}
