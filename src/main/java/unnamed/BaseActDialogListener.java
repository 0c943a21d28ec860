/*
 * Dialog click listener that keeps a BaseAct reference and does nothing when any of the dialog's
 * buttons is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * baseAct dialog 按钮，不执行任何操作
 */
public final class BaseActDialogListener implements
		DialogInterface.OnClickListener {
	final BaseAct baseAct;

	public BaseActDialogListener(BaseAct baseAct) {
		this.baseAct = baseAct;
	}

	public void onClick(DialogInterface dialog, int which) {}
}
