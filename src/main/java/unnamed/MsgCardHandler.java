/*
 * Applies web-service replies to the message card list on the thread it was created on. Each
 * message carries the raw reply under "soresult"; a reply equal to the no-data or web-error marker
 * is reported as a failure. Any other reply is parsed by JsonParserDyn into a list of message
 * items, using a Gson TypeToken for the element type. Code 1 loads pages, where page 1 clears the
 * list and later pages append. Code 2 replaces the list and scrolls to the top. Both advance the
 * page counter, build the adapter on first use and report total and loaded counts to the footer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgCard5011;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("HandlerLeak") public final
class MsgCardHandler extends Handler
{
	final DynMsgCard5011 card;
	private MsgCardHandler(DynMsgCard5011 card)
	{
		this.card = card;
	}

	/**
	 * The click listener argument is not kept; only the card is stored.
	 */
	public MsgCardHandler(DynMsgCard5011 card, MsgCardItemClickListener cardItemClickListener) {
		this(card);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		String result = bundle.getString("soresult");

		Type type;
		switch (msg.what)
		{

		case 1://分页加载
			// The footer's refresh state ends before the reply is checked, so a failed page load
			// also ends it.
			card.onFootRefreshComplete();
			if(WebServiceRequest.NO_DATA.equals(result)||WebServiceRequest.WEB_ERROR.equals(result)){
				card.loadFail(2);
			}else{
				type = new MsgCardListTypeToken(this).getType();

				DynMsgCard5011.assignItemListTemp(card, JsonParserDyn.parseJson2List(result, type));
				// A null parse result becomes an empty list, so the addAll calls below never
				// receive null.
				if(DynMsgCard5011.getItemListTemp(card) == null){
					DynMsgCard5011.assignItemListTemp(card, new ArrayList<DynMsgListReturnVo>());
				}

				// Example: with current page 1, the old rows are dropped and success is reported,
				// while with page 2 the new rows are appended after the existing ones.
				if(DynMsgCard5011.getCurrentPage(card) == 1){
					DynMsgCard5011.getItemList(card).clear();
					card.loadSuccess(2);
				}

				if(DynMsgCard5011.getCardAdapter(card) == null){
					DynMsgCard5011.getItemList(card).addAll(DynMsgCard5011.getItemListTemp(card));

					DynMsgCard5011.assignAdapter(card, new DynMsg5011Adapter(DynMsgCard5011.getCardContext(card), DynMsgCard5011.getItemVo(card), DynMsgCard5011.getItemList(card)));

					card.setAdapter(DynMsgCard5011.getCardAdapter(card));
				}else{
					DynMsgCard5011.getItemList(card).addAll(DynMsgCard5011.getItemListTemp(card));
					DynMsgCard5011.getCardAdapter(card).notifyDataSetChanged();
				}
				// The page advances only after a non-failure reply, so after a failure the next
				// footer refresh asks for the same page again.
				DynMsgCard5011.incrementPage(card);

				//分页部分
				if(DynMsgCard5011.getItemList(card) != null && DynMsgCard5011.getItemList(card).size()>0){
					// Example: if the first item's count is 45 and 20 rows are loaded, the footer
					// is told 45 in total and 20 shown.
					card.onFootNodata(((DynMsgListReturnVo) DynMsgCard5011.getItemList(card).get(0)).getCount(), DynMsgCard5011.getItemList(card).size());//全部条数为第一条记录里的count
				}else{
					card.onFootNodata(0,0);//没有数据
				}
				//点击事件
				DynMsgCard5011.getCardAdapter(card).setClickListener(new MsgCardItemOpener(this));
			}

			break;
		case 2:
			if(WebServiceRequest.NO_DATA.equals(result)||WebServiceRequest.WEB_ERROR.equals(result)){
				card.loadFail(3);
			}else{
				card.loadSuccess(3);
				// The adapter is built below if no earlier load has made it.
				DynMsgCard5011.incrementPage(card);
				type = new MsgCardListTypeToken2(this).getType();
				DynMsgCard5011.assignItemListTemp(card, JsonParserDyn.parseJson2List(result, type));
				// A null parse result skips the replace, so the old rows stay and the footer below
				// is still updated from them.
				if(DynMsgCard5011.getItemListTemp(card) != null){
					DynMsgCard5011.getItemList(card).clear();
					DynMsgCard5011.getItemList(card).addAll(DynMsgCard5011.getItemListTemp(card));
					if(DynMsgCard5011.getCardAdapter(card) == null){
						DynMsgCard5011.assignAdapter(card, new DynMsg5011Adapter(DynMsgCard5011.getCardContext(card), DynMsgCard5011.getItemVo(card), DynMsgCard5011.getItemList(card)));
						card.setAdapter(DynMsgCard5011.getCardAdapter(card));
						// On this path the item opener is attached only when the adapter is
						// created, whereas code 1 attaches a new one on every successful load.
						DynMsgCard5011.getCardAdapter(card).setClickListener(new MsgCardItemOpener(this));
					}else{
						DynMsgCard5011.getCardAdapter(card).notifyDataSetChanged();
					}
					if(DynMsgCard5011.getItemList(card).size()>0){
						// Jumps back to the first row after a full replace, but only when there is
						// a row to select.
						card.setSelection(0);
					}
				}

				//分页部分
				if(DynMsgCard5011.getItemList(card) != null && DynMsgCard5011.getItemList(card).size()>0){
					card.onFootNodata(((DynMsgListReturnVo) DynMsgCard5011.getItemList(card).get(0)).getCount(), DynMsgCard5011.getItemList(card).size());//全部条数为第一条记录里的count
				}else{
					card.onFootNodata(0,0);//没有数据
				}
			}
			break;
		default:
			break;
		}
	}

}
