/*
 * Shows a hotel's review page: overall and per-aspect scores, per-category counts and a paged list
 * of reviews that can be filtered by review type and by room type. Every request goes through
 * getDetail, which packs the shop id, both filters and currPage into JSON for a WebServicePool
 * call answered through HotelCommListHandler. The public static accessors exist so that handler
 * and the pull-down and footer listeners can store commVo, count and roomTypeList, reset paging,
 * push rows through applyData, run runCheckResult and request again. Every filter change puts
 * currPage back to 1, so the next setData replaces the list instead of appending to it.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommDetailVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelCommListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HotelCommListFootRefreshListener;
import unnamed.HotelCommListHandler;
import unnamed.HotelCommListRefreshListener;

/**
 * 酒店评论列表
 */
public class HotelCommList extends BaseAct implements View.OnClickListener {
    private TextView tv_score;//总体评分
    private TextView tv_commType;//评论类型
    private TextView tv_healthy, tv_location, tv_service, tv_price;//评分
    private TextView tv_all, tv_hasPic, tv_good, tv_recommand, tv_normal, tv_needimprove;//各种评分类型

    private ProgressBar pb_healthy, pb_location, pb_service, pb_price;//各评分进度条

    private PullDownListView listView;
    private RelativeLayout rel_topMenu;
    private Button btn_back;
    private LoadDataProgress load;
    private Dialog loadDialog;

    /* 房型选择弹窗布局 */
    private LinearLayout ll_dynAdd, ll_tran;// 弹出房型列表
    private TextView tv_allRoomType, tv_reset, tv_sure;
    private PopupWindow mPopWindow;
    private HotelCommListAdapter adapter;

    private LinearLayout rootView;

    /**
     * Hotel id taken from the launching intent in onCreate and sent with every page request.
     */
    private String shopId;
    private String evaluateType;//评价类型 0：全部 2：推荐 3: 一般 4：待改善 5：有图片
    /**
     * Room-type filter; 重置 sets it to "" and 确定 sets it to tempRoomTypeId, and it is sent as text
     * with every request.
     */
    private String roomTypeId;//房型id
    /**
     * Total review count as text; checkResult parses it with FunctionPublic.str2int for the list
     * footer.
     */
    private String count;//评论总数
    /**
     * Summary scores and counts; setData reads it without a null check, so it must be stored
     * through setCommVo before applyData runs.
     */
    private HotelCommVo commVo;

    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "getHotelCommList";

    private HotelCommListHandler handler;

    /**
     * 1-based page to fetch next; setData advances it only after a non-empty page arrives, and
     * every filter change sets it back to 1.
     */
    private int currPage = 1;
    // 动态添加的间隔像素
    private int margin_30 = PublicUtil.dip2px(30), margin_5 = PublicUtil.dip2px(5), margin_10 = PublicUtil.dip2px(10);
    /**
     * Rows shown by the adapter; the adapter holds this same list object, so it is cleared and
     * appended in place, never replaced.
     */
    private ArrayList<HotelCommDetailVo> itemList = new ArrayList<HotelCommDetailVo>();
    ArrayList<HotelCommVo.RoomTypeVo> roomTypeList = new ArrayList<HotelCommVo.RoomTypeVo>();

    /**
     * Rows of room-type tiles built for the popup; emptied once they have been added to ll_dynAdd.
     */
    private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>(); // 存储LinearLayout
    ArrayList<TextView> tv_list = new ArrayList<TextView>(); // 存储房型textview
    /**
     * Room type tapped in the popup but not yet applied; 确定 copies it into roomTypeId.
     */
    String tempRoomTypeId; // 保存选中的房型id
    /**
     * Running width of the row being filled, together with currentLinArrPos, the index in linArray
     * of the row receiving tiles; both carry over from one tile to the next while showPopupWindow
     * lays them out.
     */
    private float totalWidth = 0; // 当前行宽度和
    //动态添加項当前LinearLayout的数组位置
    private int currentLinArrPos = 0;

