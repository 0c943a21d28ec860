package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.buy.BuyBaseParam;
import cn.cyrenia.vertify.activity.buy.BuySelectRemark;

/**
 * Shared click handler for a shop's remark field and its two pay buttons; position is the group
 * index.
 */
class BuyTempOrderAdapter_new$MyClick implements View.OnClickListener{
    final BuyTempOrderAdapter_new adapter;
    int position;
    String remark;

    public BuyTempOrderAdapter_new$MyClick(BuyTempOrderAdapter_new adapter, int position, String remark) {
        this.adapter = adapter;
        this.position = position;
        this.remark = remark;
    }

    public BuyTempOrderAdapter_new$MyClick(BuyTempOrderAdapter_new adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click but only started for the remark case; pay buttons
        // just tell the activity to switch that shop's pay type.
        Intent intent = new Intent(adapter.context,BuySelectRemark.class);
        if(v.getId()==R.id.bt_onlinepay){
            adapter.temp.setPayType(position, "1");
        }else if(v.getId()==R.id.bt_paymoney){
            adapter.temp.setPayType(position, "0");
        }else {
            intent.putExtra("operatetype", BuyBaseParam.OPERATE_GET_REMARK);
            intent.putExtra("position", position);
            intent.putExtra("remark", remark);
            adapter.temp.startActivityForResult(intent, BuyBaseParam.REQUEST_CODE_GET_REMARK);
        }
    }

}
