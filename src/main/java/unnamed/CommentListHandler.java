/*
 * Applies comment-list responses to BuyMsgCommentList. Message 1 is a load-more result that
 * appends the fetched page to the comment list, creating the list and the adapter on first use.
 * Message 3 is a header refresh that clears the list and refills it with the fetched page. Both
 * end by updating the footer state from the comment list. The page counter advances only when a
 * page brought items.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyMsgCommentList;
import cn.cyrenia.vertify.activity.buy.adapter.BuyMsgCommentAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CommentListHandler extends Handler
{
	final BuyMsgCommentList list;
	
	private CommentListHandler(BuyMsgCommentList list)
	{
		this.list = list;
	}
	
	public CommentListHandler(BuyMsgCommentList list, BuyMsgCommentList.HandlerTag marker)
	{
		this(list);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Bundle bundle = msg.getData();

		String result = msg.getData().getString("soresult");
		switch (msg.what)
		{
			case 1:
				// The footer spinner is stopped first, so it ends even when the result is an
				// error.
				BuyMsgCommentList.getPullDownView(list).onFootRefreshComplete();

				// The error view appears only before any adapter exists. Once comments are on
				// screen, a failed load-more goes on to the parsing below instead.
				if ((BuyMsgCommentList.getAdapter(list) == null) && ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR
						.equals(result))))
				{
					BuyMsgCommentList.getLoadProgress(list).show(2131361837, true, false, "255");
					BuyMsgCommentList.getLoadProgress(list).setInterfaceRef(new CommentListReloadListener(this));
					return;
				}

				BuyMsgCommentList.getLoadProgress(list).hidden();
				Type type = new CommentListTypeToken2(this).getType();
				BuyMsgCommentList.setFetchedList(list, JsonParserDyn.parseJson2List(result, type));
				// A null or empty page leaves the comment list and the page number unchanged.
				if ((BuyMsgCommentList.getFetchedList(list) != null) && (BuyMsgCommentList.getFetchedList(list).size() > 0))
				{
					if (BuyMsgCommentList.getCommentList(list) == null)
						BuyMsgCommentList.setCommentList(list, new ArrayList<DynCommentReturnVo>());
					BuyMsgCommentList.getCommentList(list).addAll(BuyMsgCommentList.getFetchedList(list));
					BuyMsgCommentList.nextPage(list);
				}

				// Shows a "no replies yet" toast when the comment list is still empty after this
				// page.
				if(BuyMsgCommentList.getCommentList(list).size() == 0)
					HQCHApplication.instance.initToast("暂无回复",Toast.LENGTH_SHORT);
				
				if (BuyMsgCommentList.getAdapter(list) == null)
				{
					BuyMsgCommentList.setAdapter(list, new BuyMsgCommentAdapter(BuyMsgCommentList.getContext(list),BuyMsgCommentList
							.getCommentList(list)));
					BuyMsgCommentList.getPullDownView(list).setAdapter(BuyMsgCommentList.getAdapter(list));
				}
				else
				{
					BuyMsgCommentList.getAdapter(list).notifyDataSetChanged();
				}

				BuyMsgCommentList.updateFootState(list, BuyMsgCommentList.getPullDownView(list), BuyMsgCommentList
						.getCommentList(list));
				break;
			case 3:
				// On a refresh error the handler returns without a message, and the current list
				// stays as it is.
				BuyMsgCommentList.getPullDownView(list).onHeadRefreshComplete();
				if ((WebServiceRequest.NO_DATA.equals(result)) || (WebServiceRequest.WEB_ERROR.equals(result)))
				{
					return;
				}

				final Type type2 = new CommentRefreshTypeToken(this).getType();
				BuyMsgCommentList.setFetchedList(list, JsonParserDyn.parseJson2List(result, type2));
				// The list is cleared before refilling, so a refresh that returns no items leaves
				// it empty.
				BuyMsgCommentList.getCommentList(list).clear();

				if ((BuyMsgCommentList.getFetchedList(list) != null) && (BuyMsgCommentList.getFetchedList(list).size() > 0))
				{
					BuyMsgCommentList.nextPage(list);
					BuyMsgCommentList.getCommentList(list).addAll(BuyMsgCommentList.getFetchedList(list));
				}

				BuyMsgCommentList.getAdapter(list).notifyDataSetChanged();
				BuyMsgCommentList.updateFootState(list, BuyMsgCommentList.getPullDownView(list), BuyMsgCommentList.getCommentList(list));
		}
	}
}
