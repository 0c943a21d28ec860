/*
 * Handles taps on a gallery picture. It records the tapped position on the screen and then sends
 * empty message 4 to the screen's handler; the position is stored first so that it is in place
 * when the message goes out.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;

public final class DynProductGalleryText5013ItemClickListener implements AdapterView.OnItemClickListener{
	public DynProductGalleryText5013ItemClickListener(final DynProductGalleryText5013 text){
		this.text = text;
	}
	
	final DynProductGalleryText5013 text;

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		DynProductGalleryText5013.setClickedPosition(text, position);
	    DynProductGalleryText5013.getHandler(text).sendEmptyMessage(4);
	}
}
