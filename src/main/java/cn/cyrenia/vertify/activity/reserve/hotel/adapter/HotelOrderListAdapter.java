/*
 * Binds a list of hotel orders to reusable row views: it fills in the dates, room, breakfast and
 * cancel rules, then picks the state text, colours and up to three action buttons from the order's
 * state and refund stage. Each row reuses a view holder stored in the view's tag, so every bind
 * has to overwrite whatever an earlier order left in those views. Taps are not handled here. Each
 * listener passes the row position to the one onOrderStateClick callback, which the host registers
 * through setOnOrderStateClick before any row is tapped.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;

import java.util.ArrayList;

import unnamed.HotelOrderViewHolder;

public class HotelOrderListAdapter extends BaseAdapter {
    /**
     * The adapter keeps a reference to the caller's list and does not copy it. getCount treats
     * null as empty, but getItem and getView index it directly, so it must be non-null once rows
     * are drawn.
     */
    private ArrayList<HotelOrderVo> itemList;

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Receives every button and detail tap. It stays null until setOnOrderStateClick runs, and no
     * click listener checks it for null.
     */
    onOrderStateClick onOrderStateClick;

    public void setOnOrderStateClick(
            onOrderStateClick onOrderStateClick) {
        this.onOrderStateClick = onOrderStateClick;
    }

    public HotelOrderListAdapter(Context context,
                                 ArrayList<HotelOrderVo> itemList) {
        // The inflater comes from the constructor's context only once. A later setContext replaces
        // the stored context but keeps this inflater.
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<HotelOrderVo> getItemList() {
        return itemList;
    }

    /**
     * Only the reference is swapped. As with any BaseAdapter, the list view shows the new rows
     * after notifyDataSetChanged.
     */
    public void setItemList(ArrayList<HotelOrderVo> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are not told apart by id, because every position returns 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HotelOrderViewHolder holder;
        // For a fresh view, inflate the row layout and look up each child once. The holder caches
        // them so later binds skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_hotelorder_item,
                    null);

            holder = new HotelOrderViewHolder();
            holder.shopNameView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_shopname);
            holder.refundStatusView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_tv_refund);
            holder.stateView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_tv_state);
            holder.roomTypeView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_roominfo);
            holder.breakfastView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_breakfast);
            holder.cancelTypeView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_cancel);
            holder.startDateView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_startDate);
            holder.startWeekDayView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_startWeekDay);
            holder.endDateView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_endDate);
            holder.endWeekDayView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_endWeekDay);
            holder.nightNumView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_item_nightNum);
            holder.cancelButton = (Button) convertView
                    .findViewById(R.id.acitivty_ho_item_btn_cancel);
            holder.secondaryButton = (Button) convertView
                    .findViewById(R.id.acitivty_ho_item_btn_secondary);
            holder.primaryButton = (Button) convertView
                    .findViewById(R.id.acitivty_ho_item_btn_primary);
            holder.detailLayout = (LinearLayout) convertView
                    .findViewById(R.id.acitivty_ho_item_detail);
            holder.noticeLayout = (LinearLayout) convertView
                    .findViewById(R.id.acitivty_ho_notice_layout);
            holder.noticeView = (TextView) convertView
                    .findViewById(R.id.acitivty_ho_tv_notice);
            // The holder travels in the view's tag, and the else branch reads it back when the
            // list recycles this view for another position.
            convertView.setTag(holder);
        } else {
            holder = (HotelOrderViewHolder) convertView.getTag();
        }
        HotelOrderVo vo = itemList.get(position);
        // Concatenating with an empty string turns a null shop name into the text "null" instead
        // of throwing.
        holder.shopNameView.setText("" + vo.getShopName());
        // A room type name with a room count of 2 is shown as "name(2间)".
        holder.roomTypeView.setText(vo.getRoomTypeName() + "("
                + vo.getRoomNum() + "间)");
        // Dates are expected as year-month-day joined by dashes. split gives [year, month, day],
        // and parts 1 and 2 become "MM月dd日". A value with fewer than two dashes would make the
        // index lookup throw.
        if (StringUtil.isNotNull(vo.getStartTime())) {
            holder.startDateView.setText(vo.getStartTime().split("-")[1]
                    + "月" + vo.getStartTime().split("-")[2] + "日");
        }
        if (StringUtil.isNotNull(vo.getEndTime())) {
            holder.endDateView.setText(vo.getEndTime().split("-")[1] + "月"
                    + vo.getEndTime().split("-")[2] + "日");
        }
        // The weekday and the night count are printed as given. A count n becomes "共n晚".
        holder.startWeekDayView.setText("(" + vo.getStartWeekDay() + ")");
        holder.endWeekDayView.setText("(" + vo.getEndWeekDay() + ")");
        holder.nightNumView.setText("共" + vo.getNightNum() + "晚");

