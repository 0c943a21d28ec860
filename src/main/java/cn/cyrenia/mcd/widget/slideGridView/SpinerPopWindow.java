/*
 * A focusable, wrap-content popup that holds a ListView of template options. The caller's click
 * listener is attached straight to the list, so item selection is handled outside this class.
 * OptionAdapter reads the option list and the inflater back through the static getList and
 * getInflater accessors, so both fields must be set before init builds the adapter.
 */
package cn.cyrenia.mcd.widget.slideGridView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo;

import java.util.ArrayList;

import unnamed.OptionAdapter;

/**
 * 实例化一个PopupWindow 调用其方法showAsDropDown 来显示PopupWindow
 * 
 *
 */
public class SpinerPopWindow extends PopupWindow {

    private LayoutInflater inflater;
    private ListView mListView;
    private ArrayList<InfoReleaseTemplateOptionVo> list;
    private OptionAdapter mAdapter;

    // 供选项适配器读取选项列表
    public static ArrayList getList(SpinerPopWindow window) {
        return window.list;
    }

    // 供选项适配器读取布局加载器
    public static LayoutInflater getInflater(SpinerPopWindow window) {
        return window.inflater;
    }

    public SpinerPopWindow(Context context, ArrayList<InfoReleaseTemplateOptionVo> list, AdapterView.OnItemClickListener clickListener) {
        super(context);

        inflater = LayoutInflater.from(context);
        // Assigned before init, because the adapter built there reads the list through getList.
        this.list = list;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.new_spinner_window_layout, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events while it is shown.
        setFocusable(true);
        // The colour value has zero alpha, so this background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        setBackgroundDrawable(dw);

        mListView = (ListView) view.findViewById(R.id.spinner_dropdown_listview);
        // The adapter gets this window so it can call getList and getInflater on it.
        mAdapter = new OptionAdapter(this, null);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(clickListener);
    }
}
