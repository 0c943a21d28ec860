/*
 * Applies product-list results to a DynProductNine5005 screen on the thread whose Looper this
 * Handler was created on. Each message carries the response string under "soresult". what 1
 * appends a parsed page to the activity's list, and what 2 replaces the list with a fresh result.
 * Both paths share the activity's list, values, adapter and hasMoreData fields. Both create the
 * adapter on first use and otherwise notify it, then pass the first row's getCount() and the row
 * total to onFootNodata. hasMoreData becomes true again after every what 1 message and after every
 * successful what 2 message, which reopens NineFootRefreshListener2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynProductNine5005;
import cn.cyrenia.vertify.adapter.DynProduct5005Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 处理主线程UI更新的Handler
 */
public final class NineHandler extends Handler
{
	final DynProductNine5005 activity;
	
	public NineHandler(DynProductNine5005 activity)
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
			activity.pull_refreshListView.onFootRefreshComplete();
			if (activity.dialog != null) {
				activity.dialog.dismiss();
			}

			if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
				activity.loadFail(2);
				// A failed page reopens paging too, so the footer can retry it.
				activity.hasMoreData = true;
			}else{
				Type type = new NineLoadTypeToken2(this).getType();

				// values holds only this page. The null check below turns a failed parse into an
				// empty page, so addAll and the footer update still run.
				activity.values = JsonParserDyn.parseJson2List(result, type);
				//防止出现空指针
				if(activity.values == null)
					activity.values = new ArrayList<DynProductReturnVo>();

				// The old rows are cleared only when curPage is 1; any other page is appended. For
				// example, with 20 rows shown and curPage 2, a 10-row page leaves 30 rows.
				if (activity.curPage == 1) {// 第一页时，清空原有数据
					activity.loadSuccess(2);
					activity.list.clear();// 1>清空子数据
				}

				activity.list.addAll(activity.values);
				// The adapter is built on the first successful result and reused afterwards, with
				// notifyDataSetChanged reporting the grown list.
				if (activity.adapter == null) {
					activity.adapter = new DynProduct5005Adapter(activity, activity.btn_allprokind, activity.industryWidth, activity.proItemHeight, activity.list);
					activity.pull_refreshListView.setAdapter(activity.adapter);
				} else
					activity.adapter.notifyDataSetChanged();

				activity.deviceData();

				// The empty-list branch passes 0, 0 so that get(0) is never reached on an empty
				// list.
				if (activity.list != null && activity.list.size() > 0) {
					activity.pull_refreshListView.onFootNodata(activity.list.get(0).getCount(), activity.list.size());
				} else {
					activity.pull_refreshListView.onFootNodata(0, 0);
				}

				// Reopens the paging that NineFootRefreshListener2 closed before requesting this
				// page.
				activity.hasMoreData = true;

			}
			break;
		//下拉刷新handler出来的数据
		case 2:
			// A failed refresh leaves the rows, the adapter and hasMoreData untouched and only
			// reports loadFail(3).
			if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
				activity.loadFail(3);
			}else{

				activity.loadSuccess(3);
				activity.deviceData();
				// Refresh builds the adapter itself when no case 1 load has done so.
				Type type = new NineRefreshTypeToken2(this).getType();
				// Unlike the what 1 path, a null parse here keeps the old rows instead of emptying
				// them. The footer update below runs in either case.
				activity.values = JsonParserDyn.parseJson2List(result, type);

				//赋给原有的的类变量
				if(activity.values != null)
				{
					//清空原有的list集合
					activity.list.clear();
					activity.list.addAll(activity.values);
					if (activity.adapter == null) {
						activity.adapter = new DynProduct5005Adapter(activity, activity.btn_allprokind, activity.industryWidth, activity.proItemHeight, activity.list);
						activity.pull_refreshListView.setAdapter(activity.adapter);
					} else
						activity.adapter.notifyDataSetChanged();

					// Jumps back to the top after the rows are replaced; this is skipped when the
					// list is empty.
					if(activity.list.size() > 0){
						activity.pull_refreshListView.setSelection(0);
					}
				}

				if (activity.list != null && activity.list.size() > 0) {
					activity.pull_refreshListView.onFootNodata(activity.list.get(0).getCount(), activity.list.size());
				} else {
					activity.pull_refreshListView.onFootNodata(0, 0);
				}

				activity.hasMoreData = true;
			}
			break;
		}
	}

}
