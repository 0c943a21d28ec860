/*
 * Shows the current user's forum topics in a list. onCreate builds the screen and sends one
 * getMyTopicList request while a loading dialog is up. The request carries the fixed appId and the
 * user's memberId, is tagged 3 and is bound to the handler. handleResult later closes that dialog
 * and either shows the empty-state view or fills the list with an adapter whose rows are titled
 * from each item.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CollectionTitleAdapter;
import unnamed.PersionMyTieBaHandler;

/**
 * 我的帖子：当前用户在论坛发的帖子
 */
public class PersionMyTieBa extends BaseAct {
	private ListView listView;
	private View tv_empty;
	private PersionMyTieBaHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persion_my_tieba);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.mytieba_rel_top));
		findViewById(R.id.mytieba_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.mytieba_list);
		tv_empty = findViewById(R.id.mytieba_tv_empty);
		loadDialog = createLoadingDialog(R.string.loaddata);
		// The handler is built before the request so it already exists when the pool is given it.
		handler = new PersionMyTieBaHandler(this, null);
		loadDialog.show();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("memberId", getInfo().getUserId());
		WebServicePool pool = new WebServicePool(3, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.TB_WS, "getMyTopicList");
		pool.doRequest(pool);
	}

	/**
	 * 显示帖子列表
	 */
	public static void handleResult(PersionMyTieBa act, String result) {
		// Dismissed first so the dialog closes on every path, including a failed or empty reply.
		act.loadDialog.dismiss();
		// Stays null when checkResult rejects the reply, so a failure falls through to the empty
		// view just like a parsed empty list.
		ArrayList<TMyCollectionVo> list = null;
		if (act.checkResult(result, "加载失败,请重试", ""))
			list = JsonParserBuy.parseJson2List(result, new TypeToken<ArrayList<TMyCollectionVo>>() {
			}.getType());
		if (list == null || list.isEmpty()) {
			act.tv_empty.setVisibility(View.VISIBLE);
			return;
		}
		// The anonymous subclass supplies each row's text by casting the item to TMyCollectionVo
		// and taking its title.
		act.listView.setAdapter(new CollectionTitleAdapter(act, list) {
			@Override
			protected String title(Object item) {
				return ((TMyCollectionVo) item).getTitle();
			}
		});
	}
}
