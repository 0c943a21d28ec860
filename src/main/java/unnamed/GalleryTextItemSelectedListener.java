/*
 * When the top gallery's selection changes, shows the selected entry's title and picks a type icon
 * from its type string. The values "1", "2" and "3" each map to a fixed drawable, and any other
 * value, including null, hides the icon.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;

public final class GalleryTextItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final DynMsgGalleryText5010 text;

    public GalleryTextItemSelectedListener(DynMsgGalleryText5010 text) {
        this.text = text;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        //设置position处的信息
        text.titleView.setText(DynMsgGalleryText5010.getTopList(text).get(pos).getTitle());

        //设置position处图标
        text.typeIcon.setVisibility(View.VISIBLE);
        // The icon is made visible before the checks and hidden again only in the final branch, so
        // a hide left by an earlier selection does not carry over to a known type.
        if ("1".equals(DynMsgGalleryText5010.getTopList(text).get(pos).getType())) {
            text.typeIcon.setImageResource(2130837726);
        } else if ("2".equals(DynMsgGalleryText5010.getTopList(text).get(pos).getType())) {
            text.typeIcon.setImageResource(2130837711);
        } else if ("3".equals(DynMsgGalleryText5010.getTopList(text).get(pos).getType())) {
            text.typeIcon.setImageResource(2130837730);
        } else {
            text.typeIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing changes when the selection clears, so the last title and icon stay on screen.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
