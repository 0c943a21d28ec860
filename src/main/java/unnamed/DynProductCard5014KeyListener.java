/*
 * Runs a new search on Enter. The trimmed text of the search box becomes the keyword, the loading
 * dialog is shown, and then initData reloads the cards; the handler dismisses that dialog on what
 * 1 results.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText.MyEditTextClickListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;

public final class DynProductCard5014KeyListener implements MyEditTextClickListener{
	final DynProductCard5014 card;
	
	public DynProductCard5014KeyListener(final DynProductCard5014 card){
		this.card = card;
	}

	public final void onKeyEnter() {
		DynProductCard5014.setSearchKeyword(card, DynProductCard5014.getSearchEdit(card).getText().toString().trim());
		DynProductCard5014.getLoadDialog(card).show();
		card.initData();
	}
}
