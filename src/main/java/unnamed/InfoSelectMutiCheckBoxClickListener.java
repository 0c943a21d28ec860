/*
 * Toggles the selected flag of the item at the clicked position in the multi-select screen's item
 * list, then has the adapter redraw.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.vertify.activity.infoRelease.InfoSelectMuti;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoSelectMutiAdapter;

public final class InfoSelectMutiCheckBoxClickListener implements InfoSelectMutiAdapter.InfoCheckBoxClickListenner
{
    final InfoSelectMuti selectPage;

    public InfoSelectMutiCheckBoxClickListener(InfoSelectMuti selectPage)
    {
        this.selectPage = selectPage;
    }

    @Override
    public final void onCheckBoxClick(ImageView imageView, int position)
    {
        // 设置选中状态改变
        InfoSelectMuti.getItemList(selectPage).get(position).setSelect(!InfoSelectMuti.getItemList(selectPage).get(position).isSelect());
        // The flag alone does not change what is on screen; the rows reflect the flipped flag only
        // when they are rebound after this notification.
        InfoSelectMuti.getAdapter(selectPage).notifyDataSetChanged(); // checkbox状态发生变化
    }
}
