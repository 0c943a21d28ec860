/*
 * Paged list of topics the user has viewed, with a delete action on the right side of each row. A
 * delete sends deleteHistory for that topic under WHAT_DELETE, and when checkResult accepts the
 * reply the list reloads from page 1. A tap elsewhere on a row opens the topic.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.tieba.TTopicVo;
import cn.cyrenia.vertify.adapter.TMyHistoryAdapter;

/**
 * 浏览过的帖子，行右侧可删除
 */
public class TMyHistory extends TBBaseAct {

	/**
	 * Kept distinct from WHAT_PAGE so that onResult can tell a delete reply from a page.
	 */
	private static final int WHAT_DELETE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TMyHistoryAdapter historyAdapter = new TMyHistoryAdapter(this, items);
		historyAdapter.setOnRightItemClickListener(new TMyHistoryAdapter.onRightItemClickListener() {
			@Override
			public void onRightItemClick(View v, int position) {
				Map<String, Object> map = params();
				// The position given by the adapter is used directly as an index into items.
				map.put("topicId", ((TTopicVo) items.get(position)).getTopicId());
				request(WHAT_DELETE, YYGYContants.TB_WS, "deleteHistory", map);
			}
		});
		initList("浏览历史", historyAdapter);
	}

	@Override
	protected void requestPage(Map<String, Object> map) {
		request(WHAT_PAGE, YYGYContants.TB_WS, "getMyHistoryList", map);
	}

	@Override
	protected Type pageType() {
		return new TypeToken<ArrayList<TTopicVo>>() {
		}.getType();
	}

	@Override
	protected void onResult(int what, String result) {
		super.onResult(what, result);
		// Only a failure text is given to checkResult. On success the whole list reloads from page
		// 1 rather than dropping the one row.
		if (what == WHAT_DELETE && checkResult(result, "删除失败", null)) {
			loadPage(1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TTopicVo vo = (TTopicVo) itemAt(position);
		if (vo != null) {
			Intent intent = new Intent(this, TTopicDetail.class);
			intent.putExtra("topicid", vo.getTopicId());
			startActivity(intent);
		}
	}
}
