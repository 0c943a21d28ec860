/*
 * Paged list of the user's collected topics, from getCollectionList with collectionType 4, shown
 * with the history adapter; a tap opens the topic.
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
 * 我收藏的帖子（收藏类型4）
 */
public class TMyCollection extends TBBaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initList("我的收藏", new TMyHistoryAdapter(this, items));
	}

	@Override
	protected void requestPage(Map<String, Object> map) {
		// Fixed at 4 for every page request.
		map.put("collectionType", 4);
		// Unlike the other forum lists, this uses the member sub-URL, still under the forum
		// namespace that request sets.
		request(WHAT_PAGE, YYGYContants.BUY_SUBURL_MEMBER, "getCollectionList", map);
	}

	@Override
	protected Type pageType() {
		return new TypeToken<ArrayList<TTopicVo>>() {
		}.getType();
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