    /**
     * Top of the score scale; each aspect score is divided by it to get a 0 to 100 progress value.
     */
    private static final double MAXSCORE = 5.0;

    /* 供Handler及刷新监听类访问 */
    public static int resetCurrPage(HotelCommList list, int page) {
        // Both the field and the return value become 1 whatever page is passed, so the next
        // request loads the first page and setData clears the old rows.
        list.currPage = 1;
        return 1;
    }

    public static Dialog getLoadDialog(HotelCommList list) {
        return list.loadDialog;
    }

    public static HotelCommVo setCommVo(HotelCommList list, HotelCommVo commVo) {
        list.commVo = commVo;
        return commVo;
    }

    public static String setCount(HotelCommList list, String count) {
        list.count = count;
        return count;
    }

    /**
     * Replaces the list object; MyClick looks ids up by index in whatever list this field holds at
     * tap time.
     */
    public static ArrayList<HotelCommVo.RoomTypeVo> setRoomTypeList(HotelCommList list, ArrayList<HotelCommVo.RoomTypeVo> roomTypeList) {
        list.roomTypeList = roomTypeList;
        return roomTypeList;
    }

    public static PullDownListView getListView(HotelCommList list) {
        return list.listView;
    }

    /**
     * The what argument is ignored; the request is always sent with GETDETAIL_WHAT, the same code
     * initWidget uses for the first load.
     */
    public static void requestDetail(HotelCommList list, int what) {
        list.getDetail(list.GETDETAIL_WHAT);
    }

    public static void applyData(HotelCommList list, ArrayList<HotelCommDetailVo> data) {
        list.setData(data);
    }

    public static LoadDataProgress getLoad(HotelCommList list) {
        return list.load;
    }

    public static HotelCommVo getCommVo(HotelCommList list) {
        return list.commVo;
    }

