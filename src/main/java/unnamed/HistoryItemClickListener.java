/*
 * Opens the product detail screen for the tapped history row and passes that product's id as the
 * "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.buy.BuyViewHistory;

public final class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
	final BuyViewHistory activity;
    public HistoryItemClickListener(BuyViewHistory buyViewHistory)
    {
        activity = buyViewHistory;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {// 跳转到商品详情界面
        Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
        // The position is shifted down by one before indexing. Position 1 opens the first history
        // item, and position 0 would give index -1.
        intent.putExtra("id", BuyViewHistory.b(activity).get(i - 1).getId());
        activity.startActivity(intent);
    }
}