//        订单状态：-1：未支付 0：等待商家确认，1:商家已确认，等待入住  2已入住  3已完成  4：已取消
        if ("-1".equals(vo.getOrderState())) {//-1：未支付
            // Each state test puts the constant first, so a null orderState matches no branch
            // instead of throwing. An unpaid order shows a notice built from orderInfo, hides the
            // cancel and secondary buttons, and makes the primary button the filled pay action.
            holder.noticeLayout.setVisibility(View.VISIBLE);
            holder.noticeView.setText(vo.getOrderInfo() + "前未支付订单将取消。");
            holder.stateView.setText("等待支付");
            FunctionPublic.setTextColor(holder.stateView, "#F85F4F");
            holder.cancelButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.GONE);
            holder.primaryButton.setVisibility(View.VISIBLE);

            holder.primaryButton.setText("立即支付");
            holder.primaryButton.setBackgroundResource(R.drawable.bg_border_confirm_order);
            FunctionPublic.setTextColor(holder.primaryButton, "#ffffff");
            // A new listener is attached on every bind so that it captures this bind's position.
            // Without this, a recycled view would report the row it showed before.
            holder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onPayOrderClick(position);
                }
            });

        } else if ("0".equals(vo.getOrderState())) {//0：等待商家确认
            // While waiting for the hotel, the secondary button rebooks and the primary button
            // turns into a grey cancel action that calls onCancelOrderClick.
            holder.noticeLayout.setVisibility(View.VISIBLE);
            holder.noticeView.setText("请稍等,正在等待商家确认。");
            holder.stateView.setText("等待酒店确认");
            FunctionPublic.setTextColor(holder.stateView, "#FD8F33");
            holder.cancelButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.VISIBLE);

            holder.secondaryButton.setText("再次预定");
            holder.primaryButton.setVisibility(View.VISIBLE);
            holder.primaryButton.setText("取消订单");

            holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onRebookClick(position);
                }
            });

            holder.primaryButton.setBackgroundResource(R.drawable.bg_border_reset_gray);
            FunctionPublic.setTextColor(holder.primaryButton, "#666666");
            holder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onCancelOrderClick(position);
                }
            });

        } else if ("1".equals(vo.getOrderState())) {//1:商家已确认，等待入住
            // A confirmed order waiting for check-in is the only state that shows the separate
            // cancel button. Navigation is on the secondary button and the phone call on the
            // primary.
            holder.noticeLayout.setVisibility(View.GONE);
            holder.stateView.setText("等待入住");
            FunctionPublic.setTextColor(holder.stateView, "#2BBA43");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setVisibility(View.VISIBLE);

            holder.cancelButton.setText("取消订单");
            holder.secondaryButton.setText("地图导航");
            holder.primaryButton.setText("联系电话");

            holder.primaryButton.setBackgroundResource(R.drawable.bg_border_reset_gray);
            FunctionPublic.setTextColor(holder.primaryButton, "#666666");
            // Cancelling here goes through cancelButton, whereas in state 0 it goes through
            // primaryButton. Both reach onCancelOrderClick.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onCancelOrderClick(position);
                }
            });

            holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onLocationClick(position);
                }
            });
            holder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onPhoneClick(position);
                }
            });
        } else if ("2".equals(vo.getOrderState())) {//2已入住
            // For a checked-in order, the secondary button rebooks and the primary button deletes.
            holder.noticeLayout.setVisibility(View.GONE);
            holder.stateView.setText("已入住");
            FunctionPublic.setTextColor(holder.stateView, "#2BBA43");
            holder.cancelButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setText("再次预定");
            holder.primaryButton.setText("删除订单");

            holder.primaryButton.setBackgroundResource(R.drawable.bg_border_reset_gray);
            FunctionPublic.setTextColor(holder.primaryButton, "#666666");

            holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onRebookClick(position);
                }
            });

            holder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onDeleteClick(position);
                }
            });
        } else if ("3".equals(vo.getOrderState())) {//3已完成
            // For a completed order, the secondary button depends on isEvaluate. Exactly "0"
            // offers writing a review through onCommClick. Any other value, including null, offers
            // viewing the review through onCheckCommClick.
            holder.noticeLayout.setVisibility(View.GONE);
            holder.stateView.setText("订单已完成");
            FunctionPublic.setTextColor(holder.stateView, "#666666");
            holder.cancelButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.VISIBLE);

            holder.primaryButton.setText("删除订单");
            holder.primaryButton.setBackgroundResource(R.drawable.bg_border_reset_gray);
            FunctionPublic.setTextColor(holder.primaryButton, "#666666");

            if ("0".equals(vo.getIsEvaluate())) {  //0：未评价 1：已评价
                holder.secondaryButton.setText("评价");
                holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onOrderStateClick.onCommClick(position);
                    }
                });
            } else {
                holder.secondaryButton.setText("查看评价");
                holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onOrderStateClick.onCheckCommClick(position);
                    }
                });
            }

            holder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onDeleteClick(position);
                }
            });
        } else if ("4".equals(vo.getOrderState())) {//4：已取消
            // A cancelled order gets the same buttons and callbacks as a checked-in one and
            // differs only in its state text and colour.
            holder.noticeLayout.setVisibility(View.GONE);
            holder.stateView.setText("订单已取消");
            FunctionPublic.setTextColor(holder.stateView, "#666666");
            holder.cancelButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setText("再次预定");
            holder.primaryButton.setText("删除订单");

            holder.primaryButton.setBackgroundResource(R.drawable.bg_border_reset_gray);
            FunctionPublic.setTextColor(holder.primaryButton, "#666666");

            holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onRebookClick(position);
                }
            });

            holder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onOrderStateClick.onDeleteClick(position);
                }
            });
        }

        // The detail area opens the order whatever its state, including a state that matched no
        // branch above.
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onOrderStateClick.onCheckDetailClick(position);
            }
        });

        //早餐类型： 0：无早 1：双早 2：三早 3：四早 4：单早
        if ("0".equals(vo.getBreakfastType())) {
            // Breakfast codes are compared as strings, so a null or unlisted code sets no text
            // here.
            holder.breakfastView.setText("无早");
        } else if ("1".equals(vo.getBreakfastType())) {
            holder.breakfastView.setText("双早");
        } else if ("2".equals(vo.getBreakfastType())) {
            holder.breakfastView.setText("三早");
        } else if ("3".equals(vo.getBreakfastType())) {
            holder.breakfastView.setText("四早");
        } else if ("4".equals(vo.getBreakfastType())) {
            holder.breakfastView.setText("单早");
        }

        //取消类型： 1：不可取消 2：限时取消 3：免费取消
        if ("1".equals(vo.getCancelType())) {
            // Cancel types follow the same string comparison, and a code outside 1–3 sets no text.
            holder.cancelTypeView.setText("不可取消");
        } else if ("2".equals(vo.getCancelType())) {
            holder.cancelTypeView.setText("限时取消");
        } else if ("3".equals(vo.getCancelType())) {
            holder.cancelTypeView.setText("免费取消");
        }
        // This runs after the order-state block, so refund stage 1 can re-show the notice area
        // that a state branch hid. The badge is shown by default and hidden only when no known
        // refund stage matches.
        holder.refundStatusView.setVisibility(View.VISIBLE);
        // For example, a confirmed order (state 1) hid the notice above. With refundSchedule "1"
        // the notice becomes visible again, now with the awaiting-review text.
        if ("1".equals(vo.getRefundSchedule())) {
            holder.noticeLayout.setVisibility(View.VISIBLE);
            holder.refundStatusView.setText("申请退款中");
            holder.noticeView.setText("请稍等，正在等待商家审核。");
        } else if ("2".equals(vo.getRefundSchedule())) {
            // Stages 2 and 3 change only the badge text and leave the notice as the state branch
            // set it.
            holder.refundStatusView.setText("商家已同意退款");
        } else if ("3".equals(vo.getRefundSchedule())) {
            holder.refundStatusView.setText("商家驳回退款申请");
        } else {
            holder.refundStatusView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The host implements this interface. Each method receives the row's adapter position, which
     * maps back to the order through getItem or getItemList.
     */
    public interface onOrderStateClick {

        void onCancelOrderClick(int position);

        void onRebookClick(int position);

        void onCheckDetailClick(int position);

        void onPayOrderClick(int position);

        void onLocationClick(int position);

        void onPhoneClick(int position);

        void onCommClick(int position);

        void onDeleteClick(int position);

        void onCheckCommClick(int position);
    }
}
