/*
 * Triggers a load of the gallery screen's current page whenever the footer asks for more rows,
 * with 1 passed as the last argument to loadData.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;

public final class DynProductGalleryText5013FootRefreshListener implements OnFootRefreshListener{
	public DynProductGalleryText5013FootRefreshListener(final DynProductGalleryText5013 text){
		this.text = text;
	}
	
	final DynProductGalleryText5013 text;

	public final void onFootRefresh() {
		DynProductGalleryText5013.loadData(text, DynProductGalleryText5013.getCurrentPage(text), 1);
	}
}
