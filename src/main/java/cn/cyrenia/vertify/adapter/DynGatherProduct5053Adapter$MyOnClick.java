package cn.cyrenia.vertify.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

/**
 * Opens the product detail screen for one product. The adapter reference is stored but not read
 * here.
 */
class DynGatherProduct5053Adapter$MyOnClick implements View.OnClickListener {
    final DynGatherProduct5053Adapter adapter;
	private DynProductReturnVo productVo;
	private int clickType;//1:点击条目

	public DynGatherProduct5053Adapter$MyOnClick(DynGatherProduct5053Adapter instance, DynProductReturnVo productVo, int clickType) {
        this.productVo = productVo;
		// The clickType argument is ignored, so only the open-detail action is possible.
		this.clickType = 1;//默认点击条目
        adapter = instance;
	}

	@Override
	public void onClick(View v) {
		
		if (clickType==1) {
			// Starts the activity from the application's main activity, not the adapter's context.
			Intent it = new Intent(HQCHApplication.mainActivity,
					BuyProductDetail.class);
			it.putExtra("id", productVo.getId());
			HQCHApplication.mainActivity.startActivity(it);
		}
		
	}
}
