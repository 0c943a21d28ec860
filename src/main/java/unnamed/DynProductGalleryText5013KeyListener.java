/*
 * Runs a new gallery search on Enter. The trimmed search text is stored as the keyword, the
 * loading dialog is shown, and then initData reloads the screen's data.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText.MyEditTextClickListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;

public final class DynProductGalleryText5013KeyListener implements MyEditTextClickListener{
	public DynProductGalleryText5013KeyListener(final DynProductGalleryText5013 text){
		this.text = text;
	}
	
	final DynProductGalleryText5013 text;
	public final void onKeyEnter() {
		DynProductGalleryText5013.setSearchKeyword(text, DynProductGalleryText5013.getSearchEdit(text).getText().toString().trim());
		DynProductGalleryText5013.getLoadDialog(text).show();
		text.initData();
	}
}
