/*
 * Shows a list of coupons, each row with price, spend condition, title, validity period, a status
 * badge and an action label. The label's text depends on the stock count, the claim or use status
 * and whether the activity's user is known. Rows are recycled, and a binding may change the
 * label's background, colour, text or visibility. So the first inflation snapshots those
 * properties into view tags, and each binding restores them before applying the current coupon.
 * Taps go to an onClickGetCoupon listener, which must be registered through setOnGetCouponListener
 * before rows can be tapped, since both click handlers call it without a null check.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;

import java.util.List;

import unnamed.BuyCouponListHolder;

public class BuyCouponListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<BuyCouponListVo> couponList;
    /**
     * Overwritten on every binding, so it holds the coupon of whichever row getView bound last,
     * not a tapped or visible one.
     */
    private BuyCouponListVo vo;
    private Context context;
    /**
     * May be null; getView then labels a coupon with no count as use now.
     */
    private BuyDiscountActivity act;
    String buttonText;//最后绑定的按钮文字

    /** 优惠券按钮（带按钮文字）与优惠券商品区域的点击 */
    public interface onClickGetCoupon {
        void onclickGetCoupon(int position, String buttonText);

        void getCouponDetailProduct(int position);
    }

    public void setOnGetCouponListener(onClickGetCoupon onGetCouponListener) {
        this.onGetCouponListener = onGetCouponListener;
    }

    onClickGetCoupon onGetCouponListener;

    public BuyCouponListAdapter(List<BuyCouponListVo> couponList, Context context, BuyDiscountActivity act) {
        super();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.couponList = couponList;
        this.context = context;
        this.act = act;
    }

    @Override
    public int getCount() {
        return couponList == null ? 0 : couponList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns a boxed Integer 0 rather than a coupon.
        return couponList == null ? 0 : couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BuyCouponListHolder holder;
        if (convertView == null) {
            holder = new BuyCouponListHolder(this);
            convertView = mInflater.inflate(2130903065, parent, false);
            holder.priceText = (TextView) convertView.findViewById(R.id.coupon_price_text);
            holder.conditionText = (TextView) convertView.findViewById(R.id.coupon_condition_text);
            holder.titleText = (TextView) convertView.findViewById(R.id.coupon_title_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.coupon_time_text);

            holder.actionText = (TextView) convertView.findViewById(R.id.coupon_action_text);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.coupon_status);
            holder.badgeLayout = (LinearLayout) convertView.findViewById(R.id.coupon_left_layout);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.coupon_right_layout);
            holder.flagText = (TextView) convertView.findViewById(R.id.coupon_flag_text);
            // Only the status layout's background is snapshotted; badgeLayout is changed only
            // inside the status branches below.
            holder.statusLayout.setTag(holder.statusLayout.getBackground());
            // The Object[] order is background, text colours, text, visibility, and the restoring
            // casts in getView depend on that exact order and those types.
            holder.actionText.setTag(new Object[]{holder.actionText.getBackground(),
                    holder.actionText.getTextColors(), holder.actionText.getText(),
                    holder.actionText.getVisibility()});
            convertView.setTag(holder);
        } else {
            holder = (BuyCouponListHolder) convertView.getTag();
        }

        final BuyCouponListVo vo = couponList.get(position);

        // 恢复行初始状态
        holder.statusLayout.setBackgroundDrawable((Drawable) holder.statusLayout.getTag());
        Object[] initial = (Object[]) holder.actionText.getTag();
        holder.actionText.setBackgroundDrawable((Drawable) initial[0]);
        holder.actionText.setTextColor((ColorStateList) initial[1]);
        holder.actionText.setText((CharSequence) initial[2]);
        holder.actionText.setVisibility((Integer) initial[3]);

        // Concatenating an empty string makes setText receive a String whatever moneyFlag's
        // declared type is.
        holder.flagText.setText(YYGYContants.moneyFlag + "");
        holder.priceText.setText(vo.getCouponPrice());
        // For a condition of 100 the row reads 满100可用, that is, usable once the spend reaches 100.
        holder.conditionText.setText("满" + vo.getCouponCondition() + "可用");
        holder.titleText.setText(vo.getCouponTitle());
        // Coupons with a start time show start--end; otherwise the creation time and couponTime
        // are joined the same way.
        if (vo.getCouponStartTime() != null) {
            holder.timeText.setText(vo.getCouponStartTime() + "--" + vo.getCouponEndTime());
        } else {
            holder.timeText.setText(vo.getCreateTime() + "--" + vo.getCouponTime());
        }

        if (vo.getCouponNumber() != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric text. A number above 0
            // means "claim now" and exactly 0 means "use now". Negative values leave the label
            // from the inflated layout.
            if (Integer.parseInt(vo.getCouponNumber()) > 0) {
                holder.actionText.setText("立即领券");
            } else if (Integer.parseInt(vo.getCouponNumber()) == 0) {
                holder.actionText.setText("立即使用");
            }
        } else {
            // With no count, an attached activity whose user id is null gives claim now. If that
            // user id is set, the inflated label stays. With no activity the label becomes use
            // now.
            if (act != null) {
                if (act.getInfo().getUserId() == null) {
                    holder.actionText.setText("立即领券");
                }
            } else {
                holder.actionText.setText("立即使用");
            }
        }


        // couponStatus takes precedence, and useStatus is read only when couponStatus is null.
        // Only couponStatus has an expired state (2). Values outside the listed ones leave the
        // badge as the recycled row had it.
        if (vo.getCouponStatus() != null) {
            if (Integer.parseInt(vo.getCouponStatus()) == 0) {
                holder.badgeLayout.setBackgroundResource(2130837516);
            } else if (Integer.parseInt(vo.getCouponStatus()) == 1) {//已使用
                holder.badgeLayout.setBackgroundResource(2130837517);
                holder.statusLayout.setBackgroundResource(2130837802);
                // Used coupons hide the action text. It is made visible again at the start of
                // each binding.
                holder.actionText.setVisibility(View.GONE);
            } else if (Integer.parseInt(vo.getCouponStatus()) == 2) {//已过期
                holder.badgeLayout.setBackgroundResource(2130837517);
                holder.actionText.setBackgroundResource(2130838284);
                // The expired label replaces any claim or use text chosen above, because this
                // branch runs after the stock branch.
                holder.actionText.setText("已过期");
                holder.actionText.setTextColor(context.getResources().getColorStateList(2131230729));
            }
        } else if (vo.getUseStatus() != null) {
            if (Integer.parseInt(vo.getUseStatus()) == 0) {
                holder.badgeLayout.setBackgroundResource(2130837516);
            } else if (Integer.parseInt(vo.getUseStatus()) == 1) {//已使用
                holder.badgeLayout.setBackgroundResource(2130837517);
                holder.statusLayout.setBackgroundResource(2130837802);
                holder.actionText.setVisibility(View.GONE);
            }
        }
        this.vo = vo;
        // Read after every branch has run, so it is this row's final label. The field is
        // overwritten by the next binding, while the final local keeps this row's value for the
        // listener below.
        buttonText = holder.actionText.getText().toString();
        final String rowButtonText = buttonText;

        // A new listener is set on each binding, replacing the one from the row's previous
        // position.
        holder.actionText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is captured per binding, with the label of the tapped row.
                onGetCouponListener.onclickGetCoupon(position, ((TextView) v).getText().toString());
            }
        });

        holder.actionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the right-hand area are ignored while this row's label reads "claim now"
                // or "no stock"; the action text itself always forwards the tap.
                if (rowButtonText.equals("立即领券") || rowButtonText.equals("没有库存")) {
                    return;
                } else {
                    onGetCouponListener.getCouponDetailProduct(position);
                }
            }
        });
        return convertView;
    }

}
