/*
 * Runs a new search when Enter is pressed in the search box. The trimmed text is stored as the
 * keyword, the loading dialog is shown, and then initData starts the reload; the list handler
 * dismisses that dialog on what 1 results.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText.MyEditTextClickListener;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;

public final class DynPorductList5004KeyListener implements MyEditTextClickListener{
	final DynPorductList5004 list;

	public DynPorductList5004KeyListener(final DynPorductList5004 list){
		this.list = list;
	}
	
	public final void onKeyEnter() {
		DynPorductList5004.setSearchKeyword(list, DynPorductList5004.getSearchEdit(list).getText().toString().trim());
		DynPorductList5004.getLoadDialog(list).show();
		list.initData();
	}
}
