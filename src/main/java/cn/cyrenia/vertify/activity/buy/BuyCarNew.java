/*
 * Shows the shopping cart as an expandable list, tracks which order items are picked and their
 * total, and sends cart requests to a web service. Each request builds a JSON body with the member
 * id and goes through WebServicePool, and its reply reaches BuyCarNewHandler tagged with one of
 * the what codes. The web method names depend on intent extras read in initWidget, so initWidget
 * has to run before the first getData. The lists field holds the orders that the checkout button
 * submits, and each price method rewrites lists along with the shown total. Other classes, such as
 * the preferential click listeners, reach this state through public fields and static accessors.
 */
package cn.cyrenia.vertify.activity.buy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopCarRequestVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyCarNewConfirmClickListener;
import unnamed.BuyCarNewHandler;
import unnamed.BuyCarNewMenuPopup;

/**
 * 购物车--新的改造的
 */
public class BuyCarNew extends BuyBaseAct {
    /**
     * These tags let the handler tell which request a reply belongs to; deleteItem passes the
     * literal 3, so that value must stay equal to DEL_WHAT.
     */
    private final int GET_CARLIST_WHAT = 1;// 获取列表
    private final int SAVE_CAR_NUMBER_WHAT = 2;// 保存购物车数量
    private final int DEL_WHAT = 3;// 删除商品
    private final int SAVE_TEMP_ORDER_WHAT = 4;// 保存临时订单

    private ExpandableListView explistView;
    public BuyCarNewAdapter adapter;
    private BuyCarNewHandler handler;
    private Context context = this;
    private LinearLayout ll_null;
    private LinearLayout ll_caculate, ll_iv;
    private Button btn_back;
    private Button btn_type1, btn_type2;
    private TextView tv_line1, tv_line2;
    private Button btn_type3;
    private Button btn_caculate;


    TextView tv_price;

    private LoadDataProgress load;//加载动画
    private Dialog loadDialog;//加载层

    /**
     * Only the static accessors setItemListTemp and getItemListTemp read or write this field.
     */
    private ArrayList<ShopItemVo> itemListTemp;
    /**
     * The field is never reassigned here, so getItemList hands out this same list and whoever
     * loads the cart must fill it in place.
     */
    private ArrayList<ShopItemVo> itemList = new ArrayList<ShopItemVo>();// 列表数据

    /**
     * This list is serialized into both the cart-list request and the save-order request; the
     * preferential popups change the entry at typePosition and then reload.
     */
    public ArrayList<ShopCarRequestVo> requestList = new ArrayList<ShopCarRequestVo>();// 存储要请求的数据

    /**
     * Set to false when checkout starts and set back only through setFinish, so while it is false,
     * checkout and the delete dialog do nothing.
     */
    boolean isFinish = true;
    public boolean isSelectAll = false;
    public ArrayList<ShopCarOrderVo> tempShopCarOrderList = new ArrayList<ShopCarOrderVo>();

    public ImageView iv_Sel_buycar;

    /**
     * These are the orders sent at checkout; setTotalPrice, selShopTotalPrice, countTotalPrice,
     * setAllProductPrice and the deselect-all branch each replace it.
     */
    ArrayList<ShopCarOrderVo> lists;
    public String totalPricess;


    /**
     * These defaults are overwritten in initWidget according to the purchase mode; DEL_NUMBER is
     * the same in every mode.
     */
    private String METHOD = "myShoppingCart_sd_activity";
    private String UPDATA_NUMBER = "updateBatchShoppingNumber_sd";
    private String DEL_NUMBER = "deleteShopping";
    private String SAVE_TEMP_ORDER_METHOD = "saveShoppingOrder_sd_activity";
    public String isImmediatelyBuy;// 是否是从商品详情提交跳转过来的
    public String isBuyVirtual;// 是否是虚拟商品过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_car_new);

        loadDialog = this.createLoadingDialog(R.string.loading);
        load = (LoadDataProgress) findViewById(R.id.load);

