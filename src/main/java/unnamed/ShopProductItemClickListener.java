/*
 * Handles a tap on a category in the left list: it reloads products for that category from page 1,
 * sets the title and marks only that category as selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.ShopProductFragment;

public final class ShopProductItemClickListener implements AdapterView.OnItemClickListener{
	final ShopProductFragment fragment;
	
	public ShopProductItemClickListener(ShopProductFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShopProductFragment.resetCurrPage(fragment, 1);
		// getCarsVos is called without the fragment, so position indexes a list shared at class
		// level, in step with the left adapter.
		ShopProductFragment.setSortId(fragment, ShopProductFragment.getCarsVos().get(position).getId());
		ShopProductFragment.requestDetail(fragment, 1);
		ShopProductFragment.getHeadTitle(fragment).setText(ShopProductFragment.getCarsVos().get(position).getName());
		// Every item is set to "0" and then the tapped one to "1", so after the loop exactly one
		// category carries type "1"; the adapter is told to redraw afterwards.
		for (int i = 0; i < ShopProductFragment.getCarsVos().size(); i++) {
			ShopProductFragment.getCarsVos().get(i).setType("0");
		}
		ShopProductFragment.getCarsVos().get(position).setType("1");
		ShopProductFragment.getLeftAdapter(fragment).notifyDataSetChanged();
	}
}
