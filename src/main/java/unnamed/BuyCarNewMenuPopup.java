/*
 * Builds the promotion-choice popup for one cart group. It inflates a three-button layout, hands
 * the buttons and two separator lines to the BuyCarNew activity through its setters, and sets
 * their visibility from the comma-separated type codes in values. Each visibility change reads the
 * views back through the activity's getters, so a new popup replaces the views the activity refers
 * to. typePosition is stored on the activity before any view is built, and the three click
 * listeners receive both this popup and the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyCarNewPreferentialClick1;
import cn.cyrenia.vertify.activity.buy.BuyCarNewPreferentialClick2;
import cn.cyrenia.vertify.activity.buy.BuyCarNewPreferentialClick3;

public final class BuyCarNewMenuPopup extends PopupWindow {

	public final BuyCarNew activity;
	
	public BuyCarNewMenuPopup(BuyCarNew activity, Context mContext, String groupName, int typePosition, String values ) {
		super(mContext);
		this.activity = activity;
		// Each comma-separated token is one type code; only the first two tokens are read below.
		String[] allTypes = values.split(",");// 所有类型,类型
		BuyCarNew.setTypePosition(activity, typePosition);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 引入窗口配置文件
		View view = inflater.inflate(R.layout.plugs_buy_myshopcar_menu_item, null);
		BuyCarNew.setBtnType1(activity, (Button) view.findViewById(R.id.buy_pwindow_bottom));
		BuyCarNew.setBtnType2(activity, (Button) view.findViewById(R.id.buy_pwindow_middle));
		BuyCarNew.setBtnType3(activity, (Button) view.findViewById(R.id.buy_pwindow_top));
		BuyCarNew.setTvLine1(activity, (TextView) view.findViewById(R.id.tv_pop_line1));
		BuyCarNew.setTvLine2(activity, (TextView) view.findViewById(R.id.tv_pop_line2));

		//一个促销
		if (allTypes.length == 1) {
			if ("0".equals(allTypes[0])) { //不是都没有
				BuyCarNew.getBtnType1(activity).setVisibility(View.GONE);
				BuyCarNew.getBtnType2(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine1(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine2(activity).setVisibility(View.GONE);
			} else if ("1".equals(allTypes[0])) {// 加价购
				BuyCarNew.getBtnType2(activity).setVisibility(View.GONE);
				BuyCarNew.getBtnType3(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine2(activity).setVisibility(View.GONE);
				
			} else if ("2".equals(allTypes[0])) { // 满减
				BuyCarNew.getBtnType1(activity).setVisibility(View.GONE);
				BuyCarNew.getBtnType3(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine1(activity).setVisibility(View.GONE);
			}
		}
		//两个促销
		if (allTypes.length == 2) {
			if ("0".equals(allTypes[0])) { //不是都没有
				BuyCarNew.getBtnType1(activity).setVisibility(View.GONE);
				BuyCarNew.getBtnType2(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine1(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine2(activity).setVisibility(View.GONE);
			} else if ("1".equals(allTypes[0])) {// 加价购
				BuyCarNew.getBtnType2(activity).setVisibility(View.GONE);
				BuyCarNew.getBtnType3(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine2(activity).setVisibility(View.GONE);
				
			} else if ("2".equals(allTypes[0])) { // 满减
				BuyCarNew.getBtnType1(activity).setVisibility(View.GONE);
				BuyCarNew.getBtnType3(activity).setVisibility(View.GONE);
				BuyCarNew.getTvLine1(activity).setVisibility(View.GONE);
			}
			
			if ("0".equals(allTypes[1])) { // 去领优惠券
				BuyCarNew.getBtnType3(activity).setVisibility(View.VISIBLE);
			} else if ("1".equals(allTypes[1])) {// 加价购
				BuyCarNew.getBtnType1(activity).setVisibility(View.VISIBLE);
				BuyCarNew.getTvLine1(activity).setVisibility(View.VISIBLE);
				
			} else if ("2".equals(allTypes[1])) { // 满减
				BuyCarNew.getBtnType2(activity).setVisibility(View.VISIBLE);
				BuyCarNew.getTvLine2(activity).setVisibility(View.VISIBLE);
			}
		}

		// This check runs last, so when StringUtil.isNull accepts values it overrides both blocks
		// and hides the same four views as code "0".
		if (StringUtil.isNull(values)) {
			BuyCarNew.getBtnType1(activity).setVisibility(View.GONE);
			BuyCarNew.getBtnType2(activity).setVisibility(View.GONE);
			BuyCarNew.getTvLine1(activity).setVisibility(View.GONE);
			BuyCarNew.getTvLine2(activity).setVisibility(View.GONE);
		}
		ButtonColorFilter.setButtonFocusChanged(BuyCarNew.getBtnType1(activity));
		ButtonColorFilter.setButtonFocusChanged(BuyCarNew.getBtnType2(activity));
		ButtonColorFilter.setButtonFocusChanged(BuyCarNew.getBtnType3(activity));
		BuyCarNew.getBtnType1(activity).setOnClickListener(new BuyCarNewPreferentialClick1(this, activity));
		BuyCarNew.getBtnType2(activity).setOnClickListener(new BuyCarNewPreferentialClick2(this, activity));
		BuyCarNew.getBtnType3(activity).setOnClickListener(new BuyCarNewPreferentialClick3(this, activity));
		setBackgroundDrawable(null);
		setContentView(view);
		// The window spans the parent's width, wraps its content's height and accepts touches both
		// inside and outside its bounds.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setTouchable(true);
	}
}
