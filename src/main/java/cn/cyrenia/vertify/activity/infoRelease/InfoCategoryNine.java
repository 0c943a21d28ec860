/*
 * Shows the information-release categories as a grid, loaded from a web service. onCreate inflates
 * the layout, and initWidget wires the views, creates the handler and sends the getCategoryList
 * request tagged with GETDETAIL_WHAT right away. The static methods are the only way outside
 * classes reach the private load view, the temporary item list and setData, so a fetched list
 * reaches the grid through bindData. The publish text opens the member's own release list, and
 * back closes the screen.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseCategoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.GridViewNineAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.InfoCategoryNineHandler;
import unnamed.InfoCategoryNineItemClickListener;

/**
 * 分类
 *
 */
public class InfoCategoryNine extends BaseAct
{

    private LoadDataProgress load;

    private final String METHOD_GETDETAIL = "getCategoryList";

    /**
     * Tag sent with the category request; requestDetail can resend the request with a different
     * tag through the same getDetail body.
     */
    private final int GETDETAIL_WHAT = 1;

    private InfoCategoryNineHandler handler;

    private Button btn_back;

    private TextView tv_menuTitle;

    private TextView tv_publish;

    private GridView gridView;

    private RelativeLayout rel_topMenu;

    private GridViewNineAdapter adapter;

    /**
     * Holds the list that a caller stores with setItemListTemp. It is never read inside this class
     * except through getItemListTemp.
     */
    private ArrayList<InfoReleaseCategoryVo> itemListTemp;

    // 供Handler及监听器访问
    public static LoadDataProgress getLoad(InfoCategoryNine n) { return n.load; }
    public static void requestDetail(InfoCategoryNine n, int what) { n.getDetail(what); }
    public static void setItemListTemp(InfoCategoryNine n, ArrayList<InfoReleaseCategoryVo> list) { n.itemListTemp = list; }
    public static ArrayList<InfoReleaseCategoryVo> getItemListTemp(InfoCategoryNine n) { return n.itemListTemp; }
    public static void bindData(InfoCategoryNine n, ArrayList<InfoReleaseCategoryVo> list) { n.setData(list); }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_category_nine);

        initWidget();

    }

    private void initWidget()
    {
        btn_back = (Button) findViewById(R.id.btn_back);

        tv_menuTitle = (TextView) findViewById(R.id.tv_menuTitle);
        tv_publish = (TextView) findViewById(R.id.tv_publish);

        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        gridView = (GridView) findViewById(R.id.gridView);

        // The handler has to exist before getDetail runs a few lines below, because getDetail
        // passes the handler field to WebServicePool; moving this line after that call would hand
        // the pool null.
        handler = new InfoCategoryNineHandler(this, null);

        load = (LoadDataProgress) findViewById(R.id.load);

        getDetail(GETDETAIL_WHAT);

        gridView.setOnItemClickListener(new InfoCategoryNineItemClickListener(this));

        tv_publish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(InfoCategoryNine.this, InfoMyReleaseInfoList.class);
                startActivity(intent);
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * 请求数据
     */
    private void getDetail(int what)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        // The body carries only the appId. The map goes through map2Json before it is handed to
        // the pool, together with the "json" format argument.
        map.put("appId", "YOUR_APP_ID");

        // The what code is handed to the pool together with the handler. The last two arguments
        // pick the info-release service base and the getCategoryList method.
        WebServicePool pool = new WebServicePool(
                what,
                handler,
                "json",
                map2Json(map),
                "http://ws.service.example",
                YYGYContants.INFO_RELEASE_BASE,
                METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    /**
     * 设置九宫格数据
     */
    private void setData(ArrayList<InfoReleaseCategoryVo> itemList)
    {
        // Only the first call builds an adapter, and it builds it around the list passed then.
        // Later calls just notify that adapter, so a list passed on a later call is not given to
        // it, and only changes made to the first list object appear in the grid.
        if (adapter == null)
        {
            adapter = new GridViewNineAdapter(this, itemList);
            gridView.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }
}
