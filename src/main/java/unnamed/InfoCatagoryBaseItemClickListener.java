/*
 * Opens InfoSubCategorySourceList for a tapped sub-category cell, passing that entry's id and name
 * plus the page's source id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoCatagoryBaseItemClickListener implements AdapterView.OnItemClickListener{

	
	final InfoCatagoryBase base;
	
	public InfoCatagoryBaseItemClickListener(InfoCatagoryBase base) {
		this.base = base;
	}


    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position,  
            long id) {  
    	// The grid shows one page of the full sub-category list, so position is offset by the
    	// current page: page size 8, current index 2 and position 3 give list index 19.
    	int tempPosition = position+InfoCatagoryBase.getCurIndex(base)*InfoCatagoryBase.getPageSize(base);
		Intent intent = new Intent(base,InfoSubCategorySourceList.class);
		intent.putExtra("categoryAppSub", InfoCatagoryBase.getBaseVo(base).getCategoryAppSubList().get(tempPosition).getCategoryAppSubId());
		intent.putExtra("sourceId", InfoCatagoryBase.getSourceId(base));
		intent.putExtra("title", InfoCatagoryBase.getBaseVo(base).getCategoryAppSubList().get(tempPosition).getName());
		base.startActivity(intent);
    } 
	
}
