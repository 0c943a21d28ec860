/*
 * Books an order, marks it to pay at the hotel, and follows it through the member's order list.
 * The test opens the order's detail from its row and cancels it through the cancel form. The
 * backend state and a toast confirm the cancel. The row view built once is reused for both the
 * detail tap and the cancel tap.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelOrderListTest {

    /** A booked order is in the member's list, opens its detail, and is cancelled from its row's cancel button. */
    @Test
    public void listDetailAndCancel() throws Exception {
        Shop.login();
        // A Thursday four weeks ahead gives dates that no other test shown here books.
        LocalDate in = Hotel.next(DayOfWeek.THURSDAY).plusWeeks(4);
        String orderId = Hotel.book("301", "3011", "30112", in, in.plusDays(1));
        // Paying at the hotel puts the order into the state that the list and the detail both show
        // as awaiting hotel confirmation.
        Hotel.call("reserveHotelToShopPay", "{\"memberId\":\"1\",\"orderId\":\"" + orderId + "\"}");

        HotelOrderList orders = Shop.start(HotelOrderList.class, new Intent().putExtra("type", "-2"));
        ListView list = (ListView) orders.findViewById(R.id.hotel_orderlist_listview);
        Backend.waitFor(() -> list.getAdapter() != null && Hotel.dataRows(list) > 0);
        // Other orders can be in the list, so the row is found by id. The loop throws
        // IndexOutOfBoundsException if the order is absent.
        int position = 0;
        while (!orderId.equals(((HotelOrderVo) HotelOrderList.getItemList(orders).get(position)).getOrderId()))
            position++;
        // Adapter positions count header views, while getItemList does not, so the header count is
        // added.
        View row = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
        assertEquals("等待酒店确认", ((TextView) row.findViewById(R.id.acitivty_ho_item_tv_state)).getText().toString());

        row.findViewById(R.id.acitivty_ho_item_detail).performClick();
        HotelOrderDetail detail = Shop.start(HotelOrderDetail.class, Shop.started(orders));
        TextView number = (TextView) detail.findViewById(R.id.tv_ordernum);
        Backend.waitFor(() -> number.getText().length() > 0);
        assertEquals("等待酒店确认", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());

        // The row built earlier is reused. Its primary button is the cancel action while the order
        // awaits confirmation.
        Button cancel = (Button) row.findViewById(R.id.acitivty_ho_item_btn_primary);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        HotelCancelOrder form = Shop.start(HotelCancelOrder.class, Shop.started(orders));
        TextView hotel = (TextView) form.findViewById(R.id.tv_hotelname);
        Backend.waitFor(() -> "西湖花园酒店".equals(hotel.getText().toString()));
        form.findViewById(R.id.ll_reason).performClick();
        // Picks a cancel reason from the popup, before contact and phone are filled in.
        Hotel.popup().findViewById(R.id.tv_2).performClick();
        ((EditText) form.findViewById(R.id.et_contact)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(form::isFinishing);
        // The backend holds state 4 for the order once it is cancelled.
        assertEquals("4", Hotel.order(orderId).get("orderState").getAsString());
        assertTrue(Shop.toast().contains("取消订单成功"));
    }
}
