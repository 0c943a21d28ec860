/*
 * Opens DynRssDetail for a tapped RSS row. The intent carries type 1 and a Bundle under "bund"
 * that holds the row item as a Serializable "vo". It is started from HQCHApplication.mainActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.activity.free.dyn.DynRssDetail;

import java.io.Serializable;

/**
 * pulldownListView的item点击事件
 */
public class RssItemClickListener implements AdapterView.OnItemClickListener{

	final DynRss5003 activity;
	public RssItemClickListener(DynRss5003 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(HQCHApplication.mainActivity,DynRssDetail.class);//跳转到text详情页
		intent.putExtra("type", 1);
		Bundle bundle = new Bundle();

		// Reads list index position-1, so a tap at view position 3 opens list.get(2). An item that
		// does not implement Serializable fails this cast with ClassCastException.
		bundle.putSerializable("vo", (Serializable) activity.list.get(position-1));
		intent.putExtra("bund", bundle);
		HQCHApplication.mainActivity.startActivity(intent);
	}

}
