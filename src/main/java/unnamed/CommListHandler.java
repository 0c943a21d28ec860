/*
 * Handles the reply for the list in CommListDetail on the Handler's looper thread, for what code 1
 * only. It first stops both refresh indicators. It then either shows an error with a retry
 * listener, or hides the loader and stores the count and the parsed GetServiceShopCommList.
 * Finally it passes the service shop list to applyList and updates the footer from the stored
 * count and list size.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.GetServiceShopCommList;
import cn.cyrenia.vertify.activity.reserve.liveService.CommListDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommListHandler extends Handler
{
	final CommListDetail activity;

	private CommListHandler(CommListDetail activity)
	{
		this.activity = activity;
	}

	public CommListHandler(CommListDetail activity, LiveServicePlaceholder tag)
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
				// Both refresh indicators stop before the result check, so they stop even when the
				// reply fails.
				CommListDetail.getListView(activity).onHeadRefreshComplete();
				CommListDetail.getListView(activity).onFootRefreshComplete();
				if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result))
				{
					CommListDetail.getLoad(activity).showError(R.string.loading_failed,true,false,"255");
					CommListDetail.getLoad(activity).setInterfaceRef(new CommListDetailReloadListener(this));
					// Returning here skips parsing and leaves the stored list as it was.
					return;
				}
				
				CommListDetail.getLoad(activity).hidden();
				
				try {
					JSONObject jsonObject = new JSONObject(result);
					// On a JSON error the count keeps its previous value; the list is still parsed
					// below.
					CommListDetail.setCount(activity, jsonObject.getString("count"));
				}catch (JSONException e) {
					e.printStackTrace();
				}
				CommListDetail.setDetailInfoVo(activity, JsonParserUtil.parseJson2Vo(result, GetServiceShopCommList.class));
				ArrayList<CommListInfoVo> mTemp = CommListDetail.getDetailInfoVo(activity).getServiceShopList() ;
				// applyList decides how mTemp joins the stored list; the size checks below read
				// the list it leaves behind.
				CommListDetail.applyList(activity, mTemp);	
				if(CommListDetail.getComm(activity).size()==0){//添加判断
					HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
				}
				if(CommListDetail.getComm(activity) != null && CommListDetail.getComm(activity).size() >0)
					CommListDetail.getListView(activity).onFootNodata(FunctionPublic.str2int(CommListDetail.getCount(activity)), CommListDetail.getComm(activity).size());
				else
					CommListDetail.getListView(activity).onFootNodata(0, 0);
			break;
		}
	}
}
