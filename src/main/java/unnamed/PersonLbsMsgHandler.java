package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * Handler for the location-message list; every branch reads the reply string stored under
 * "soresult" in the message's data bundle.
 */
public final class PersonLbsMsgHandler extends Handler {
	final PersonLbsMsg activity;
	
	private PersonLbsMsgHandler(PersonLbsMsg msg) {
		activity = msg;
	}

	// the listener argument is not used; it only selects this constructor
	public PersonLbsMsgHandler(PersonLbsMsg msg, PersonLbsMsgFootRefreshListener listener) {
		this(msg);
	}

	public final void handleMessage(Message message){
		super.handleMessage(message);
		message.getData();
		String so_return = message.getData().getString("soresult");
		switch(message.what){
		default:
			return;
		case 1: 
			PersonLbsMsg.getListView(activity).onFootRefreshComplete();
			// The error view is shown only when no list has been loaded yet; a failed page load
			// with an existing list keeps the list, and the footer can ask for the page again.
			if(PersonLbsMsg.getLbsList(activity) == null && (WebServiceRequest.NO_DATA.equals(so_return) || WebServiceRequest.WEB_ERROR.equals(so_return))){
				PersonLbsMsg.getLoadDataProgress(activity).showError(2131361837, true, false, "255");
				PersonLbsMsg.onLoadFailed(activity);
				return;
			} else if (WebServiceRequest.NO_DATA.equals(so_return) || WebServiceRequest.WEB_ERROR.equals(so_return)) {
				return;
			} else {
				PersonLbsMsg.getLoadDataProgress(activity).hidden();
				// The anonymous TypeToken subclass keeps the generic element type so the parser
				// can build a list of LBSReturnVo.
				ArrayList arraylist = JsonParserDyn.parseJson2List(so_return, (new LbsReturnListType(this)).getType());
				PersonLbsMsg.setLbsList(activity, arraylist);
				PersonLbsMsg.refreshList(activity);
			}
			return;
		}
	}
}
