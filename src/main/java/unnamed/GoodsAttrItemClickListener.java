/*
 * Click listener for the option grid inside one row of a goods-attribute list. A click flips the
 * clicked option's check flag and clears every other option in that row, so at most one stays
 * checked. It then sets the row's icon from the row's own check flag and asks the grid's
 * GoodsAttrsAdapter to redraw with that flag and the row's options.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.adapter.GoodsAttrListAdapter;
import cn.cyrenia.vertify.activity.infoRelease.adapter.GoodsAttrsAdapter;

public final class GoodsAttrItemClickListener implements AdapterView.OnItemClickListener {
   final GoodsAttrListAdapter listAdapter;
   /**
    * Row index into the list adapter's data; the onItemClick parameter of the same name is the
    * option index within that row.
    */
   final int position;
   final GoodsAttrViewHolder holder;
   final GoodsAttrsAdapter attrsAdapter;

   public GoodsAttrItemClickListener(GoodsAttrListAdapter goodsAttrListAdapter, int i, GoodsAttrViewHolder holder, GoodsAttrsAdapter goodsAttrsAdapter) {
      this.listAdapter = goodsAttrListAdapter;
      position = i;
      this.holder = holder;
      this.attrsAdapter = goodsAttrsAdapter;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Example: options A, B, C with A checked; clicking B sets B true, then the loop clears A
      // and C; clicking B again sets it false and leaves none checked.
      GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).getInfoReleaseTemplateOptionsList().get(position).setCheck(!GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).getInfoReleaseTemplateOptionsList().get(position).isCheck());

      for(int j = 0; j < GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).getInfoReleaseTemplateOptionsList().size(); ++j) {
         if (j != position) {
            GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).getInfoReleaseTemplateOptionsList().get(j).setCheck(false);
         }
      }

      // The icon follows the row item's own check flag (the row is open), not the option just
      // toggled.
      if (GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).isCheck()) {
         this.holder.imageView.setImageResource(2130838353);
      } else {
         this.holder.imageView.setImageResource(2130838352);
      }

      GoodsAttrsAdapter adapter = this.attrsAdapter;
      boolean open;
      // The adapter receives the row flag, as the row's arrow sets it: true shows every option.
      if (GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).isCheck()) {
         open = true;
      } else {
         open = false;
      }

      adapter.notifyDataSetChanged(open, GoodsAttrListAdapter.getData(this.listAdapter).get(this.position).getInfoReleaseTemplateOptionsList());
   }
}
