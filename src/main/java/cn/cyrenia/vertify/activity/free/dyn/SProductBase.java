/*
 * Loads the first page of a configured product source and lays out each product as a child row
 * directly inside this block. getData sends the request with a what code, and BlockHandler gets
 * the reply on the Looper that built the block. The handler rebuilds the rows from the parsed list
 * and then reports success or failure to DynLinearBase. A tap uses the row's position to open
 * BuyProductDetail with that product's id, read from the itemList that showList last filled.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;
import cn.cyrenia.vertify.adapter.DynProduct5014Adapter;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情块（5031-5033）：在页面中直接列出所配商品的前几件，5031为列表样式，其余为卡片，点击打开商品详情
 */
public class SProductBase extends DynLinearBase implements DynMsg5011Adapter.MsgItemClickListener {

	private static final int GET_WHAT = 1;
	private static final int REF_DATA = 2;
	/**
	 * Sent as pageSize with currPage 1, so a block never asks for more than five products.
	 */
	private static final int BLOCK_SIZE = 5;// 块中显示的件数

	private Context context;
	private DynProductVo itemVo;
	/**
	 * Kept as one instance that is cleared and refilled, because the adapter created in showList
	 * and the click handler both index into it.
	 */
	private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();
	private BlockHandler handler = new BlockHandler(this);

	public SProductBase(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll, int topHeight, FreeAct act) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
	}

	private void getData(int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		paramsMap.put("currPage", 1);
		paramsMap.put("pageSize", BLOCK_SIZE);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL_PRODUCT, "list");
		pool.doRequest(pool);
	}

	/**
	 * 用返回的商品重建块中的各行
	 */
	private void showList(String result) {
		ArrayList<DynProductReturnVo> list = JsonParserDyn.parseJson2List(result,
				new TypeToken<ArrayList<DynProductReturnVo>>() {
				}.getType());
		itemList.clear();
		if (list != null) {
			itemList.addAll(list);
		}
		TempBaseAdapter adapter;
		// The layout is chosen from the module type, not from a type code passed in: 5031 gives
		// rows, and any other value, such as 5032, gives cards.
		if (itemVo.getSys_moduleType() == 5031) {
			DynProduct5004Adapter rows = new DynProduct5004Adapter(context, itemVo, itemList);
			rows.setClickListener(this);
			adapter = rows;
		} else {
			DynProduct5014Adapter cards = new DynProduct5014Adapter(context, itemVo, itemList);
			cards.setClickListener(this);
			adapter = cards;
		}
		// Clearing the children first means a refresh replaces the rows instead of appending to
		// them.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}

	@Override
	public void onMsgItemClickListener(int position) {
		Intent intent = new Intent(context, BuyProductDetail.class);
		// Only the product id is passed; the detail screen has to look up everything else itself.
		intent.putExtra("id", itemList.get(position).getId());
		context.startActivity(intent);
	}

	static final class BlockHandler extends Handler {
		final SProductBase block;

		BlockHandler(SProductBase block) {
			this.block = block;
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			// A first load reports 2 and a refresh reports 3.
			int code = msg.what == GET_WHAT ? 2 : 3;
			// The sentinel constant is on the left of equals, so a null result is not treated as a
			// failure and goes on to showList.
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
