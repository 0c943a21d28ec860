/*
 * Returns the tapped option to the calling activity as an ItemOptions extra "tempVo" with result
 * code 1, then finishes the picker.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.vertify.activity.infoRelease.InfoCategorySelect;

public final class InfoCategorySelectItemClickListener implements AdapterView.OnItemClickListener{

	
	final InfoCategorySelect select;
	
	public InfoCategorySelectItemClickListener(InfoCategorySelect select) {
		this.select = select;
	}


    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int position,  
            long id) {  
    	Intent intent = new Intent();
		ItemOptions tempVo = new ItemOptions();
		tempVo.setCateId(InfoCategorySelect.getCateId(select));
		// position is shifted by one: list position 1 maps to item 0, and a tap at position 0
		// would ask for index -1 and throw.
		tempVo.setId(InfoCategorySelect.getItemList(select).get(position-1).getId());
		tempVo.setContent(InfoCategorySelect.getItemList(select).get(position-1).getContent());
		
		// picUrl is copied only when StringUtil reports it non-null; otherwise it stays unset on
		// the new ItemOptions.
		if(StringUtil.isNotNull(InfoCategorySelect.getItemList(select).get(position-1).getPicUrl())){
			tempVo.setPicUrl(InfoCategorySelect.getItemList(select).get(position-1).getPicUrl());
		}
		intent.putExtra("tempVo", tempVo);
		select.setResult(1, intent);
		select.finish();
    } 
	
}
