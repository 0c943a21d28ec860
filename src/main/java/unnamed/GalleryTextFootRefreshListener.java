/*
 * When the list footer asks for more rows, calls the gallery's page loader with its current page
 * number and the constant 3.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;

public final class GalleryTextFootRefreshListener implements OnFootRefreshListener
{

	final DynMsgGalleryText5010 text;
    public GalleryTextFootRefreshListener(DynMsgGalleryText5010 text) {
        this.text = text;
    }

    @Override
	public final void onFootRefresh() {
		DynMsgGalleryText5010.loadPage(text, DynMsgGalleryText5010.getCurrentPage(text), 3);
	}

}
