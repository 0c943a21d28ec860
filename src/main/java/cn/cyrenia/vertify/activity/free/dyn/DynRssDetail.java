/*
 * Detail screen for one RSS item passed in the intent. It shows the title and date, renders the
 * title and description as HTML, and offers back and open-link buttons.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * RSS条目详情：标题、发布时间、摘要，可打开原文
 */
public class DynRssDetail extends BaseAct implements View.OnClickListener {

	private DynRssReturnVo vo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dyn_rss_detail);
		// The intent must carry a Bundle extra "bund" holding the item under "vo"; if the bundle
		// is missing, getBundleExtra returns null and onCreate fails here.
		vo = (DynRssReturnVo) getIntent().getBundleExtra("bund").getSerializable("vo");
		((TextView) findViewById(R.id.dyn_rss_detail_tv_title)).setText(vo.getTitle());
		((TextView) findViewById(R.id.dyn_rss_detail_tv_date)).setText(vo.getPubDate());
		WebView webView = (WebView) findViewById(R.id.dyn_rss_detail_webview);
		// The description is inserted as HTML after an h3 title, with no base URL, as UTF-8 text.
		webView.loadDataWithBaseURL(null, "<h3>" + vo.getTitle() + "</h3>" + vo.getDescription(), "text/html", "utf-8", null);
		findViewById(R.id.dyn_rss_detail_btn_back).setOnClickListener(this);
		View btn_link = findViewById(R.id.dyn_rss_detail_btn_link);
		btn_link.setVisibility(vo.getLink() == null ? View.GONE : View.VISIBLE);
		btn_link.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dyn_rss_detail_btn_back) {
			finish();
		} else {
			// Only the back and link buttons have this listener, so any other click is the link
			// button, which is hidden when the link is null.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vo.getLink())));
		}
	}
}
