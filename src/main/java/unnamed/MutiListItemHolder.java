/*
 * Holds the root layout, left and right icons, and the value and hint texts of one
 * SelfMutiListViewAdapter row, and keeps that adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.adapter.SelfMutiListViewAdapter;

public final class MutiListItemHolder {
   public TextView valueText;
   public RelativeLayout root;
   public ImageView rightIcon;
   public TextView hintText;
   public ImageView icon;
   final SelfMutiListViewAdapter adapter;

   /**
    * The adapter is fixed at creation; the view fields are set afterwards.
    */
   public MutiListItemHolder(SelfMutiListViewAdapter adapter) {
      this.adapter = adapter;
   }
}
