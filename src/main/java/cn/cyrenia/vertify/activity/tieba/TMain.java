/*
 * Topic list of one forum, identified by the tiebaId extra. Pages come from getTopicList, tapping
 * a row opens TTopicDetail, and the top right button opens TEdit for logged-in users. The id is
 * also stored in the shared TBaseParam.TB_ID.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.tieba.TTopicVo;
import cn.cyrenia.vertify.adapter.TMyHistoryAdapter;

/**
 * 贴吧首页：一个贴吧的帖子（分页），点帖子看详情，右上角发帖
 */
public class TMain extends TBBaseAct {

	private String tiebaId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tiebaId = getIntent().getStringExtra("tiebaId");
		TBaseParam.TB_ID = tiebaId;
		initList("贴吧", new TMyHistoryAdapter(this, items));
		initRightButton("发帖", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkLogin()) {
					Intent intent = new Intent(TMain.this, TEdit.class);
					intent.putExtra("tiebaId", tiebaId);
					// Request code 1; onActivityResult reloads on RESULT_OK, which TEdit sets
					// after a successful post.
					startActivityForResult(intent, 1);
				}
			}
		});
	}

	@Override
	protected void requestPage(Map<String, Object> map) {
		map.put("tiebaId", tiebaId);
		request(WHAT_PAGE, YYGYContants.TB_WS, "getTopicList", map);
	}

	@Override
	protected Type pageType() {
		return new TypeToken<ArrayList<TTopicVo>>() {
		}.getType();
	}

	@Override
	protected void onResult(int what, String result) {
		super.onResult(what, result);
		// After the list handling, every reply is also parsed as a single TTopicVo; if it carries
		// a forum name, the title shows that name instead of the default.
		TTopicVo tieba = JsonParserDyn.parseJson2Vo(result, TTopicVo.class);
		if (tieba != null && tieba.getTiebaName() != null) {
			((TextView) findViewById(R.id.tb_tv_title)).setText(tieba.getTiebaName());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// itemAt removes the header offset and returns null for header or footer taps.
		TTopicVo vo = (TTopicVo) itemAt(position);
		if (vo != null) {
			Intent intent = new Intent(this, TTopicDetail.class);
			// The key is "topicid" in lowercase, the same as in the other list screens.
			intent.putExtra("topicid", vo.getTopicId());
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 发帖成功后刷新
		if (resultCode == RESULT_OK) {
			// Any RESULT_OK reloads from page 1 without checking the request code.
			loadPage(1);
		}
	}
}
