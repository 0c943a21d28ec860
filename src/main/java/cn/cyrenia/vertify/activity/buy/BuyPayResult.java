/*
 * Shows the paid order's number and total from the "buyOrderVo" extra, with the pay type fixed as
 * online payment; the return button closes the screen and opens the order list, filtered for
 * virtual orders when "isVirtual" is "1".
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;

/**
 * 支付结果
 */
public class BuyPayResult extends BuyBaseAct implements OnClickListener{
	//控件
	private LinearLayout ll_return;
	private TextView tv_orderNo,tv_price,tv_payType,tv_moneyFlag;

	//数据
	private BuyOrderVo buyOrderVo;
	private String isVirtual;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_payresult);
		Intent getIntent = getIntent();
		buyOrderVo = (BuyOrderVo) getIntent.getSerializableExtra("buyOrderVo");
		isVirtual = getIntent.getStringExtra("isVirtual");
		
		// Without the order extra the screen closes at once, since initWidget reads from
		// buyOrderVo.
		if(buyOrderVo != null){
			initWidget();
		}else{
			finish();
		}
	}
	
	private void initWidget(){
		ll_return = (LinearLayout) this.findViewById(R.id.buy_payresult_ll_return);
		
		tv_orderNo = (TextView) this.findViewById(R.id.buy_payresult_tv_orderNo);
		tv_price = (TextView) this.findViewById(R.id.buy_payresult_tv_totalPrice);
		tv_payType = (TextView) this.findViewById(R.id.buy_payresult_tv_payType);
		tv_moneyFlag = (TextView) this.findViewById(R.id.buy_payresult_tv_money);
		tv_moneyFlag.setText("订单金额: "+ YYGYContants.moneyFlag);
		this.tv_orderNo.setText(buyOrderVo.getOrderNumber());
		this.tv_price.setText(buyOrderVo.getTotalPrice());
		this.tv_payType.setText("在线支付");
		ll_return.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_payresult_ll_return:
			finish();
			// Virtual orders open the list with isVirtual "1" and status "-2"; other orders open
			// it with no extras.
			if("1".equals(isVirtual)){
				Intent  buyIntent = new Intent(this,BuyMyOrderList.class);
				buyIntent.putExtra("isVirtual", "1");
				buyIntent.putExtra("status", "-2");
				startActivity(buyIntent);
			}else{
				startActivity(new Intent(this,BuyMyOrderList.class));
			}

			
			break;

		default:
			break;
		}
		
	}
}
