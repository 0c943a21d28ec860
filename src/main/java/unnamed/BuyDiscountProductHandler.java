/*
 * Applies page results to the discounted product list. Message 1 carries one page of products plus
 * the activity info. Page 1 clears the item list first; each page is then appended, and the
 * adapter is created on first use and only notified after that. Then the page counter advances and
 * the list footer gets the total and loaded counts. Network errors, and results rejected by
 * YYGYContants.checkResult, show an error whose reload asks for the current page again.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.ActivityInfoVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountProductAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BuyDiscountProductHandler extends Handler
{
	final BuyDisCountProductList productList;
	
	private BuyDiscountProductHandler(BuyDisCountProductList productList)
	{
		this.productList = productList;
	}
	
	public BuyDiscountProductHandler(BuyDisCountProductList productList, BuyDisCountProductItemClickListener listener)
	{
		this(productList);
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
				// A no-data or network-error result ends here with an error view, and
				// ProductReloadListener will retry the same page.
				if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result))
				{
					BuyDisCountProductList.getLoad(productList).showError(2131361837, true,
							false, "255");
					BuyDisCountProductList.getLoad(productList).setInterfaceRef(new ProductReloadListener(this));
					return;
				}

				if (YYGYContants.checkResult(result))
				{
					BuyDisCountProductList.getLoad(productList).hidden();
					Type type = new ProductListTypeToken3(this).getType();
					ArrayList<DynProductReturnVo> fetchedList = JsonParserDyn.parseJson2List(result,
							type, "shopProducts");
					// The activity info is stored before the list is handled, because the rule
					// text at the end is read back from it.
					ActivityInfoVo infoVo = JsonParserDyn.parseJson2Vo(result, ActivityInfoVo.class, "activeInfo");
					BuyDisCountProductList.setInfoVo(productList, infoVo);
					// A missing product list is treated as empty: the empty view is shown and the
					// time row is hidden.
					if (fetchedList == null)
					{
						fetchedList = new ArrayList();
						BuyDisCountProductList.getEmpView(productList).setVisibility(View.VISIBLE);
						BuyDisCountProductList.getLlTime(productList).setVisibility(View.GONE);
					}

					// Page 1 means a fresh load, so earlier items are dropped before this page is
					// appended.
					if (BuyDisCountProductList.getCurrentPage(productList) == 1)
					{
						BuyDisCountProductList.getItemList(productList).clear();
					}

					// The first page creates the adapter over the item list and attaches it to the
					// list view. Later pages append and call notifyDataSetChanged.
					if (BuyDisCountProductList.getAdapter(productList) == null)
					{
						BuyDisCountProductList.getItemList(productList).addAll(fetchedList);
						BuyDisCountProductList.setAdapter(productList, new BuyDiscountProductAdapter(BuyDisCountProductList
								.getItemList(productList), productList));
						BuyDisCountProductList.getListView(productList).setAdapter(BuyDisCountProductList.getAdapter(productList));
					}
					else
					{
						BuyDisCountProductList.getItemList(productList).addAll(fetchedList);
						BuyDisCountProductList.getAdapter(productList).notifyDataSetChanged();
					}

					// The page counter advances after every successful result, even one with no
					// products.
					BuyDisCountProductList.nextPage(productList);
					if ((BuyDisCountProductList.getItemList(productList) == null) || (BuyDisCountProductList.getItemList(productList).size() <= 0))
					{
						BuyDisCountProductList.getListView(productList).onFootNodata(0, 0);
					}
					else
					{
						// The total comes from the count carried on the first item. For example, a
						// count of 25 with 10 items loaded gives the footer (25, 10).
						int totalCount = BuyDisCountProductList.getItemList(productList)
								.get(0).getCount();
						BuyDisCountProductList.getListView(productList).onFootNodata(
								totalCount, BuyDisCountProductList.getItemList(productList).size());
					}
					
					// The rule text is replaced only when StringUtil.isNotNull accepts the
					// activity's rule.
					if(StringUtil.isNotNull(BuyDisCountProductList.getInfoVo(productList).getActiveRule()))
						BuyDisCountProductList.getTvRule(productList).setText(BuyDisCountProductList.getInfoVo(productList).getActiveRule());
				}
				else
				{
					// A result that fails checkResult gets the same error view and retry hook as a
					// network error.
					BuyDisCountProductList.getLoad(productList).showError(2131361837, true,
							false, "255");
					BuyDisCountProductList.getLoad(productList).setInterfaceRef(new ProductReloadListener(this));
					return;
				}
				break;
		}
	}
}
