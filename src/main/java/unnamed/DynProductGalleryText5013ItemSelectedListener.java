/*
 * Updates the title and the type icon whenever the gallery selection changes, reading the product
 * at the selected position from the screen's gallery list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;

public final class DynProductGalleryText5013ItemSelectedListener implements AdapterView.OnItemSelectedListener{
	public DynProductGalleryText5013ItemSelectedListener(final DynProductGalleryText5013 text){
		this.text = text;
	}
	
	final DynProductGalleryText5013 text;

	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		text.titleText.setText(DynProductGalleryText5013.getGalleryList(text).get(position).getTitle());
		// The icon is made visible first and is hidden again only when the type matches none of
		// the three known strings.
		text.typeIcon.setVisibility(View.VISIBLE);
		// For example, type "2" shows dyn_product_list_ico, while type "4" or a null type hides
		// the icon.
		if("1".equals(DynProductGalleryText5013.getGalleryList(text).get(position).getType())){
			text.typeIcon.setImageResource(R.drawable.dyn_product_list_ico1);
		}else if("2".equals(DynProductGalleryText5013.getGalleryList(text).get(position).getType())){
			text.typeIcon.setImageResource(R.drawable.dyn_product_list_ico);
		}else if("3".equals(DynProductGalleryText5013.getGalleryList(text).get(position).getType())){
			text.typeIcon.setImageResource(R.drawable.dyn_product_list_ico2);
		}
		else{
			text.typeIcon.setVisibility(View.GONE);
		}
	}


	/**
	 * Losing the selection leaves the title and icon as they were.
	 */
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
