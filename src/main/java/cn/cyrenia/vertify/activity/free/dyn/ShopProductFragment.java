/*
 * Shows one group's products as a paged list fetched from a web service, with an optional left
 * column of categories. newInstance stores the host, layout, bar type, show type, categories and
 * groupId in static fields before it creates the fragment, and onCreateView reads them through
 * initWidget, so newInstance has to run first. getDetail sends a query for the current sortId and
 * currPage to WebServicePool along with the handler. setData, reached through updateData, merges
 * each returned page into itemList and picks the adapter the first time it fills. Listener and
 * handler classes in another package reach private state through the static helper methods.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.buy.BuyCarsVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollAbleFragment;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableHelper;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.adapter.ShopProductFragmentCardAdapter;
import cn.cyrenia.vertify.adapter.ShopProductFragmentLeftAdapter;
import cn.cyrenia.vertify.adapter.ShopProductFragmentListAdapter;
import cn.cyrenia.vertify.adapter.ShopProductFragmentNineAdapter;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ShopProductItemClickListener;
import unnamed.ShopProductFragmentControls;
import unnamed.ShopProductScrollListener;
import unnamed.ShopProductDataHandler;

/**
 * 商品列表
 *
 */
public class ShopProductFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {
    /**
     * Request code given to WebServicePool with every product query made here.
     */
    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "searchProduct_new";

    private LinearLayout ll_root;
    /**
     * These fields are static, so every instance sees the values from the most recent newInstance
     * call, not the ones it was created with.
     */
    private static ScrollableLayout mScrollableLayout;

    private PullDownListViewAutoLoad lv_Right;

    private ListView lv_left;

    private TextView tv_headTitle;
    private ShopProductFragmentLeftAdapter leftAdapter;

    private View headView;
    private View footView;
    private View view_blank;
    private View view_top;

    /**
     * Host screen that initWidget uses for the inflater and for registering the fragment's
     * controls.
     */
    private static DynShopDetail dynShopDetail;
    private ShopProductDataHandler handler;
    private TempBaseAdapter rightAdapter;
    private Context context;
    private View view;

    private static String groupId;//业务Id
    /**
     * setData parses this with str2int: 1 gives a list, 2 a grid, 3 cards, and any other value
     * falls back to a list.
     */
    private static String mShowType;//展示样式
    /**
     * "1" means a plain list with no left column. In card mode, "2" selects the left-collapse
     * layout with side margins.
     */
    private static String mBarType;//版式类型
    /**
     * Categories for the left column. The first entry gives the default sortId, so initWidget
     * needs this list to be non-null.
     */
    private static ArrayList<BuyCarsVo> mCarsVos;

    /**
     * Holds every page loaded so far. The adapters are built on this same list object, so
     * notifyDataSetChanged shows the appended items.
     */
    private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();
    /**
     * Total item count reported for the query, kept as text and compared with itemList.size() to
     * decide the footer state.
     */
    private String count;

    /**
     * Next page to request. When it is 1, setData treats the reply as a fresh result and clears
     * itemList first.
     */
    private int currPage = 1;// 第几页
    private String sortId = ""; //产品分类id

    private int last_index = 0;
    private int total_index = 0;
    private float mLastY;
    /**
     * setUserVisibleHint can be called before onCreateView, when the list views do not exist yet.
     * This flag stops a load in that case.
     */
    private boolean isViewCreated;
    private static final int THRESHOLD_Y_LIST_VIEW = -20;
    /**
     * Set when onActivityCreated starts the first load, so that path does not request twice.
     */
    private boolean isLoadding = false;
    private LinearLayout ll_left;
    private LinearLayout.LayoutParams lp;

    // 供外部监听与回调类访问
    public static int resetCurrPage(ShopProductFragment fragment, int page) {
        fragment.currPage = 1;
        return 1;
    }

    public static TextView getHeadTitle(ShopProductFragment fragment) {
        return fragment.tv_headTitle;
    }

    public static String setSortId(ShopProductFragment fragment, String sortId) {
        fragment.sortId = sortId;
        return sortId;
    }

    public static ArrayList<BuyCarsVo> getCarsVos() {
        return mCarsVos;
    }

