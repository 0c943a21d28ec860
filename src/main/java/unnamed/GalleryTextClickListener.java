/*
 * Records the tapped gallery position as the current index, then sends message 2 to the gallery's
 * handler. The index is stored before the message is sent, so whatever handles message 2 can read
 * the new position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;

public final class GalleryTextClickListener implements AdapterView.OnItemClickListener
{

    final DynMsgGalleryText5010 text;

    public GalleryTextClickListener(DynMsgGalleryText5010 text) {
        this.text = text;
    }

    @Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		DynMsgGalleryText5010.setCurrentIndex(text, position);
		DynMsgGalleryText5010.getHandler(text).sendEmptyMessage(2);
	}

}
