/*
 * Shows the signed-in member's product comments. onCreate builds the list on commentList and sends
 * one myProductComments request. CommentHandler receives the reply, parses it and appends the
 * items to that same list. commentList must therefore stay the instance created with the field and
 * never be reassigned.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuyMsgCommentAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的商品评价
 */
public class BuyProCommentList extends BuyBaseAct {
	private ArrayList<DynCommentReturnVo> commentList = new ArrayList<DynCommentReturnVo>();
	private BuyMsgCommentAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_pro_comment_list);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The adapter holds commentList itself, so adding items and calling notifyDataSetChanged
		// is enough to refresh the rows.
		adapter = new BuyMsgCommentAdapter(this, commentList);
		((ListView) findViewById(R.id.lv_comment)).setAdapter(adapter);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		WebServicePool pool = new WebServicePool(1, new CommentHandler(this), "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_PRODUCT, "myProductComments");
		pool.doRequest(pool);
	}

	/**
	 * Static nested handler holding a direct reference to the activity. It reads the result string
	 * stored under soresult in the message data and parses it as a list of DynCommentReturnVo.
	 */
	private static class CommentHandler extends Handler {
		private final BuyProCommentList act;

		CommentHandler(BuyProCommentList act) {
			this.act = act;
		}

		@Override
		public void handleMessage(Message msg) {
			ArrayList<DynCommentReturnVo> list = JsonParserDyn.parseJson2List(msg.getData().getString("soresult"), new TypeToken<ArrayList<DynCommentReturnVo>>() {
			}.getType());
			// A null or empty parse result only raises a toast. Otherwise the items are appended
			// and never replace earlier ones.
			if (list == null || list.size() == 0) {
				act.initToast("暂无评价");
			} else {
				act.commentList.addAll(list);
				act.adapter.notifyDataSetChanged();
			}
		}
	}
}
