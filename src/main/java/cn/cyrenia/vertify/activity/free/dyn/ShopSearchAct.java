/*
 * Searches one group's products by keyword; the group comes from the "groupId" intent extra. On
 * start it reads a comma-separated search history from ClientInitInfoHelpler and lays the entries
 * out as tappable chips, wrapping them into rows by measured text width. Tapping a chip, or the
 * key and foot-refresh listeners working through the static helpers, sets keyWord and currPage and
 * calls getDetail. setData then hides the history, merges the page into itemList and updates the
 * list footer. Cancel closes the screen, and delete clears the stored history.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3012SearchHistoryVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.ShopProductFragmentListAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ShopSearchKeyListener;
import unnamed.ShopSearchFootRefreshListener;
import unnamed.ShopSearchDataHandler;

public class ShopSearchAct extends BaseAct implements View.OnClickListener {

    private EditText et_search;
    private LoadDataProgress load;
    private TextView tv_cancel;
    private ImageView iv_delete;
    private PullDownListView listView;
    private LinearLayout ll_Root;
    private LinearLayout ll_topbg;
    private ShopProductFragmentListAdapter adapter;

    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "searchProduct_new";
    private ClientInitInfoHelpler infoHelpler;
    private ShopSearchDataHandler handler;
    /**
     * Next page to request. A value of 1 makes setData clear earlier results.
     */
    private int currPage = 1;// 第几页
    /**
     * Total result count reported for the query, kept as text for the footer logic.
     */
    private String count;
    private String keyWord;
    private String groupId;
    /**
     * Search-box text shared with the listeners through getNewText and setNewText. It starts
     * empty, not null.
     */
    private String newText = "";
    private String shopSearcgHistory;
    private ArrayList<Dyn3012SearchHistoryVo> historyList;

    /**
     * One horizontal row per line of history chips. It is cleared and rebuilt whenever the chips
     * are laid out.
     */
    private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>();
    /**
     * These spacings are computed once, when the activity object is constructed.
     */
    private int margin_5 = PublicUtil.dip2px(5);
    private int margin_30 = PublicUtil.dip2px(30);
    private int margin_20 = PublicUtil.dip2px(20);
    private ArrayList<String> itemList_history = new ArrayList<String>();

    private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();

    // 供外部监听与回调类访问
    public static int resetCurrPage(ShopSearchAct act, int page) {
        act.currPage = 1;
        return 1;
    }

    public static EditText getSearchEdit(ShopSearchAct act) {
        return act.et_search;
    }

    public static String setKeyWord(ShopSearchAct act, String keyWord) {
        act.keyWord = keyWord;
        return keyWord;
    }

    public static void updateData(ShopSearchAct act, ArrayList list) {
        act.setData(list);
    }

    public static LoadDataProgress getLoad(ShopSearchAct act) {
        return act.load;
    }

    public static void requestDetail(ShopSearchAct act, int what) {
        act.getDetail(act.GETDETAIL_WHAT);
    }

    public static void showToastMessage(ShopSearchAct act, String message) {
        act.initToast(message);
    }

    public static PullDownListView getListView(ShopSearchAct act) {
        return act.listView;
    }

    public static String setNewText(ShopSearchAct act, String newText) {
        act.newText = newText;
        return newText;
    }

    public static ClientInitInfoHelpler getInfoHelpler(ShopSearchAct act) {
        return act.infoHelpler;
    }

    public static String setCount(ShopSearchAct act, String count) {
        act.count = count;
        return count;
    }

    public static String getNewText(ShopSearchAct act) {
        return act.newText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dyn_shop_search_act);
        groupId = getIntent().getStringExtra("groupId");
        initWidget();
    }

    private void initWidget() {
        ll_topbg = (LinearLayout) this.findViewById(R.id.ll_topbg);
        et_search = (EditText) this.findViewById(R.id.et_search);
        tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
        iv_delete = (ImageView) this.findViewById(R.id.iv_delete);

        load = (LoadDataProgress) this.findViewById(R.id.load);
        listView = (PullDownListView) this.findViewById(R.id.lv_Shop_Search);
        ll_Root = (LinearLayout) findViewById(R.id.ll_Root);


        WindowManager wm = this.getWindowManager();
        // The progress view starts hidden, because nothing loads until a search is made.
        load.hidden();
        infoHelpler = new ClientInitInfoHelpler(this, "YOUR_APP_ID");

        handler = new ShopSearchDataHandler(this, null);

        //设置背景色
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_topbg);

        tv_cancel.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

        // The history is split on commas, one chip per part. For example, "shoes,bag" gives two
        // chips, and "shoes,,bag" also gives an empty middle chip, since String.split keeps inner
        // empty parts.
        shopSearcgHistory = infoHelpler.getShopSearcgHistory();
        itemList_history.clear();
        if (StringUtil.isNotNull(shopSearcgHistory)) {
            for (int i = 0; i < shopSearcgHistory.split(",").length; i++) {
                itemList_history.add(shopSearcgHistory.split(",")[i]);
            }
        }

        // The history area shows unless the results list is already visible.
        if (listView.getVisibility() != View.VISIBLE) {
            ll_Root.setVisibility(View.VISIBLE);
        }


        if (itemList_history.size() > 0) {

            linArray.clear();
            // Earlier rows are removed so the chips are not laid out twice.
            ll_Root.removeAllViews();
            float width = 0;
            int line = 0;
            for (int i = 0; i < itemList_history.size(); i++) {
                // Each chip adds margin_30 plus its text width to the running width of the current
                // row.
                float itemWidth = getTextWidth(mContext, itemList_history.get(i), 10);
                width += margin_30 + itemWidth;
                // A new row starts when the running width reaches the screen width minus
                // 2*margin_30. Example: screen 1080, margin_30 90, limit 900, chips 300 wide:
                // totals 390, 780, then 1170, so the third chip opens row 1 with its width at 390.
                if (linArray.size() > 0 && width >= wm.getDefaultDisplay().getWidth() - margin_30 * 2) {
                    line++;
                    LinearLayout liTemp = new LinearLayout(mContext);
                    liTemp.setOrientation(LinearLayout.HORIZONTAL);
                    linArray.add(liTemp);

                    width = margin_30 + itemWidth;

                } else if (line == 0 && linArray.size() == 0) {
                    LinearLayout liTemp = new LinearLayout(mContext);
                    liTemp.setOrientation(LinearLayout.HORIZONTAL);
                    linArray.add(liTemp);
                }

                TextView tv = new TextView(mContext);
                tv.setPadding(margin_5 + margin_5, 0, margin_5 + margin_5, 0);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PublicUtil.dip2px(20)));
                tv.setBackgroundResource(R.drawable.shop_search_bg);
                FunctionPublic.setTextStyle(tv, itemList_history.get(i), "12", "#666666", "0");
                // The chip's text goes into the tag, so the shared click handler reads the keyword
                // from the tapped view.
                tv.setTag(itemList_history.get(i));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a history chip starts a new page-1 search for that text and
                        // closes the keyboard.
                        keyWord = (String) v.getTag();
                        currPage = 1;
                        getDetail(GETDETAIL_WHAT);
                        PublicUtil.closeKeyBoard(ShopSearchAct.this);
                    }
                });

                linArray.get(line).addView(tv);
                // This cast only works after addView, because LinearLayout turns the plain
                // ViewGroup.LayoutParams into its own type when the child is added.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // Changing the params in place gives each chip 10dp above it and 20dp on its
                // right.
                lp.setMargins(0, margin_5 + margin_5, margin_20, 0);

            }

            // Rows are attached only after all chips have been placed, in order.
            for (int j = 0; j < linArray.size(); j++) {
                ll_Root.addView(linArray.get(j));
            }
        }


        et_search.setOnKeyListener(new ShopSearchKeyListener(this));
        listView.setonFootRefreshListener(new ShopSearchFootRefreshListener(this));

    }

    /**
     * 获取文字长度
     */
    public float getTextWidth(Context context, String text, int marginGap) {

        // Text is measured with a default TextPaint at the size FunctionPublic.scaleNumber(14)
        // returns.
        TextPaint contentPaint = new TextPaint();
        contentPaint.setTextSize(FunctionPublic.scaleNumber(14));
        float width = contentPaint.measureText(text);
        return width;
    }

    /**
     * 商品列表
     */
    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("groupId", groupId);
        map.put("keyword", keyWord);
        map.put("currPage", currPage);
        // Twenty items per page, twice the product fragment's page size.
        map.put("pageSize", 20);
        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), "http://ws.example",
                YYGYContants.DYN_SUBURL_PRODUCT, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }


    private void setData(ArrayList<DynProductReturnVo> cars) {

        // Any result reply hides the history chips, even an empty one.
        ll_Root.setVisibility(View.GONE);
        if (currPage == 1) {
            itemList.clear();
        }

        // currPage moves forward only when items are returned, so an empty page is requested again
        // on the next load.
        if (cars != null && cars.size() > 0) {
            itemList.addAll(cars);
            currPage++;
        }

        // The adapter is created once on itemList. Later pages refresh it in place.
        if (adapter == null) {
            adapter = new ShopProductFragmentListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


        // 无数据
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容",
                    Toast.LENGTH_SHORT);
        }

        // 列表脚部加载更多显示
        if (itemList != null && itemList.size() > 0) {
            // The footer gets the total count and the number loaded, for example 40 of 55, so it
            // can tell whether more pages remain.
            listView.onFootNodata(FunctionPublic.str2int(count),
                    itemList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }


    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                // This empties the saved history and hides the chip area. The chips already built
                // stay in ll_Root until it is laid out again.
                infoHelpler.setShopSearcgHistory("");
                ll_Root.setVisibility(View.GONE);
                break;
        }

    }
}
