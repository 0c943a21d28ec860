/*
 * Opens the detail screen for a tapped purchased item, chosen by the item's string codes. Pay type
 * "1" with source type "1" opens the video detail, and pay type "1" with source type "2" opens the
 * text detail. Pay type "2" opens the sort detail, titled with the item name. Any other
 * combination does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourcePurchased;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

public final class PurchasedItemClickListener implements AdapterView.OnItemClickListener {
	final DynPaySourcePurchased activity;

	public PurchasedItemClickListener(DynPaySourcePurchased paramDynPaySourcePurchased) {
		this.activity = paramDynPaySourcePurchased;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// The item index is position - 1, one behind the row position; for example, a tap on row 3
		// reads item 2.
		if ("1".equals(DynPaySourcePurchased.getItemList(this.activity)
				.get(position - 1).getPayType())) {
			if ("1".equals(DynPaySourcePurchased.getItemList(this.activity)
					.get(position - 1).getSourceType())) {
				Intent i = new Intent(this.activity,
						DynPaySourceVideoDetail.class);
				// Each target gets the same readId, but under its own key: "payReadContentId",
				// "sourceId" or "sortId".
				i.putExtra("payReadContentId",
						DynPaySourcePurchased.getItemList(this.activity)
								.get(position - 1).getReadId());
				this.activity.startActivity(i);
			} else if ("2".equals(DynPaySourcePurchased.getItemList(this.activity)
					.get(position - 1).getSourceType())) {
				Intent i = new Intent(this.activity,
						DynPaySourceTxtDetail.class);
				i.putExtra("sourceId",
						DynPaySourcePurchased.getItemList(this.activity)
								.get(position - 1).getReadId());
				this.activity.startActivity(i);
			}

		} else if ("2".equals(DynPaySourcePurchased.getItemList(this.activity)
				.get(position - 1).getPayType())) {
			Intent i = new Intent(this.activity, DynPaySourceSortDetail.class);
			i.putExtra("sortId",
					DynPaySourcePurchased.getItemList(this.activity)
							.get(position - 1).getReadId());
			i.putExtra("title",
					DynPaySourcePurchased.getItemList(this.activity)
							.get(position - 1).getName());
			this.activity.startActivity(i);
		}

	}
}
