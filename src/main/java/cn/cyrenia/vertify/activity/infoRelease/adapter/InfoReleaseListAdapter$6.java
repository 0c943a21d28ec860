package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.DialogShowTxt;

import unnamed.InfoReleaseDialogClickListener;

/**
 * Click on the reason text. Shows the item's rejection reason in a dialog titled "驳回原因".
 */
public class InfoReleaseListAdapter$6 implements View.OnClickListener {
	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$6(InfoReleaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		//展示驳回原因
		if(StringUtil.isNotNull((this.adapter.itemList.get(this.position)).getReason())) {
			new DialogShowTxt.Builder(this.adapter.context).setTitle("驳回原因").setMessage("" +
					(this.adapter.itemList.get(this.position)).getReason()).setPositiveButton(2131361804, new InfoReleaseDialogClickListener(this)).create().show();
		}

	}
}
