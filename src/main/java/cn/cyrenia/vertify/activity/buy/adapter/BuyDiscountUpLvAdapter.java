/*
 * Shows each discount activity as a row with a type label and the activity's title. getView
 * recycles rows through a DiscountUpViewHolder kept in the view's tag. It chooses the label's text
 * and background from the activity type.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyDiscountActVo;

import java.util.List;

import unnamed.DiscountUpViewHolder;

public class BuyDiscountUpLvAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<BuyDiscountActVo> discountList;
    private Context context;

    public BuyDiscountUpLvAdapter(List<BuyDiscountActVo> discountList, Context context) {
        super();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.discountList = discountList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return discountList == null ? 0 : discountList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns a boxed Integer 0 when no list was supplied.
        return discountList == null ? 0 : discountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountUpViewHolder holder;
        if (convertView == null) {
            holder = new DiscountUpViewHolder(this);
            convertView = mInflater.inflate(2130903067, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.discount_uplv_item_title_text);
            holder.valueText = (TextView) convertView.findViewById(R.id.discount_uplv_item_value_text);
            convertView.setTag(holder);
        } else {
            holder = (DiscountUpViewHolder) convertView.getTag();
        }

        // A null element throws NullPointerException at getActiveTitle.
        BuyDiscountActVo vo = discountList.get(position);

        holder.valueText.setText(vo.getActiveTitle());
        // Types 2, 1 and 3 give the labels 满减 (full reduction), 折扣 (discount) and 优惠券 (coupon),
        // each with its own background. Any other type sets neither, so a recycled row keeps the
        // label and background it last showed.
        if (vo.getActiveType() == 2) {
            holder.titleText.setBackgroundResource(2130838223);
            holder.titleText.setText("满减");

        } else if (vo.getActiveType() == 1) {
            holder.titleText.setBackgroundResource(2130838154);
            holder.titleText.setText("折扣");
        } else if (vo.getActiveType() == 3) {
            holder.titleText.setBackgroundResource(2130838215);
            holder.titleText.setText("优惠券");
        }

        return convertView;
    }

}
