/*
 * When the footer of the card list requests more rows, calls the card's page loader with its
 * current page number and the constant 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgCard5011;

public final class MsgCardFootRefreshListener implements OnFootRefreshListener
{
	
	final DynMsgCard5011 card;
	
	public MsgCardFootRefreshListener(DynMsgCard5011 card) {
		this.card = card;
	}
	
	@Override
	public final void onFootRefresh() {
		DynMsgCard5011.loadPage(card, DynMsgCard5011.getCurrentPage(card), 1);
	}

}
