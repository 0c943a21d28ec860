/*
 * Holds the fourteen views of one order-list row so an adapter can fill them without looking them
 * up again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceOrderListAdapter;

public final class OrderListViewHolder {
    public TextView orderNoView;
    public TextView statusView;
    public TextView shopNameView;
    public RemoteImageView goodsImageView;
    public TextView goodsNameView;
    public TextView timeView;
    public TextView quantityView;
    public TextView totalView;
    public TextView commentView;
    public TextView refundView;
    public TextView payView;
    public LinearLayout buttonLayout;
    public LinearLayout detailLayout;
    public LinearLayout actionLayout;

    private OrderListViewHolder() {
    }

    /**
     * The click-handler argument is ignored; it only gives outside code a public way to reach the
     * private constructor.
     */
    public OrderListViewHolder(LiveServiceOrderListAdapter.UnpaidCancelClick tag){
        this();
    }

}
