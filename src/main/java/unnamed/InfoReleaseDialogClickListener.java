package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter$6;

/**
 * Dialog button listener for the release list adapter; clicking does nothing.
 */
public final class InfoReleaseDialogClickListener implements DialogInterface.OnClickListener {
   final InfoReleaseListAdapter$6 parent;

   public InfoReleaseDialogClickListener(InfoReleaseListAdapter$6 infoReleaseListAdapter$6) {
      this.parent = infoReleaseListAdapter$6;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
