/*
 * Read-only list of the coupons from the couponList extra. Each row shows only the coupon's title,
 * and a back button closes the screen.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyCouponObtainVo;

import java.util.ArrayList;

/**
 * 下单获得的优惠券（couponList）
 */
public class BuyTempSelectCoupons extends BuyBaseAct {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_temp_select_coupons);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		// Unchecked cast of the serializable extra. A missing extra gives null, which leaves the
		// list empty instead of failing.
		ArrayList<BuyCouponObtainVo> coupons = (ArrayList<BuyCouponObtainVo>) getIntent().getSerializableExtra("couponList");
		ArrayList<String> titles = new ArrayList<String>();
		if (coupons != null) {
			for (BuyCouponObtainVo vo : coupons) {
				titles.add(vo.getCouponTitle());
			}
		}
		((ListView) findViewById(R.id.lv_coupons)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
