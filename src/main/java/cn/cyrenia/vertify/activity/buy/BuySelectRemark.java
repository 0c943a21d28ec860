/*
 * The operatetype extra chooses between the two uses and defaults to the remark mode. The box is
 * prefilled from the remark extra, so text entered earlier can be edited.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;

/**
 * 填写订单留言（OPERATE_GET_REMARK，带回 remark 与 position）或取消原因（OPERATE_GET_REASON），确定以结果码 1 返回
 */
public class BuySelectRemark extends BuyBaseAct implements View.OnClickListener {
	private EditText et_remark;
	private int operateType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_select_remark);
		operateType = getIntent().getIntExtra("operatetype", BuyBaseParam.OPERATE_GET_REMARK);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		((TextView) findViewById(R.id.tv_title)).setText(operateType == BuyBaseParam.OPERATE_GET_REASON ? "取消原因" : "订单留言");
		et_remark = (EditText) findViewById(R.id.et_remark);
		et_remark.setText(getIntent().getStringExtra("remark"));
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_sure) {
			// Only a cancel reason must be non-blank. A blank remark is accepted and returned as
			// an empty string.
			if (operateType == BuyBaseParam.OPERATE_GET_REASON && et_remark.getText().toString().trim().length() == 0) {
				initToast("请填写取消原因");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("remark", et_remark.getText().toString().trim());
			// position is echoed back, or -1 if the caller sent none, so the caller can tell which
			// row the text belongs to.
			intent.putExtra("position", getIntent().getIntExtra("position", -1));
			setResult(1, intent);
		}
		// Back and a valid confirm both close the screen. Back sets no result, so the caller
		// receives the default cancel code.
		finish();
	}
}
