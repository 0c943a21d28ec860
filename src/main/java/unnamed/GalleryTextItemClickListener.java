/*
 * Opens the detail screen for a tapped list row. The item's data object goes in a Bundle under
 * "vo", inside the extra "bund", with "type" set to 2. The screen is started from the
 * application's stored main activity, not from the gallery.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;

import java.io.Serializable;

public final class GalleryTextItemClickListener implements AdapterView.OnItemClickListener {

    final DynMsgGalleryText5010 text;

    public GalleryTextItemClickListener(DynMsgGalleryText5010 text) {
        this.text = text;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position < 2) {
            return;
        }
        Intent intent = new Intent(HQCHApplication.mainActivity, DynMsgDetail.class);
        intent.putExtra("type", 2);
        // The list's element type must implement Serializable, or the cast below throws
        // ClassCastException.
        Bundle b = new Bundle();
        // Offset of 2 skips the two list rows above the items, e.g. position 2 opens item 0; a tap
        // on those rows is ignored above.
        b.putSerializable("vo", (Serializable) DynMsgGalleryText5010.getItemList(text).get(position - 2));
        intent.putExtra("bund", b);
        HQCHApplication.mainActivity.startActivity(intent);
    }

}