    public static void runCheckResult(HotelCommList list) {
        list.checkResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_reserve_good_result);
        // Hotel id passed by the caller; it must be set before initWidget fires the first request.
        shopId = this.getIntent().getStringExtra("shopId");
        initWidget();
    }

    private void initWidget() {
        tv_score = (TextView) findViewById(R.id.rhgw_tv_score);
        tv_commType = (TextView) findViewById(R.id.rhgw_tv_commType);

        tv_healthy = (TextView) findViewById(R.id.rhgw_tv_healthy);
        tv_location = (TextView) findViewById(R.id.rhgw_tv_location);
        tv_service = (TextView) findViewById(R.id.rhgw_tv_service);
        tv_price = (TextView) findViewById(R.id.rhgw_tv_price);

        tv_all = (TextView) findViewById(R.id.rhgw_tv_all);
        tv_hasPic = (TextView) findViewById(R.id.rhgw_tv_hasPic);
        tv_good = (TextView) findViewById(R.id.rhgw_tv_good);
        tv_recommand = (TextView) findViewById(R.id.rhgw_tv_recommand);
        tv_normal = (TextView) findViewById(R.id.rhgw_tv_normal);
        tv_needimprove = (TextView) findViewById(R.id.rhgw_tv_needImprove);

        pb_healthy = (ProgressBar) findViewById(R.id.rhgw_pb_healthy);
        pb_location = (ProgressBar) findViewById(R.id.rhgw_pb_location);
        pb_service = (ProgressBar) findViewById(R.id.rhgw_pb_service);
        pb_price = (ProgressBar) findViewById(R.id.rhgw_pb_price);

        listView = (PullDownListView) findViewById(R.id.rhgw_listview);
        rel_topMenu = (RelativeLayout) findViewById(R.id.hotel_commList_top);
        tv_allRoomType = (TextView) findViewById(R.id.hotel_commList_tv_top);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        load = (LoadDataProgress) findViewById(R.id.hotel_commList_load);
        // Built here but shown only by the review-type tabs before their request; the first load
        // and room-type changes run without it.
        loadDialog = createLoadingDialog(R.string.loading);

        btn_back = (Button) findViewById(R.id.hotel_commList_btn_back);
        rootView = (LinearLayout) findViewById(R.id.hotel_commList_root);

        // The five review-type tabs, the room-type title and the back button all share onClick,
        // which switches on the view id.
        tv_all.setOnClickListener(this);
        tv_hasPic.setOnClickListener(this);
        tv_recommand.setOnClickListener(this);
        tv_normal.setOnClickListener(this);
        tv_needimprove.setOnClickListener(this);
        tv_allRoomType.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        handler = new HotelCommListHandler(this, null);

        listView.setonRefreshListener(new HotelCommListRefreshListener(this), true);
        listView.setonFootRefreshListener(new HotelCommListFootRefreshListener(this));

        // The first load runs with evaluateType and roomTypeId still null and currPage at 1.
        getDetail(GETDETAIL_WHAT);
    }

    /**
     * 获取评论列表详细信息
     *
     * @param what
     */
    private void getDetail(int what) {
        // 查询信息参数配置
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("memberId", getInfo().getUserId());
        paramsMap.put("shopId", shopId);
        // String concatenation turns a null filter into the text "null"; after a tab or popup
        // choice the chosen code or id is sent instead.
        paramsMap.put("evaluateType", evaluateType + "");
        paramsMap.put("roomTypeId", roomTypeId + "");
        paramsMap.put("currPage", currPage);
        // Page size is fixed at 20 reviews per request.
        paramsMap.put("pageSize", 20);
        // Nothing is returned here; the reply goes to handler together with the request code what,
        // and rendering happens later through the static accessors.
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramsMap), "http://ws.service.example", YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(ArrayList<HotelCommDetailVo> data) {
        // Needs commVo already stored; the five scores are shown as their plain numeric text.
        tv_score.setText(commVo.getTotalScore() + "");
        tv_healthy.setText(commVo.getHealthScore() + "");
        tv_service.setText(commVo.getServiceScore() + "");
        tv_location.setText(commVo.getLocationScore() + "");
        tv_price.setText(commVo.getPerformanceScore() + "");

        tv_all.setText("全部(" + commVo.getCommentCount() + ")");
        tv_hasPic.setText("有图(" + commVo.getPicCount() + ")");
        tv_recommand.setText("推荐(" + commVo.getRecommendedCount() + ")");
        tv_normal.setText("一般(" + commVo.getNormalCount() + ")");
        tv_needimprove.setText("待改善(" + commVo.getToBeImprovedCount() + ")");

        // Picks a label by thresholds: this first check passes for every score and sets 很差, then
        // each higher threshold that passes overwrites it, so the last passing one wins; e.g. 4.6
        // passes >4 and >4.5 but not >4.8 and ends at 极好, while exactly 2.0 stays 很差 because >2 is
        // strict.
        if (commVo.getTotalScore() > 1 || commVo.getTotalScore() <= 1) {
            tv_commType.setText("很差");
        }
        if (commVo.getTotalScore() > 2) {
            tv_commType.setText("较差");
        }
        if (commVo.getTotalScore() > 3) {
            tv_commType.setText("一般");
        }
        if (commVo.getTotalScore() > 4) {
            tv_commType.setText("不错");
        }
        if (commVo.getTotalScore() > 4.5) {
            tv_commType.setText("极好");
        }
        if (commVo.getTotalScore() > 4.8) {
            tv_commType.setText("超出预期");
        }

        // Score out of 5 mapped to a percent and truncated by the int cast: 4.26 / 5.0 * 100 =
        // 85.2, so the bar shows 85.
        pb_healthy.setProgress((int) ((commVo.getHealthScore() / MAXSCORE) * 100));
        pb_location.setProgress((int) ((commVo.getLocationScore() / MAXSCORE) * 100));
        pb_price.setProgress((int) ((commVo.getPerformanceScore() / MAXSCORE) * 100));
        pb_service.setProgress((int) ((commVo.getServiceScore() / MAXSCORE) * 100));

        // A first-page response drops the old rows, so results from different filters never mix.
        if (currPage == 1) {// 第一页，清空集合中之前的所有数据
            itemList.clear();
        }
        // A null or empty page adds nothing and keeps currPage, so the next footer load asks for
        // the same page again.
        if (data != null && data.size() > 0) {
            itemList.addAll(data);
            currPage++;
        }

        // The adapter is built once around itemList; later pages need only a refresh because the
        // adapter reads that same list.
        if (adapter == null) {
            adapter = new HotelCommListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 校验结果
     */
    private void checkResult() {
        // An empty list after a load shows a short toast.
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }

        if (itemList != null && itemList.size() > 0) {
            // The footer gets the total parsed from count and the number of rows loaded; with
            // nothing loaded both values are 0.
            listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }

    /* 动态添加视图 */
    @SuppressWarnings("deprecation")
    private void showPopupWindow() {
        // The popup and its tiles are built only on the first open and reused on later opens, so
        // room types stored after that first open add no tiles.
        if (mPopWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.hotel_layout_commlist_popup, null);
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
            mPopWindow.setContentView(contentView);

            ll_dynAdd = (LinearLayout) contentView.findViewById(R.id.hotel_commList_popup_linearLayout);
            tv_reset = (TextView) contentView.findViewById(R.id.hotel_commList_popup_tv_reset);
            tv_sure = (TextView) contentView.findViewById(R.id.hotel_commList_popup_tv_sure);
            ll_tran = (LinearLayout) contentView.findViewById(R.id.hotel_commList_popup_linTran);

            // Lays tiles left to right and wraps to a new horizontal row once the running width
            // reaches the screen width minus two margin_30; e.g. with screenWidth 1080, margin_30
            // of 90 and 200-pixel names the sums 290, 580 and 870 stay under 900, and the fourth
            // tile reaches 1160, opens row 1 and restarts the sum at 290.
            if (roomTypeList.size() != 0) {
                for (int i = 0; i < roomTypeList.size(); i++) {
                    float itemLeng = getTextWidth(mContext,
                            roomTypeList.get(i).getName(), 12); // 获取当前文字长度值
                    totalWidth += margin_30 + itemLeng;

                    // The linArray.size() > 0 test keeps the very first tile from wrapping; it
                    // falls through to the next branch, which creates row 0.
                    if (linArray.size() > 0 && totalWidth >= YYGYContants.screenWidth - margin_30 * 2) { // 超出屏幕宽度，则另启一行
                        currentLinArrPos += 1; // 当前LinearLayout数组加一
                        LinearLayout mLinAdd = new LinearLayout(mContext); // 创建新的LinearLayout加入数组
                        mLinAdd.setOrientation(LinearLayout.HORIZONTAL);
                        linArray.add(mLinAdd);
                        // The new row starts out holding only this tile's width.
                        totalWidth = itemLeng + margin_30;// 重置totalWidth
                    } else if (currentLinArrPos == 0 && linArray.size() == 0) { // 初始化第一行数据
                        LinearLayout mLinAdd = new LinearLayout(mContext); // 创建新的LinearLayout加入数组
                        mLinAdd.setOrientation(LinearLayout.HORIZONTAL);
                        linArray.add(mLinAdd);
                    }
                    TextView tv = new TextView(mContext);
                    tv.setPadding(margin_10, margin_10, margin_10, margin_10);
                    tv.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    // 动态添加TextView样式
                    tv.setBackgroundResource(R.drawable.txt_reservehotelcomment_shape);
                    FunctionPublic.setTextStyle(tv, roomTypeList.get(i).getName(),
                            "12", "#666666", "0");
                    // Margins are set after addView because LinearLayout then gives the tile
                    // LinearLayout.LayoutParams, which the cast below needs.
                    linArray.get(currentLinArrPos).addView(tv);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    layoutParams.setMargins(0, margin_10, margin_10, 0);
                    // tv_list keeps every tile so MyClick can restore them all before highlighting
                    // one.
                    tv_list.add(tv);
                    tv.setOnClickListener(new MyClick(this, i, tv));
                }
                // 添加数据到视图
                for (int i = 0; i < linArray.size(); i++) {
                    ll_dynAdd.addView(linArray.get(i));
                }
                // The rows now belong to ll_dynAdd; clearing the array drops only these
                // references.
                linArray.clear();
            }
            tv_reset.setOnClickListener(this);
            tv_sure.setOnClickListener(this);
            ll_tran.setOnClickListener(this);
        }
        // Anchored just below the top bar.
        mPopWindow.showAsDropDown(rel_topMenu);
    }

    /**
     * Measures the text in pixels with a new TextPaint sized by FunctionPublic.scaleNumber(14);
     * the width feeds the row-wrapping sum in showPopupWindow.
     */
    public float getTextWidth(Context context, String text, int textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(FunctionPublic.scaleNumber(14));
        return textPaint.measureText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_commList_tv_top:
                showPopupWindow();
                break;
            // 重置 drops the room-type filter, keeps evaluateType and reloads page 1 without the
            // loading dialog.
            case R.id.hotel_commList_popup_tv_reset:
                mPopWindow.dismiss();
                roomTypeId = "";
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                break;
            // 确定 applies the tile tapped last; with no tap tempRoomTypeId is still null and is
            // sent as "null".
            case R.id.hotel_commList_popup_tv_sure:
                mPopWindow.dismiss();
                roomTypeId = tempRoomTypeId;
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                break;
            // ll_tran only closes the popup, leaving both filters and the pending choice
            // unchanged.
            case R.id.hotel_commList_popup_linTran:
                mPopWindow.dismiss();
                break;
            // Each tab sets its type code, restarts at page 1 and shows the loading dialog before
            // the request.
            case R.id.rhgw_tv_all:
                evaluateType = "0";
                currPage = 1;
                loadDialog.show();
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.rhgw_tv_hasPic:
                evaluateType = "5";
                currPage = 1;
                loadDialog.show();
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.rhgw_tv_recommand:
                evaluateType = "2";
                currPage = 1;
                loadDialog.show();
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.rhgw_tv_normal:
                evaluateType = "3";
                currPage = 1;
                loadDialog.show();
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.rhgw_tv_needImprove:
                evaluateType = "4";
                currPage = 1;
                loadDialog.show();
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.hotel_commList_btn_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择房型 监听类
     *
     */
    static class MyClick implements View.OnClickListener {
        final HotelCommList list;
        /**
         * Position of this tile's room type in roomTypeList, fixed when the tile is built in
         * showPopupWindow.
         */
        int roomTypeIndex;
        TextView view;

        public MyClick(HotelCommList list, int roomTypeIndex, TextView view) {
            this.list = list;
            this.roomTypeIndex = roomTypeIndex;
            this.view = view;
        }

        /**
         * Records the tapped id and highlights its tile; no request is sent until 确定. The id is
         * looked up by index in the current roomTypeList, so it matches only while that list keeps
         * the order used to build the tiles. All tiles go back to the normal style first, so
         * exactly one stays highlighted.
         */
        @Override
        public void onClick(View arg0) {
            list.tempRoomTypeId = list.roomTypeList.get(roomTypeIndex).getId();
            for (int i = 0; i < list.tv_list.size(); i++) {
                list.tv_list.get(i).setBackgroundResource(R.drawable.txt_reservehotelcomment_shape);
                list.tv_list.get(i).setTextColor(FunctionPublic.convertColor("#666666"));
            }
            view.setBackgroundResource(R.drawable.text_reservehotelcomment_shape_);
            view.setTextColor(FunctionPublic.convertColor("ffffff"));
        }
    }
}
