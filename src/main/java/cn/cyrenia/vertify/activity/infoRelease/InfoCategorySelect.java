/*
 * Shows a list of category options that the caller passes in, and makes no network request of its
 * own. initWidget reads the option list, category id and title from the launching intent. It then
 * binds the list to a pull-down list view and hides the loading view at once. getCateId and
 * getItemList are the only way the item-click listener reaches the cateId and itemList fields.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoCategorySelectorAdapter;

import java.util.ArrayList;

import unnamed.InfoCategorySelectItemClickListener;

/**
 * 分类
 *
 */
public class InfoCategorySelect extends BaseAct
{
    private Button btn_back;	//back按钮

    private PullDownListView listView;	//展示列表

    private RelativeLayout rel_topMenu;

    private String title;			//标题名

    private TextView tv_menuTitle;

    private ArrayList<ItemOptions> itemList;	//列表展示的数据集合

    private LoadDataProgress load;

    private InfoCategorySelectorAdapter adapter;

    private String cateId;

    // 供选项点击监听访问
    public static String getCateId(InfoCategorySelect s) { return s.cateId; }
    public static ArrayList<ItemOptions> getItemList(InfoCategorySelect s) { return s.itemList; }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_category_select);

        initWidget();

    }

    private void initWidget()
    {
        btn_back = (Button) findViewById(R.id.btn_back);

        tv_menuTitle = (TextView) findViewById(R.id.tv_menuTitle);

        //顶部背景色
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        listView = (PullDownListView) findViewById(R.id.listView);

        load = (LoadDataProgress) findViewById(R.id.load);

        // The "array" extra must be a serialized ArrayList of ItemOptions, or this cast throws
        // ClassCastException. If the extra is absent, itemList is null and is passed to the
        // adapter unchanged.
        itemList = (ArrayList<ItemOptions>) getIntent().getSerializableExtra("array");

        cateId = getIntent().getStringExtra("cateId");

        title = getIntent().getStringExtra("title");

        // Without a "title" extra, the title view keeps whatever text the layout gives it.
        if (title != null)
            tv_menuTitle.setText(title);

        adapter = new InfoCategorySelectorAdapter(InfoCategorySelect.this, itemList);
        listView.setAdapter(adapter);

        // The loading view is hidden straight away because the data arrived with the intent and
        // nothing is fetched.
        load.hidden();

        listView.setOnItemClickListener(new InfoCategorySelectItemClickListener(this));

        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // No foot-refresh listener is registered here, so the footer gets 0, 0, the same pair
        // InfoMyReleaseInfoList passes when its list is empty.
        listView.onFootNodata(0, 0);
    }

}
