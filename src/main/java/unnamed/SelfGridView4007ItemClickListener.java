/*
 * Tapping a SelfGridView4007 cell makes the main activity's page group go from this grid's page to
 * the item's target page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007;

public final class SelfGridView4007ItemClickListener implements AdapterView.OnItemClickListener
{
	final SelfGridView4007 gridView;
	
	public SelfGridView4007ItemClickListener(SelfGridView4007 gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item list must hold SelfGridItem2Vo objects in adapter order; position indexes it
		// directly and the cast fails on any other type.
		SelfGridItem2Vo item = (SelfGridItem2Vo)SelfGridView4007.getItemList(this.gridView).get(position);
	      // Passes this grid's page id as the origin, then the item's target page id, page type
	      // and module type.
	      HQCHApplication.mainActivity.pageGroup.goNextPage(SelfGridView4007.getPageInfo(this.gridView).getSys_pageID(), item.getnPageId(), true, item.getnPageType(), item.getnPageModuleType());
	    }
}
