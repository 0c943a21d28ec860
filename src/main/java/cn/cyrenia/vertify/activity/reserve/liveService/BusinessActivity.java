/*
 * Shows a list of pictures whose URLs come from the launching intent's string list under
 * "business". onCreate reads that list, then initWidget finds the views, hides the loading
 * indicator, colors the top bar and calls setData. setData wraps each URL in a PicListVo and hands
 * the rows to a HotelGalleryAdapter. The back button is the only click that is handled, and it
 * finishes the activity.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelGalleryAdapter;

import java.util.ArrayList;

/**
 * 酒店过的商家列表
 *
 */
public class BusinessActivity extends BaseAct implements View.OnClickListener {
    /**
     * listview
     */
    private PullDownListView listView;
    /**
     * Built from the URL extras in setData; each URL becomes one PicListVo row.
     */
    private ArrayList<PicListVo> itemList = new ArrayList<PicListVo>();
    private HotelGalleryAdapter adapter;
    /**
     * loading进度条
     */
    private LoadDataProgress load;

    private Button btn_back;
    private RelativeLayout rel_topMenu;
    /**
     * Replaced in onCreate by the list from the intent, before setData reads it.
     */
    ArrayList<String> picUrls = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903275);
        HQCHApplication.addActivity(this);
        // The intent must carry extras holding a "business" string list, because setData calls
        // size on the result.
        picUrls = this.getIntent().getExtras().getStringArrayList("business");
        initWidget();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /* 返回 */
            case 2131101782:
                finish();
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        rel_topMenu = (RelativeLayout) findViewById(2131101781);
        btn_back = (Button) findViewById(2131101782);
        listView = (PullDownListView) findViewById(2131101783);
        load = (LoadDataProgress) findViewById(2131099672);
        // No request is made on this screen, because all the data is already in the intent, so the
        // loading indicator is hidden right away.
        load.hidden();
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        btn_back.setOnClickListener(this);
        setData();

    }

    /**
     * 设置数据
     *
     */
    private void setData() {
        // An empty list only adds a toast; the empty adapter is still attached below.
        if (picUrls.size() == 0) {
            this.initToast("暂无数据");
        }
        for (int i = 0; i < picUrls.size(); i++) {
            PicListVo vo = new PicListVo();
            vo.setPicUrl(picUrls.get(i));
            itemList.add(vo);
        }
        adapter = new HotelGalleryAdapter(itemList, this);
        listView.setAdapter(adapter);

        listView.onFootNodata(0, 0);
    }


}
