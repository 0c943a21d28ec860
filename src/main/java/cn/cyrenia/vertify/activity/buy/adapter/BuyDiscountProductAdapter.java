/*
 * Lists discounted products as fixed-height rows showing an image, title, current and original
 * price, sold count, comment count and an activity badge. getView builds a ProductViewHolder2 on
 * first inflation and sets the row height and strike-through style there once. On every binding
 * with a non-null entry it rewrites each text and visibility, so a recycled row shows only the
 * current product.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import java.util.List;

import unnamed.ProductViewHolder2;

public class BuyDiscountProductAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<DynProductReturnVo> discountList;
    private Context context;

    public BuyDiscountProductAdapter(List<DynProductReturnVo> discountList, Context context) {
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
        return discountList == null ? 0 : discountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder2 holder;
        if (convertView == null) {
            holder = new ProductViewHolder2(this);
            convertView = mInflater.inflate(2130903171, parent, false);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
            holder.image = (RemoteImageView) convertView.findViewById(R.id.buy_product_list_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.buy_product_list_name_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.buy_product_list_price_text);
            holder.originPriceText = (TextView) convertView.findViewById(R.id.buy_product_list_sales_text);
            holder.salesText = (TextView) convertView.findViewById(R.id.buy_product_list_sales);
            holder.tagText = (TextView) convertView.findViewById(R.id.dyn_shop_good_grid_tag_text);
            holder.stockText = (TextView) convertView.findViewById(R.id.dyn_shop_good_grid_stock_text);

            // Paint flags stay with the view, so the strike-through is set once at inflation.
            // setFlags replaces all other paint flags on this text view.
            holder.salesText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Sets the row to the list's full width and a height of
            // FunctionPublic.getConvertValue(120). AbsListView.LayoutParams is used because the
            // row's parent is the list.
            holder.root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, FunctionPublic.getConvertValue(120)));
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder2) convertView.getTag();
        }

        DynProductReturnVo vo = discountList.get(position);
        if (vo != null) {
            holder.image.setDefaultImage(2130837679);
            holder.image.setImageUrl(vo.getPicPath());

            // originPriceText receives the current price. Below, salesText shows the
            // struck-through original price and priceText shows the sold count after a string
            // resource.
            holder.originPriceText.setText(YYGYContants.moneyFlag + vo.getPrice());
            // An original price of exactly "0" hides the struck-through price, and any other
            // value, null included, shows it. Both states are set, so a recycled row cannot keep
            // the wrong one.
            if ("0".equals(vo.getOriPrice())) {
                holder.salesText.setVisibility(View.GONE);
            } else {
                holder.salesText.setVisibility(View.VISIBLE);
            }
            holder.salesText.setText(YYGYContants.moneyFlag + vo.getOriPrice());
            holder.priceText.setText(context.getText(2131361881) + vo.getSoldCount());
            holder.tagText.setText(vo.getCommentCount() + context.getText(2131361874));

            // Types "1", "2" and "3" put a different drawable before the title through
            // TBaseParam.getSpanStrStartPic; any other type, null included, shows the plain title.
            if ("1".equals(vo.getType())) {
                holder.nameText.setText(TBaseParam.getSpanStrStartPic(context, vo.getTitle(), 2130838182, 2131230734, 26, 15));
            } else if ("2".equals(vo.getType())) {
                holder.nameText.setText(TBaseParam.getSpanStrStartPic(context, vo.getTitle(), 2130838173, 2131230734, 26, 15));
            } else if ("3".equals(vo.getType())) {
                holder.nameText.setText(TBaseParam.getSpanStrStartPic(context, vo.getTitle(), 2130838186, 2131230734, 26, 15));
            } else {
                holder.nameText.setText(vo.getTitle());
            }

            // 复用的行可能之前被隐藏
            holder.stockText.setVisibility(View.VISIBLE);
            // Activity type 1 labels the row as a discount, 2 as a full reduction and 3 as a
            // coupon; any other value hides the label.
            if (vo.getActivityType() == 2) {
                holder.stockText.setText("满减");
            } else if (vo.getActivityType() == 1) {
                holder.stockText.setText("折扣");
            } else if (vo.getActivityType() == 3) {
                holder.stockText.setText("优惠券");
            } else {
                holder.stockText.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
