/*
 * Opens the detail screen for a tapped search result, choosing the target by the activity's
 * searchType. Type 1 goes to the product detail with the item id, type 2 goes to DynMsgDetail with
 * the whole result object, and any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act2;

import java.io.Serializable;

public final class SearchItemClickListener2 implements AdapterView.OnItemClickListener {
    final DynSearch5007Act2 activity;

    public SearchItemClickListener2(DynSearch5007Act2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (activity.searchType) {
            case 1:
                intent = new Intent(activity, BuyProductDetail.class);
                // position - 1 skips the row ahead of the data, so position 1 reads data-list
                // index 0.
                intent.putExtra("id", ((Dyn5007ReturnVo) DynSearch5007Act2.getDataList(activity).get(position - 1)).getId());
                activity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(activity, DynMsgDetail.class);
                intent.putExtra("type", 3);
                Bundle bun = new Bundle();
                // The item is handed over whole inside a Bundle under "vo", wrapped in the extra
                // "bund". It must be Serializable for this cast to succeed.
                bun.putSerializable("vo", (Serializable) DynSearch5007Act2.getDataList(activity).get(position - 1));
                intent.putExtra("bund", bun);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
