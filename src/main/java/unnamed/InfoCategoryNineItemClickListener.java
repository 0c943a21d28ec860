/*
 * Opens InfoSubCategoryList for the tapped source, passing its category id, source id and source
 * name as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.InfoCategoryNine;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

public final class InfoCategoryNineItemClickListener implements AdapterView.OnItemClickListener{

	
	final InfoCategoryNine nine;
	
	public InfoCategoryNineItemClickListener(InfoCategoryNine nine) {
		this.nine = nine;
	}


    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position,  
            long id) {  
		Intent intent = new Intent(nine,InfoSubCategoryList.class);
		// position indexes the stored list directly, so the adapter's rows must map one-to-one and
		// in order onto that list.
		intent.putExtra("categoryId", InfoCategoryNine.getItemListTemp(nine).get(position).getCategoryId());
		intent.putExtra("sourceId", InfoCategoryNine.getItemListTemp(nine).get(position).getSourceId());
		intent.putExtra("title", InfoCategoryNine.getItemListTemp(nine).get(position).getSourceName());
		nine.startActivity(intent);
    } 
	
}
