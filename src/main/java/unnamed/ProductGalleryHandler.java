/*
 * Applies results to a DynProductGalleryText5013 screen that shows a list alongside a gallery.
 * what 1 and what 2 carry the response under "soresult". what 1 appends parsed rows; when cp is 1
 * it also clears the list, parses item2 into vo and calls cal_page. what 2 replaces the rows and
 * always re-reads item2 and calls cal_page. what 3 steps the gallery selection forward with
 * wrap-around, and what 4 opens BuyProductDetail for the mList entry at clickPosition. List rows
 * reach the same detail screen through ProductItemClickListener, which reads activity.list through
 * this handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;
import cn.cyrenia.vertify.adapter.DynProduct5013Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

//handle msg
public final class ProductGalleryHandler extends Handler
{
	final DynProductGalleryText5013 activity;
	
	public ProductGalleryHandler(DynProductGalleryText5013 activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		msg.getData();

		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			// Runs before the result is checked, together with the dialog dismissal, so a failed
			// page also ends the footer refresh.
			activity.onFootRefreshComplete();
			if (activity.dialog != null) {
				activity.dialog.dismiss();
			}

			if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
				activity.loadFail(2);
			}else{
				Type type = new ProductLoadTypeToken(this).getType();
				// temp holds only this page. A null parse becomes an empty list so the append and
				// footer steps still run.
				activity.temp = JsonParserDyn.parseJson2List(result, type);
				//防止出现空指针
				if (activity.temp == null) {
					activity.temp = new ArrayList<DynProductReturnVo>();
				}

				// When cp is 1 the list is cleared, and the item2 part of the same result is
				// parsed into vo before cal_page runs. For any other cp the page is appended to
				// the rows already shown.
				if (activity.cp == 1) {// 第一页时，清空原有数据
					activity.list.clear();// 1>清空子数据
					activity.loadSuccess(2);
					activity.vo = JsonParserDyn.parseItem2Vo(result, type, "item2");
					activity.cal_page();
				}

				activity.list.addAll(activity.temp);

				if (activity.adapter == null) {
					activity.adapter = new DynProduct5013Adapter(activity.mContext, activity.module, activity.list);
					activity.setAdapter(activity.adapter);
				} else
					activity.adapter.notifyDataSetChanged();

				// Set after every successful what 1 page, not only when the adapter is created.
				activity.adapter.setClickListener(new ProductItemClickListener(this));

				activity.deviceData();
				// onFootNodata gets the first row's getCount() and the row total, or 0, 0 for an
				// empty list, so get(0) is never reached.
				if (activity.list != null && activity.list.size() > 0) {
					activity.onFootNodata(activity.list.get(0).getCount(), activity.list.size());
				} else {
					activity.onFootNodata(0, 0);
				}
			}
			break;

		// Pull-down refresh builds the adapter itself if no first-page load has done so.
		case 2:

			if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
				activity.loadFail(3);
			}else{
				activity.loadSuccess(3);
				activity.deviceData();

				Type type = new ProductRefreshTypeToken(this).getType();
				activity.temp = JsonParserDyn.parseJson2List(result, type);
				// vo and cal_page are updated even when the row parse yields null; in that case
				// the rows shown stay as they were.
				activity.vo = JsonParserDyn.parseItem2Vo(result, type, "item2");
				activity.cal_page();

				if(activity.temp != null)
				{
					// 6>清空原有的
					activity.list.clear();
					activity.list.addAll(activity.temp);
					if (activity.adapter == null) {
						activity.adapter = new DynProduct5013Adapter(activity.mContext, activity.module, activity.list);
						activity.setAdapter(activity.adapter);
						// On this path the click listener is set only when the adapter is created
						// here.
						activity.adapter.setClickListener(new ProductItemClickListener(this));
					} else
						activity.adapter.notifyDataSetChanged();

					if(activity.list.size() > 0){
						activity.setSelection(0);
					}
				}

				if (activity.list != null && activity.list.size() > 0) {
					activity.onFootNodata(activity.list.get(0).getCount(), activity.list.size());
				} else {
					activity.onFootNodata(0, 0);
				}
			}
			break;

		// Advances cur and wraps at the last index: with 5 entries in mList, cur 3 becomes 4 and
		// cur 4 becomes 0. With an empty mList the test fails, so cur resets to 0.
		case 3:
			// 未到末尾时移到下一个
			if (activity.cur < (activity.mList.size() - 1)) {
				activity.cur += 1;
			} else {//进行到头又到第一个
				activity.cur = 0;
			}
			activity.gallery.setSelection(activity.cur);
			break;
		case 4:
			// clickPosition must already hold a valid index into mList when this message arrives.
			Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);//跳转到商品详情
			intent.putExtra("id", activity.mList.get(activity.clickPosition).getId());
			activity.mContext.startActivity(intent);
			break;
		}
	}

}
