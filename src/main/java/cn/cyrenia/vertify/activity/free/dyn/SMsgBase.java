/*
 * Fetches the first page of a configured news source and adds each returned item as a child row
 * directly, with no list view. initData and onRefresh both go through getData. The reply arrives
 * in BlockHandler, which rebuilds the rows with showList and then reports the result to
 * DynLinearBase. itemList is shared by showList, the adapters and the click handler.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.adapter.DynMsg5002Adapter;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情块（5021-5023）：在页面中直接列出栏目的前几条资讯，5023为卡片样式，点击打开详情
 */
public class SMsgBase extends DynLinearBase implements DynMsg5011Adapter.MsgItemClickListener {

	private static final int GET_WHAT = 1;
	private static final int REF_DATA = 2;
	private static final int BLOCK_SIZE = 5;// 块中显示的条数

	private Context context;
	private DynMsgListVo itemVo;
	private String typeCode;
	private ArrayList<DynMsgListReturnVo> itemList = new ArrayList<DynMsgListReturnVo>();
	/**
	 * Built in a field initializer, so it binds to the Looper of the thread that creates the
	 * block, and replies are handled there.
	 */
	private BlockHandler handler = new BlockHandler(this);

	public SMsgBase(Context context, FreePageVo configVo, DynMsgListVo itemVo, ElasticScrollView parentScroll, String typeCode) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		this.typeCode = typeCode;
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
	}

	private void getData(int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		paramsMap.put("currPage", 1);
		// With currPage 1, each load asks only for the first BLOCK_SIZE items.
		paramsMap.put("pageSize", BLOCK_SIZE);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, "list");
		pool.doRequest(pool);
	}

	/**
	 * 用返回的资讯重建块中的各行
	 */
	private void showList(String result) {
		ArrayList<DynMsgListReturnVo> list = JsonParserDyn.parseJson2List(result,
				new TypeToken<ArrayList<DynMsgListReturnVo>>() {
				}.getType());
		// The same list object is cleared and refilled, not replaced, because the adapters and
		// later clicks read this instance.
		itemList.clear();
		if (list != null) {
			itemList.addAll(list);
		}
		TempBaseAdapter adapter;
		// Only type code 5023 gets the card adapter; every other code, including the 5041 from
		// STogetherBase, gets the row adapter.
		if ("5023".equals(typeCode)) {
			DynMsg5011Adapter cards = new DynMsg5011Adapter(context, itemVo, itemList);
			cards.setClickListener(this);
			adapter = cards;
		} else {
			DynMsg5002Adapter rows = new DynMsg5002Adapter(context, itemVo, itemList);
			rows.setClickListener(this);
			adapter = rows;
		}
		// Old rows are removed first; otherwise a refresh would append a second set below the
		// first.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// No view is given for recycling, so every load inflates fresh rows.
			addView(adapter.getView(i, null, this));
		}
	}

	@Override
	public void onMsgItemClickListener(int position) {
		Intent intent = new Intent(context, DynMsgDetail.class);
		intent.putExtra("type", 2);
		Bundle b = new Bundle();
		// position indexes itemList, so it matches only the rows built by the latest showList.
		b.putSerializable("vo", itemList.get(position));
		intent.putExtra("bund", b);
		context.startActivity(intent);
	}

	static final class BlockHandler extends Handler {
		final SMsgBase block;

		BlockHandler(SMsgBase block) {
			this.block = block;
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			// GET_WHAT maps to 2 and REF_DATA maps to 3, so loadFail and loadSuccess can tell a
			// first load from a refresh.
			int code = msg.what == GET_WHAT ? 2 : 3;
			// Only the two sentinel strings count as failure; a null result matches neither and
			// still goes to showList.
			if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) {
				block.loadFail(code);
			} else {
				block.showList(result);
				block.loadSuccess(code);
			}
		}
	}

	@Override
	public void initData() {
		getData(GET_WHAT);
	}

	@Override
	public void onRefresh() {
		getData(REF_DATA);
	}
}
