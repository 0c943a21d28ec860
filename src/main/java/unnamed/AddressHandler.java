/*
 * Handles the saved-address reply for ChoseMyAddree on the thread whose looper owns this Handler.
 * It expects a Message with what 1 and the raw reply string in its data bundle under "soresult".
 * On a failed reply the loading view shows an error and gets a retry listener. On success the
 * count and address list are stored in the activity, the adapter is created once and only notified
 * afterwards, and the expand bar and list footer are set from the count.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.reserve.liveService.ChoseMyAddree;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.MyAddressAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressHandler extends Handler
{
	/**
	 * Activity whose state this handler reads and writes through the static accessors of
	 * ChoseMyAddree.
	 */
	final ChoseMyAddree activity;

	private AddressHandler(ChoseMyAddree activity)
	{
		this.activity = activity;
	}

	public AddressHandler(ChoseMyAddree activity, ChoseAddressKeyListener tag)
	{
		this(activity);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		msg.getData();
		String result=msg.getData().getString("soresult");
		
		switch (msg.what)
		{
			case 1://请求成功
				// A reply counts as failed if it equals either WebServiceRequest marker or fails
				// YYGYContants.checkResult; the early return leaves all stored list state
				// unchanged.
				if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result))
				{
					ChoseMyAddree.getLoad(activity).showError(R.string.loading_failed,true,false,"255");
					ChoseMyAddree.getLoad(activity).setInterfaceRef(new AddressReloadListener(this));
					return;
				}
				
				ChoseMyAddree.getLoad(activity).hidden();
				try {
					JSONObject jsonObject = new JSONObject(result);
					// A JSON error here only logs, so the count keeps its old value while the list
					// below is still parsed.
					ChoseMyAddree.setCount(activity, jsonObject.getString("count"));
				}catch (JSONException e) {
					e.printStackTrace();
				}
				
				ChoseMyAddree.setAddressList(activity, JsonParserDyn.parseItem2Vo(result, new AddressInfoListTypeToken(this).getType(), "addressList"));
			
				if(ChoseMyAddree.getAdapter(activity) == null){
					// The adapter is built only once; its initial row limit is the whole list when
					// the expand flag is set, otherwise 5.
					ChoseMyAddree.setAdapter(activity, new MyAddressAdapter(activity,ChoseMyAddree.getAddressList(activity),ChoseMyAddree.isClickExpand(activity)?ChoseMyAddree.getAddressList(activity).size(): 5));
					ChoseMyAddree.getListView(activity).setAdapter(ChoseMyAddree.getAdapter(activity));	
				}else{
					ChoseMyAddree.getAdapter(activity).notifyDataSetChanged();
				}
				//添加空判断
				if(ChoseMyAddree.getAddressList(activity).size()==0){
					HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
				}
				
				
				//判断是否折叠展开
				if(FunctionPublic.str2int(ChoseMyAddree.getCount(activity))>5){
			     ChoseMyAddree.getLlExpand(activity).setVisibility(View.VISIBLE);
				}
				// The footer receives the server total and the loaded size; an empty list passes
				// 0, 0.
				if(ChoseMyAddree.getAddressList(activity) != null && ChoseMyAddree.getAddressList(activity).size() >0)
					ChoseMyAddree.getListView(activity).onFootNodata(FunctionPublic.str2int(ChoseMyAddree.getCount(activity)), ChoseMyAddree.getAddressList(activity).size());
				else
					ChoseMyAddree.getListView(activity).onFootNodata(0, 0);
			break;
			default:
		}
	}
}