    public static void updateData(ShopProductFragment fragment, ArrayList list) {
        fragment.setData(list);
    }

    public static boolean setLoadding(ShopProductFragment fragment, boolean loadding) {
        fragment.isLoadding = false;
        return false;
    }

    public static ShopProductFragmentLeftAdapter getLeftAdapter(ShopProductFragment fragment) {
        return fragment.leftAdapter;
    }

    public static String setCount(ShopProductFragment fragment, String count) {
        fragment.count = count;
        return count;
    }

    public static void requestDetail(ShopProductFragment fragment, int what) {
        fragment.getDetail(fragment.GETDETAIL_WHAT);
    }

    public static int setLastIndex(ShopProductFragment fragment, int last_index) {
        fragment.last_index = last_index;
        return last_index;
    }

    public static View getViewTop(ShopProductFragment fragment) {
        return fragment.view_top;
    }

    public static int getLastIndex(ShopProductFragment fragment) {
        return fragment.last_index;
    }

    public static int setTotalIndex(ShopProductFragment fragment, int total_index) {
        fragment.total_index = total_index;
        return total_index;
    }

    public static int getTotalIndex(ShopProductFragment fragment) {
        return fragment.total_index;
    }

    /**
     * Stores every argument in the static fields that initWidget and setData read, and only then
     * builds the fragment.
     */
    public static ShopProductFragment newInstance(ScrollableLayout scrollableLayout, DynShopDetail dynShopDetail, String bartype, String showType, ArrayList<BuyCarsVo> carsVos, String groupId) {
        mScrollableLayout = scrollableLayout;
        ShopProductFragment.dynShopDetail = dynShopDetail;
        mBarType = bartype;
        mShowType = showType;
        mCarsVos = carsVos;
        ShopProductFragment.groupId = groupId;
        return new ShopProductFragment();
    }

    @Override
    public View getScrollableView() {
        return lv_Right;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dyn_shop_product_fragment, container, false);
        initWidget();
        isViewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after its view is built, the list reloads from
        // page 1, so the reply replaces what is shown.
        if (isVisibleToUser && isViewCreated) {
            currPage = 1;//重置为第1页
            getDetail(GETDETAIL_WHAT);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment is already visible when its activity is created,
        // since setUserVisibleHint skipped the load before the view existed.
        if (getUserVisibleHint() && !isLoadding) {
            isLoadding = true;
            getDetail(GETDETAIL_WHAT);
        }
    }


    private void initWidget() {
        // The inflater comes from the host's context. The header and footer are inflated with no
        // parent and attached to lv_Right later.
        LayoutInflater inflater = (LayoutInflater) dynShopDetail.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ll_left = (LinearLayout) view.findViewById(R.id.ll_left);

        headView = inflater.inflate(R.layout.dyn_shop_product_fragment_head, null);
        footView = inflater.inflate(R.layout.load_more, null);
        tv_headTitle = (TextView) headView.findViewById(R.id.tv_headTitle);
        view_blank = headView.findViewById(R.id.view_blank);

        context = this.getContext();

        lv_left = (ListView) view.findViewById(R.id.lv_left);

        lv_Right = (PullDownListViewAutoLoad) view.findViewById(R.id.lv_right);

        view_top = view.findViewById(R.id.view_top);


        //默认选中第一个分类
        if (mCarsVos.size() > 0) {
            sortId = mCarsVos.get(0).getId();
        }


        // With bar type "1", both left containers are hidden and no header is added.
        if ("1".equals(mBarType)) {//只有列表是没有左侧
            ll_left.setVisibility(View.GONE);
            lv_left.setVisibility(View.GONE);
        } else {

            // The header goes in before any adapter is set. Older ListView versions reject
            // addHeaderView after setAdapter.
            lv_Right.addHeaderView(headView);
            // The first category gets the highlighted type and its name in the header only when
            // there are at least two categories.
            if (mCarsVos.size() > 1) {
                mCarsVos.get(0).setType("1");//铺底样式
                tv_headTitle.setText(mCarsVos.get(0).getName() + "");
            }
            leftAdapter = new ShopProductFragmentLeftAdapter(context, mCarsVos);
            lv_left.setAdapter(leftAdapter);
            lv_left.setVisibility(View.VISIBLE);
            lv_left.setOnItemClickListener(new ShopProductItemClickListener(this));
        }


        // The footer is attached here but stays hidden. setData shows it once every item has been
        // loaded.
        lv_Right.addFooterView(footView);
        footView.setVisibility(View.GONE);
        dynShopDetail.setFragmentControls(new ShopProductFragmentControls(this));
        lv_Right.setVerticalScrollBarEnabled(false);
        lv_Right.setScrollingCacheEnabled(false);
        lv_Right.setFooterDividersEnabled(false);

        // Gets the query results. It exists before getDetail can run, because both load paths wait
        // until the view has been created.
        handler = new ShopProductDataHandler(this, null);


        lv_Right.setOnScrollListener(new ShopProductScrollListener(this));

    }

