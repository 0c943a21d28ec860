/*
 * Binds a list of purchase orders to the rows of a list view, reusing row views through a view
 * holder kept in each view's tag. Each getView call first clears the status text, the action
 * button and both pay-type rows, then shows them again only for unpaid or finished orders. On an
 * unpaid row the button goes to the registered OnPayTypeChangeListener, and so do taps on a
 * finished row's pay-type rows. A finished row's button calls back into the owning
 * BuySubOrderResult.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;

import java.util.ArrayList;

import unnamed.DetailViewHolder;

/**
 * 购买的列表
 *
 */
public class BuySubOrderResultAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Kept as passed in, and getCount and getView read it directly, so the positions given to
     * callbacks index this same list.
     */
    private ArrayList<BuyOrderVo> itemList;//订单列表
    private BuySubOrderResult act;
    /**
     * Must be set through the setter before a user taps a pay button or a pay-type row, since
     * those clicks call it without a check.
     */
    OnPayTypeChangeListener onPayTypeChangeListener;

    // 切换支付方式的回调
    public interface OnPayTypeChangeListener {
        /**
         * From this adapter, type is 0 when the top row is tapped on a payType 2 order, and 1 when
         * the bottom row is tapped on a payType 1 order.
         */
        void onTypeChange(int position, int type);

        /** 去支付 */
        void onPayOnLine(int position);
    }

    public void setOnPayTypeChangeListener(OnPayTypeChangeListener onPayTypeChangeListener) {
        this.onPayTypeChangeListener = onPayTypeChangeListener;
    }

    public BuySubOrderResultAdapter(Context context, ArrayList<BuyOrderVo> itemList,
                                    BuySubOrderResult act) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemList = itemList;
        this.act = act;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DetailViewHolder holder;
        // 1.加载布局
        if (convertView == null) {
            // Inflated without a parent, because the view is handed back to the list rather than
            // attached here.
            convertView = mInflater.inflate(R.layout.mcd_buy_suborder_cell, null);
            // 初始化holder
            holder = new DetailViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_name_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_price_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_time_text);
            holder.statusText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_status_text);
            holder.actionButton = (Button) convertView.findViewById(R.id.mcd_buy_suborder_cell_action_btn);

            holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.mcd_buy_suborder_cell_toplayout);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.mcd_buy_suborder_cell_bottomlayout);

            holder.countText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_countnum_text);
            holder.totalText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_price_text2);
            holder.remarkText = (TextView) convertView.findViewById(R.id.mcd_buy_suborder_cell_remark_tv);

            // Applied once when the view is created, and the button keeps it when the row is
            // reused.
            ButtonColorFilter.setButtonFocusChanged(holder.actionButton);
            // 给convertView添加标记（Tag）
            convertView.setTag(holder);
        } else {
            // 从标记（Tag）中，再次初始化holder
            holder = (DetailViewHolder) convertView.getTag();

        }

        //币种说明
        holder.remarkText.setText("订单金额: " + YYGYContants.moneyFlag);


        // Rows are reused, so state left by an earlier order is cleared here. Otherwise a reused
        // finished row would keep its visible button and listener for an order that matches
        // neither branch below.
        holder.statusText.setText("");
        holder.actionButton.setVisibility(View.GONE);
        holder.actionButton.setOnClickListener(null);
        holder.topLayout.setVisibility(View.GONE);
        holder.bottomLayout.setVisibility(View.GONE);

        //填充数据
        final BuyOrderVo vo = itemList.get(position);
        // A null entry keeps the cleared state set above.
        if (vo != null) {
            holder.nameText.setText("订单号: " + vo.getOrderNumber());
            // timeText shows the total price, appended to an empty string to make text.
            holder.timeText.setText(vo.getTotalPrice() + "");
            // An order counts as unpaid only when status parses to 0 and virtualStatus is null.
            // Then the action button pays the order and both pay-type rows are hidden.
            if (FunctionPublic.str2int(vo.getStatus()) == 0 && vo.getVirtualStatus() == null) {//未付款

                holder.statusText.setText(R.string.mcd_buy_suborder_status_unfinished);
                holder.priceText.setBackgroundResource(R.drawable.mcd_buy_unfinished_status_bg);

                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("去支付");
                holder.actionButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // Only the position is passed, and the listener looks up the order itself.
                        onPayTypeChangeListener.onPayOnLine(position);
                    }
                });

                holder.topLayout.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);

            } else if (FunctionPublic.str2int(vo.getStatus()) == 4 || FunctionPublic.str2int(vo.getVirtualStatus()) == 1) {//完成与虚拟币完成

                holder.statusText.setText(R.string.mcd_buy_suborder_status_finished);
                holder.priceText.setBackgroundResource(R.drawable.mcd_buy_finished_status_bg);

                // onlinePayType picks which rows show: 1 shows only the top (coin) row, 2 shows
                // only the bottom (online) row, and 3 shows both, since it passes both checks. Any
                // other value shows neither row.
                if (vo.getOnlinePayType() == 1 || vo.getOnlinePayType() == 3) {//虚拟币
                    holder.topLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.topLayout.setVisibility(View.GONE);
                }

                if (vo.getOnlinePayType() == 2 || vo.getOnlinePayType() == 3) {//线上支付
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }

                //虚拟币支付
                if (vo.getPayType() == 1) {
                    // payType marks the active option: 1 gives countText the pressed drawable and
                    // 2 gives it to totalText. Other values keep the backgrounds from the earlier
                    // binding.
                    holder.countText.setBackgroundResource(R.drawable.mcd_buy_suborder_change_left_pressed);
                    holder.totalText.setBackgroundResource(R.drawable.mcd_buy_suborder_change_right_normal);
                }
                //金额支付
                else if (vo.getPayType() == 2) {

                    holder.countText.setBackgroundResource(R.drawable.mcd_buy_suborder_change_right_normal);
                    holder.totalText.setBackgroundResource(R.drawable.mcd_buy_suborder_change_left_pressed);

                }

                holder.actionButton.setText("再次购买");
                holder.actionButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // Reads the order from the list at click time instead of using the
                        // captured vo.
                        act.againBuy(itemList.get(position));
                    }
                });

                holder.topLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only a switch away from the current choice fires. On a payType 2 order a
                        // tap here reports type 0, and on a payType 1 order nothing happens.
                        if (vo.getPayType() == 2) {
                            onPayTypeChangeListener.onTypeChange(position, 0);
                        }
                    }
                });

                holder.bottomLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Mirrors the top row: a payType 1 order reports type 1, and a payType 2
                        // order ignores the tap.
                        if (vo.getPayType() == 1) {
                            onPayTypeChangeListener.onTypeChange(position, 1);
                        }
                    }
                });

                holder.actionButton.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }
}
