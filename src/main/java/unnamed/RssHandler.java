/*
 * Applies string results under "soresult", the key RssFetchTask also writes, to a DynRss5003
 * screen. On success the text is turned back into bytes with probableCharset and parsed by
 * RssParser into dataList. what 1 appends those items to list, and what 2 replaces list with them.
 * Both paths create the adapter on first use and otherwise notify it, and both end a successful
 * result with onFootNodata(0, 0).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.RssParser;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.adapter.DynRss5003Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.io.ByteArrayInputStream;

/**
 * 封装Rss用的handler
 */
public final class RssHandler extends Handler
{
	final DynRss5003 activity;
	
	public RssHandler(DynRss5003 activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);

		msg.getData();
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			//加载更多返回的数据
			activity.onFootRefreshComplete();
			if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
				activity.loadFail(2);
			}else{
				activity.loadSuccess(2);
			
				try {
					// Encoding with the same probableCharset that decoded the body gives RssParser
					// bytes in that charset.
					ByteArrayInputStream is = new ByteArrayInputStream(
							result.getBytes(activity.probableCharset));
					activity.dataList = RssParser.parseRss(is,activity.probableCharset);
				} catch (Exception e) {
					// A throwing parse leaves dataList unassigned, so the checks below see
					// whatever value it held before.
					e.printStackTrace();
				}
				// The first load with a non-null dataList fills the list and creates the adapter.
				// Later loads append and notify, and a null dataList changes nothing. This path
				// never clears the list.
				if (activity.adapter == null && activity.dataList != null) {
					activity.list.addAll(activity.dataList);
					activity.adapter = new DynRss5003Adapter(activity.mContext, activity.module, activity.list);
					activity.setAdapter(activity.adapter);
				} else 
					if (activity.dataList != null)
					{
						activity.list.addAll(activity.dataList);
						activity.adapter.notifyDataSetChanged();
					}

			// The footer always gets 0, 0 here, whereas the product handlers pass a row count.
			activity.onFootNodata(0, 0);
				
			}
			break;
		//下拉刷新handler出来的数据
		case 2:
			if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
				activity.loadFail(3);
			}else{
				// loadSuccess(3) runs before parsing, so it is reported even if RssParser throws.
				activity.loadSuccess(3);
				try {
					ByteArrayInputStream is = new ByteArrayInputStream(
							result.getBytes(activity.probableCharset));
					activity.dataList = RssParser.parseRss(is,activity.probableCharset);
				} catch (Exception e) {
					e.printStackTrace();
				}
				//赋给原有的的类变量
				if(activity.dataList != null)
				{
					//清空原有的list集合
					activity.list.clear();	
					// Only a non-null dataList replaces the rows; the footer reset below runs
					// either way.
					activity.list.addAll(activity.dataList);
					// Refresh creates the adapter if no earlier load set one.
					if (activity.adapter == null) {
						activity.adapter = new DynRss5003Adapter(activity.mContext, activity.module, activity.list);
						activity.setAdapter(activity.adapter);
					} else {
						activity.adapter.notifyDataSetChanged();
					}
				}

					activity.onFootNodata(0, 0);
			}
			break;
		}
	}

}