    /**
     * 商品列表
     */
    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("groupId", groupId);
        map.put("sortId", sortId);
        map.put("currPage", currPage);
        // Ten items per page here, while the search screen asks for twenty.
        map.put("pageSize", 10);

        WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), "http://ws.example",
                YYGYContants.DYN_SUBURL_PRODUCT, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    /**
     * 填充商品列表
     */
    private void setData(ArrayList<DynProductReturnVo> cars) {
        // A page-1 reply starts a new result set, for example after switching category, so earlier
        // items are dropped.
        if (currPage == 1) {
            itemList.clear();
        }

        // currPage moves forward only when items come back. An empty reply leaves it unchanged, so
        // the next load asks for the same page again.
        if (cars != null && cars.size() > 0) {
            itemList.addAll(cars);
            currPage++;
        }

        // The adapter and list styling are chosen only once. Later replies only refresh the
        // existing adapter.
        if (rightAdapter == null) {
            switch (FunctionPublic.str2int(mShowType)) {
                case 1://列表
                    rightAdapter = new ShopProductFragmentListAdapter(context, itemList);
                    lv_Right.setDividerHeight(0);
                    break;
                case 2://九宫格
                    // In grid mode, the background depends on whether the left column is shown.
                    if (!"1".equals(mBarType)) {
                        lv_Right.setBackgroundResource(R.drawable.shop_product_item_left);
                    } else {
                        lv_Right.setBackgroundResource(R.drawable.shop_product_item_left_all);
                    }
                    rightAdapter = new ShopProductFragmentNineAdapter(context, itemList);
                    break;
                case 3://卡片
                    // Card mode with bar type "2" adds 10dp side margins to the list and hides the
                    // header spacer. Every other bar type keeps the spacer and uses the full-width
                    // background.
                    if ("2".equals(mBarType)) {//版式是左塌陷
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lv_Right.getLayoutParams();
                        lp.leftMargin = PublicUtil.dip2px(10);
                        lp.rightMargin = PublicUtil.dip2px(10);
                        lv_Right.setLayoutParams(lp);

                        view_blank.setVisibility(View.GONE);
                        lv_Right.setBackgroundResource(R.drawable.shop_product_item_left);
                    } else {
                        view_blank.setVisibility(View.VISIBLE);
                        lv_Right.setBackgroundResource(R.drawable.shop_product_item_left_all);
                    }

                    rightAdapter = new ShopProductFragmentCardAdapter(context, itemList, mBarType);
                    lv_Right.setDividerHeight(0);
                    break;
                default:
                    rightAdapter = new ShopProductFragmentListAdapter(context, itemList);
                    break;
            }
            lv_Right.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }

        //无数据
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
            footView.setVisibility(View.GONE);
            headView.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.VISIBLE);
        }

        //列表脚部加载更多显示
        if (itemList != null && itemList.size() > 0) {
            // Example: count "25" with 25 items loaded makes the footer visible. With 20 items
            // loaded, the footer keeps its earlier visibility.
            lv_Right.onFootNodata(FunctionPublic.str2int(count), itemList.size());
            //不需要加载更多
            if (FunctionPublic.str2int(count) == itemList.size() && itemList.size() != 0) {
                footView.setVisibility(View.VISIBLE);
            }
        } else {
            // The list is empty, so the footer state gets zero total and zero loaded.
            lv_Right.onFootNodata(0, 0);
        }
    }
}
