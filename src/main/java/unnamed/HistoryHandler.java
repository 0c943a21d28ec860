/*
 * Applies browsing-history replies on the UI thread. what 1 appends parsed products to the shown
 * list, and what 2 is a pull-down refresh that replaces it. Both read the reply under "soresult",
 * parse it as a bare JSON array of BuyProductVo and store the result on the activity before
 * copying it into the list the adapter shows. Other codes return without work.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyViewHistory;
import cn.cyrenia.vertify.activity.buy.adapter.BuyViewHistoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** 内部handler做对应UI更新 */
public final class HistoryHandler extends Handler
{
    private HistoryHandler(BuyViewHistory buyViewHistory)
    {
        activity = buyViewHistory;
    }

    public HistoryHandler(BuyViewHistory buyViewHistory, HistoryRefreshListener historyRefreshListener)
    {
        this(buyViewHistory);
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        int i = message.what;
        message.getData();
        String s = message.getData().getString("soresult");
        switch (i)
        {
        default:
            return;

        case 1:
            BuyViewHistory.c(activity).hidden();

            Type type = (new HistoryProductListType(this)).getType();

            ArrayList files = JsonParserBuy.parseJson2ListNoItem(s, type);
            BuyViewHistory.a(activity, files);
            // Only a non-empty parse result is appended, and the shown list is created here when
            // the activity has none yet.
            if (BuyViewHistory.d(activity) != null && BuyViewHistory.d(activity).size() > 0)
            {
                if (BuyViewHistory.b(activity) == null)
                    BuyViewHistory.b(activity, new ArrayList());
                BuyViewHistory.b(activity).addAll(BuyViewHistory.d(activity));// 添加数据
            }

            // 设置历史浏览记录列表适配器
            if (BuyViewHistory.e(activity) == null)
            {
                if (BuyViewHistory.b(activity) == null)
                    BuyViewHistory.b(activity, new ArrayList());
                BuyViewHistory.a(activity, new BuyViewHistoryAdapter(BuyViewHistory.f(activity), BuyViewHistory.b(activity)));
                BuyViewHistory.g(activity).setAdapter(BuyViewHistory.e(activity));
            }
            else
            {
                BuyViewHistory.e(activity).notifyDataSetChanged();
            }

            // This check runs after the adapter update, so an empty history still gets a bound
            // adapter and then a short toast.
            if (BuyViewHistory.b(activity).size() == 0)
            {
                HQCHApplication.instance.initToast("暂无浏览记录", Toast.LENGTH_SHORT);
            }

            BuyViewHistory.h(activity);
            return;

        case 2: // 下拉刷新历史浏览商品
            // The pull-down header is completed first, so it closes even when the parse yields
            // nothing.
            BuyViewHistory.g(activity).onHeadRefreshComplete();

            Type type2 = (new HistoryRefreshProductListType(this)).getType();
            ArrayList files2 = JsonParserBuy.parseJson2ListNoItem(s, type2);
            BuyViewHistory.a(activity, files2);

            // The refresh path clears the list and notifies the adapter with no null checks. It
            // therefore needs a what 1 load to have created both the list and the adapter already.
            BuyViewHistory.b(activity).clear();
            if (BuyViewHistory.d(activity) != null && BuyViewHistory.d(activity).size() > 0)
                BuyViewHistory.b(activity).addAll(BuyViewHistory.d(activity));// 添加数据
            BuyViewHistory.e(activity).notifyDataSetChanged();
            BuyViewHistory.h(activity);

            return;
        }
    }

    final BuyViewHistory activity;
}
