/*
 * Dialog button listener tied to an InfoReleaseListAdapter.ReasonClick; it stores that parent, and
 * its onClick body is empty.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter;

public final class InfoReleaseDialogClickListener implements DialogInterface.OnClickListener {
   final InfoReleaseListAdapter.ReasonClick parent;

   public InfoReleaseDialogClickListener(InfoReleaseListAdapter.ReasonClick reasonClick) {
      this.parent = reasonClick;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