        // The handler must exist before any request is made, because each WebServicePool is given
        // it to deliver replies.
        handler = new BuyCarNewHandler(this);
        initWidget();
        // On first launch onResume follows onCreate and calls getData again, so two list requests
        // go out.
        getData(GET_CARLIST_WHAT);


        load.show(R.string.loading);
    }

    private void initWidget() {
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_title);

        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        ll_null.setVisibility(View.GONE);
        ll_iv = (LinearLayout) findViewById(R.id.ll_iv);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_caculate = (Button) findViewById(R.id.btn_caculate);
        ll_caculate = (LinearLayout) findViewById(R.id.ll_caculate);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_Sel_buycar = (ImageView) findViewById(R.id.iv_Sel_buycar);
        explistView = (ExpandableListView) findViewById(R.id.explistView);
        explistView.setDividerHeight(0);
        ButtonColorFilter.setButtonFocusChanged(btn_back);
        ButtonColorFilter.setButtonFocusChanged(btn_caculate);
        // Toggles select-all: when nothing is selected, it marks every shop selected and prices
        // every item; otherwise it clears the flags and zeroes the total.
        ll_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isSelectAll)
                {
                    for (int i = 0; i < itemList.size(); i++)
                    {
                        itemList.get(i).setSelected(true);
                        adapter.isSelChild = false;
                        adapter.notifyDataSetChanged();
                        // Each expanded group is collapsed and expanded again so the list rebuilds
                        // its child rows with the new selection state; this runs once for each
                        // shop.
                        for (int j = 0; j < adapter.getGroupCount(); j++)
                        {
                            if (explistView.isGroupExpanded(j))
                            {
                                explistView.collapseGroup(j);
                                explistView.expandGroup(j);
                            }
                        }
                    }
                    iv_Sel_buycar.setImageResource(R.drawable.buy_car_sel);
                    iv_Sel_buycar.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
                    // This price counts every order item, whatever its own select flag is, and
                    // puts them all in lists.
                    setAllProductPrice();
                    isSelectAll = true;
                }else
                {
                    for (int i = 0; i < itemList.size(); i++)
                    {
                        itemList.get(i).setSelected(false);
                        adapter.notifyDataSetChanged();
                    }
                    iv_Sel_buycar.setImageResource(R.drawable.buy_car_sel_no);
                    // Deselecting all resets the shown price and empties lists, so nothing is
                    // sent at checkout until something is selected again.
                    tv_price.setText("0.00");
                    lists = new ArrayList<ShopCarOrderVo>();
                    isSelectAll= false;
                }

            }
        });
        explistView.setGroupIndicator(null);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checkout joins the ids in lists with commas and saves a temporary order; an empty or
        // null lists only shows a toast.
        btn_caculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存订单

                String id = "";
                if(lists!=null&&lists.size()>0){
                    for (int i = 0; i < lists.size(); i++)
                    {
                        // For ids 11 and 12 this builds "11,12,", and the substring below trims it
                        // to "11,12".
                        id += lists.get(i).getId() + ",";
                    }
                    if(id.equals("")){
                        HQCHApplication.instance.initToast("请选择至少一件商品",Toast.LENGTH_SHORT);
                    }else
                    {
                        // isFinish blocks a second tap from sending a duplicate order while the
                        // first save is pending.
                        if (isFinish)
                        {
                            isFinish = false;
                            loadDialog.show();
                            saveData(id.substring(0, id.length() - 1), SAVE_TEMP_ORDER_WHAT);
                        }
                    }
                }else {
                    initToast("选择的数量不能为0", Toast.LENGTH_SHORT);
                }


            }
        });

        // 从商品页面点击提交订单过来
        isImmediatelyBuy = getIntent().getStringExtra("isImmediatelyBuy");
        isBuyVirtual = getIntent().getStringExtra("isBuyVirtual");
        // When both extras are "1", the buy-now mode wins because it is checked first.
        if ("1".equals(isImmediatelyBuy))
        {// 从商品页面点击商品提交订单过来
            METHOD = "myShoppingCart_sd_activity_single";
            UPDATA_NUMBER = "updateShoppingNumber_single";
            SAVE_TEMP_ORDER_METHOD = "saveShoppingOrder_sd_activity_single";
        } else if ("1".equals(isBuyVirtual))
        {// 虚拟商品过来
            METHOD = "myShoppingCart_sd_virtual";
            UPDATA_NUMBER = "updateShoppingNumber_virtual";
            SAVE_TEMP_ORDER_METHOD = "saveShoppingOrder_sd_virtual";
        } else
        {
            METHOD = "myShoppingCart_sd_activity";
            UPDATA_NUMBER = "updateBatchShoppingNumber_sd";
            SAVE_TEMP_ORDER_METHOD = "saveShoppingOrder_sd_activity";
        }
    }

    /**
     * 保存商品数量
     */
    public void saveNumber(ArrayList<ShopCarOrderVo> lists)
    {
        // Builds JSON objects joined by commas, e.g. ids 5 and 6 with numbers 2 and 1 give
        // {"id":5,"number":2},{"id":6,"number":1}; null or empty lists send nothing.
        String json = "";
        if (lists != null && lists.size() > 0)
        {
            for (int i = 0; i < lists.size(); i++)
            {
                json += "{" + "\"id\":" + lists.get(i).getId()
                        + ",\"number\":" + lists.get(i).getNumber() + "},";
            }
            if (json.length() > 0)
            {
                // In buy-now and virtual modes updateNumData sends only this first item's id and
                // number.
                String id = lists.get(0).getId();
                String number = lists.get(0).getNumber();
                loadDialog.show();
                updateNumData(json.substring(0, json.length() - 1), SAVE_CAR_NUMBER_WHAT, id, number);
            } else
            {

                initToast("选择的数量不能为0", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 请求网络数据
     *
     * @param what handler的标识
     */
    private void getData(int what)
    {
        // The body carries requestList so the server applies each shop's chosen preferential type
        // when it returns the cart.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("shopItem", requestList);
        WebServicePool webServicePool = new WebServicePool(what, handler, "json",
                this.map2Json(map), "http://ws.example", YYGYContants.BUY_SUBURL_BUSINESS,
                METHOD);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 删除购物车商品
     *
     * @param what handler的标识
     */
    private void delData(String carts, int what)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "APP_ID");
        map.put("memberId", getInfo().getUserId());
        // carts is passed as the id value, so a comma-joined list of ids goes in one request.
        map.put("id", carts);

        WebServicePool webServicePool = new WebServicePool(what, handler, "json",
                this.map2Json(map), "http://ws.example", YYGYContants.BUY_SUBURL_BUSINESS,
                DEL_NUMBER);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 保存购物车中的商品数量
     *
     * @param id     购物车ID
     */
    private void updateNumData(String carts, int what, String id, String number)
    {
        String json = "{ \"appId\":\"APP_ID\",  \"memberId\":\"" + getInfo().getUserId()
                + "\",  \"carts\":[" + carts + "] }";
        // In buy-now and virtual modes the batch array is replaced by one id/number pair, e.g.
        // {"id":"5","number":"2"} with both as strings.
        if ("1".equals(isImmediatelyBuy) || "1".equals(isBuyVirtual))
            json = "{ \"appId\":\"APP_ID\",  \"memberId\":\"" + getInfo().getUserId()
                    + "\",  \"id\":\"" + id + "\", \"number\":\"" + number + "\" }";
        WebServicePool webServicePool = new WebServicePool(what, handler, "json",
                json, "http://ws.example", YYGYContants.BUY_SUBURL_BUSINESS,
                UPDATA_NUMBER);

        webServicePool.doRequest(webServicePool);
    }

    /**
     * 请求网络数据
     *
     * @param what handler的标识
     */
    final void saveData(String ids, int what)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("ids", ids);
        // The order save also sends requestList, so the chosen preferential types travel with the
        // ids.
        map.put("shopItem", requestList);
        WebServicePool webServicePool = new WebServicePool(what, handler, "json",
                this.map2Json(map), "http://ws.example", YYGYContants.BUY_SUBURL_BUSINESS,
                SAVE_TEMP_ORDER_METHOD);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 删除商品，先弹出确认对话框
     */
    public void delCommodity(String carsId, ArrayList<ShopCarOrderVo> lists, int state)
    {
        // Nothing is deleted here: the confirm dialog hands the activity and carsId to its
        // listener, and while a save is pending no dialog is shown.
        if (isFinish)
        {

            createMsgDialog("温馨提示", "确定删除该商品?", new BuyCarNewConfirmClickListener(this, carsId));
        }
    }

    /**
     * 计算所有某个店铺下的总价
     */
    public String setTotalPrice(ArrayList<ShopCarActivityVo> shopCarActivityVos, int position)
    {
        // Despite its name, this sums the selected items of every activity in the list, not just
        // the one at position. The sum is stored as that activity's subtotal, and lists is set to
        // the selected orders.
        double price = 0.0;
        // Collects the selected orders while summing; a number that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        ArrayList<ShopCarOrderVo> temp = new ArrayList<ShopCarOrderVo>();
        for (int i = 0; i < shopCarActivityVos.size(); i++)
        {
            for (int j = 0; j < shopCarActivityVos.get(i).getOrderItem().size(); j++)
            {
                if (shopCarActivityVos.get(i).getOrderItem().get(j).isSelect())
                {
                    temp.add(shopCarActivityVos.get(i).getOrderItem().get(j));
                    price = add(price, Double.parseDouble(shopCarActivityVos.get(i).getOrderItem()
                            .get(j).getPrice())
                            * Integer.parseInt(shopCarActivityVos.get(i).getOrderItem().get(j)
                            .getNumber()));
                }
            }
        }
        // Price "12.50" with number "3" gives 37.5, stored and returned as "37.50".
        totalPricess = String.format("%.2f", price);
        shopCarActivityVos.get(position).setSubtotal(totalPricess);
        lists = temp;
        return totalPricess;
    }
    /**
     * Walks shops, then activities, then orders; it puts the selected orders in lists, and puts
     * their total in tv_price and returns it.
     */
    public String selShopTotalPrice(ArrayList<ShopItemVo> temp)
    {
        double price = 0.0;
        ArrayList<ShopCarOrderVo>  tempOrder = new ArrayList<ShopCarOrderVo>();
        if(temp!=null){
            for(int i=0;i<temp.size();i++){
                for(int j=0;j<temp.get(i).getActiveItem().size();j++){
                    for(int k=0;k<temp.get(i).getActiveItem().get(j).getOrderItem().size();k++){
                        if(temp.get(i).getActiveItem().get(j).getOrderItem().get(k).isSelect()){
                            tempOrder.add(temp.get(i).getActiveItem().get(j).getOrderItem().get(k));
                        }
                    }
                }
            }
            // A second pass over the same three levels sums price times number for the selected
            // orders, with number parsed as a double.
            for(int i=0;i<temp.size();i++){
                for(int j=0;j<temp.get(i).getActiveItem().size();j++){
                    for(int k=0;k<temp.get(i).getActiveItem().get(j).getOrderItem().size();k++){
                        if(temp.get(i).getActiveItem().get(j).getOrderItem().get(k).isSelect()){
                            price = add(price, Double.parseDouble(temp.get(i).getActiveItem().get(j).getOrderItem().get(k).getPrice()) *  Double.parseDouble(temp.get(i).getActiveItem().get(j).getOrderItem().get(k).getNumber()));
                        }
                    }
                }
            }
        }else
        {
            // A null argument empties lists and shows "0.00".
            tempOrder = new ArrayList<ShopCarOrderVo>();
            price=0.0;
        }

        lists = tempOrder;
        String selectTotalPrices = String.format("%.2f", price);
        tv_price.setText(selectTotalPrices);
        return selectTotalPrices;
    }

    /**
     *选中商品的总价.
     */
    public String countTotalPrice(ArrayList<ShopCarOrderVo> temp)
    {
        // Only selected entries add to the total, but lists receives the whole argument,
        // unselected entries included, and null leaves lists null.
        double price = 0.0;
        if(temp!=null){
            for(int i=0;i<temp.size();i++){
                if(temp.get(i).isSelect()){
                    price = add(price, Double.parseDouble(temp.get(i).getPrice()) *  Double.parseDouble(temp.get(i).getNumber()));
                    FunctionPublic.str2intText(temp.get(i).getNumber());
                }
            }
        }else
        {
            price=0.0;
        }
        String selectTotalPrice = String.format("%.2f", price);
        tv_price.setText(selectTotalPrice);
        lists =temp;
        return selectTotalPrice;
    }
    /**
     * 所有商品的总价
     */
    public String setAllProductPrice()
    {
        // Flattens every order of every activity of every shop, with no selection check, then sums
        // price times number.
        ArrayList<ShopCarOrderVo>  tempOrder = new ArrayList<ShopCarOrderVo>();
        double price = 0.0;
        for(int i=0;i<itemList.size();i++)
        {
            for(int j=0;j<itemList.get ( i ).getActiveItem().size ();j++){
                tempOrder.addAll ( itemList.get ( i ).getActiveItem().get ( j ).getOrderItem() );
            }
        }
        for (ShopCarOrderVo order : tempOrder)
        {
            price = add(price, Double.parseDouble(order.getPrice()) * Double.parseDouble(order.getNumber()));
        }
        lists = tempOrder;
        String totalAllPrice = String.format("%.2f", price);
        tv_price.setText(totalAllPrice);
        return totalAllPrice;
    }
    /**
     * 准确的算法
     */
    private double add(double f1, double f2)
    {
        // Going through Double.toString keeps the sum of short decimals exact, so 0.1 plus 0.2
        // gives 0.3 rather than 0.30000000000000004; each product is still computed in double
        // before it gets here.
        BigDecimal b1 = new BigDecimal(Double.toString(f1));
        BigDecimal b2 = new BigDecimal(Double.toString(f2));
        return b1.add(b2).doubleValue();
    }

    BuyCarNewMenuPopup myMenu;
    /**
     * This index into requestList is set through setTypePosition and read by the preferential
     * click listeners.
     */
    int typePosition;

    /**
     * The popup is anchored to the bottom of ll_null and is given the position and activityType
     * for its choices.
     */
    public void showSelActPopMenu(int position, String activityType)
    {
        myMenu = new BuyCarNewMenuPopup(this, this, "", position, activityType);
        myMenu.showAtLocation(ll_null, Gravity.BOTTOM, 0,
                0);
    }

    @Override
    protected void onResume()
    {
        // Refetches the cart whenever the screen returns, so changes made on other screens show
        // up.
        super.onResume();
        getData(GET_CARLIST_WHAT);
    }

    /**
     * Refetches the cart with the current requestList so a changed preferential type is priced by
     * the server; flag is not read.
     */
    public static void reloadData(final BuyCarNew parent, int flag)
    {
        parent.getData(parent.GET_CARLIST_WHAT);
    }


    /**
     * These static accessors expose private widgets and state to code outside the class; each
     * setter stores its argument and returns it.
     */
    public static ArrayList<ShopItemVo> getItemList(BuyCarNew buyCarNew)
    {
        return buyCarNew.itemList;
    }

    public static ArrayList setItemListTemp(BuyCarNew buyCarNew, ArrayList itemListTemp)
    {
        buyCarNew.itemListTemp = itemListTemp;
        return itemListTemp;
    }

    public static ExpandableListView getExplistView(BuyCarNew buyCarNew)
    {
        return buyCarNew.explistView;
    }

    public static LinearLayout getLlNull(BuyCarNew buyCarNew)
    {
        return buyCarNew.ll_null;
    }

    public static LinearLayout getLlCaculate(BuyCarNew buyCarNew)
    {
        return buyCarNew.ll_caculate;
    }

    public static LinearLayout getLlIv(BuyCarNew buyCarNew)
    {
        return buyCarNew.ll_iv;
    }

    public static Button getBtnType1(BuyCarNew buyCarNew)
    {
        return buyCarNew.btn_type1;
    }

    public static Button getBtnType2(BuyCarNew buyCarNew)
    {
        return buyCarNew.btn_type2;
    }

    public static Button getBtnType3(BuyCarNew buyCarNew)
    {
        return buyCarNew.btn_type3;
    }

    public static TextView getTvLine1(BuyCarNew buyCarNew)
    {
        return buyCarNew.tv_line1;
    }

    public static TextView getTvLine2(BuyCarNew buyCarNew)
    {
        return buyCarNew.tv_line2;
    }
    public static Button setBtnType1(BuyCarNew buyCarNew,Button  btn_type1)
    {
        buyCarNew.btn_type1 = btn_type1;
        return btn_type1;
    }
    public static Button setBtnType2(BuyCarNew buyCarNew, Button btn_type2)
    {
        buyCarNew.btn_type2 = btn_type2;
        return btn_type2;
    }
    public static Button setBtnType3(BuyCarNew buyCarNew,Button  btn_type3)
    {
        buyCarNew.btn_type3 = btn_type3;
        return btn_type3;
    }
    public static TextView setTvLine1(BuyCarNew buyCarNew,TextView tv_line1)
    {
        buyCarNew.tv_line1 = tv_line1;
        return tv_line1;
    }
    public static TextView setTvLine2(BuyCarNew buyCarNew, TextView tv_line2)
    {
        buyCarNew.tv_line2 = tv_line2;
        return tv_line2;
    }

    public static Dialog getLoadDialog(BuyCarNew buyCarNew)
    {
        return buyCarNew.loadDialog;
    }

    public static LoadDataProgress getLoad(BuyCarNew buyCarNew)
    {
        return buyCarNew.load;
    }

    public static Context getContext(BuyCarNew buyCarNew)
    {
        return buyCarNew.context;
    }

    public static ArrayList getItemListTemp(BuyCarNew buyCarNew)
    {
        return buyCarNew.itemListTemp;
    }

    /**
     * All three delegate to checkResult; isCheckOkAll and isCheckOkAlt make the same
     * three-argument call.
     */
    public static boolean isCheckOk(BuyCarNew buyCarNew, String type, String number)
    {
        return buyCarNew.checkResult(type, number);
    }

    public static boolean isCheckOkAll(BuyCarNew buyCarNew, String type, String number, String state)
    {
        return buyCarNew.checkResult(type, number, state);
    }

    public static boolean isCheckOkAlt(BuyCarNew buyCarNew, String type, String number, String state)
    {
        return buyCarNew.checkResult(type, number, state);
    }

    /**
     * Passing true re-enables checkout and the delete dialog after a pending save.
     */
    public static boolean setFinish(BuyCarNew buyCarNew, boolean isFinish)
    {
        buyCarNew.isFinish = isFinish;
        return isFinish;
    }

    public static int setTypePosition(BuyCarNew buyCarNew, int typePosition)
    {
        buyCarNew.typePosition = typePosition;
        return typePosition;
    }
    /**
     * The literal 3 tags the reply as a delete, matching DEL_WHAT; state is not passed on.
     */
    public static void deleteItem(BuyCarNew buyCarNew,String carsId,int state)
    {
        buyCarNew.delData(carsId, 3);
    }

}
