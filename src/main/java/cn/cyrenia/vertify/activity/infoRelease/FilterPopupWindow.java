/*
 * Builds a popup of filter options for the list screen. The constructor inflates the layout, binds
 * the template items to a GoodsAttrListAdapter and wires the reset and confirm buttons to onClick.
 * Reset clears every option's checked flag and redraws the list. Confirm collects the checked
 * options into submit records, closes the popup and hands the records to the owning activity's
 * searchByFilter. The adapter reads the same option objects, so the check state lives on them.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.FilterSumbitVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo;
import cn.cyrenia.vertify.activity.infoRelease.adapter.GoodsAttrListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterPopupWindowKeyListener;

/**
 * 信息列表的筛选弹窗：每个模板项一行(单选)，"确定"以选中的选项重新搜索，"重置"清除选择
 */
public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private final InfoSubCategorySourceList activity;
    private final List<InfoReleaseTemplateItemVo> data;
    private final GoodsAttrListAdapter adapter;

    public FilterPopupWindow(InfoSubCategorySourceList activity, List<InfoReleaseTemplateItemVo> data) {
        super(activity);
        this.activity = activity;
        // A null list becomes empty, so both button loops simply do nothing.
        this.data = data == null ? new ArrayList<InfoReleaseTemplateItemVo>() : data;
        View view = LayoutInflater.from(activity).inflate(R.layout.info_filter_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.filter_list);
        adapter = new GoodsAttrListAdapter(activity, this.data);
        listView.setAdapter(adapter);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        // The content view is made focusable in touch mode so it can receive key events for
        // FilterPopupWindowKeyListener.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new FilterPopupWindowKeyListener(this));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset) {
            for (InfoReleaseTemplateItemVo item : data) {
                for (InfoReleaseTemplateOptionVo option : item.getInfoReleaseTemplateOptionsList()) {
                    option.setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.btn_confirm) {
            // This builds one record per checked option. An item with two checked options yields
            // two records with the same item id. With nothing checked the list is empty, and
            // searchByFilter then clears the filters for the next search.
            List<FilterSumbitVo> filters = new ArrayList<FilterSumbitVo>();
            for (InfoReleaseTemplateItemVo item : data) {
                for (InfoReleaseTemplateOptionVo option : item.getInfoReleaseTemplateOptionsList()) {
                    if (option.isCheck()) {
                        FilterSumbitVo vo = new FilterSumbitVo();
                        vo.setInfoReleaseTemplateOptionId(option.getInfoReleaseTemplateOptionId());
                        vo.setInfoReleaseTemplateItemId(item.getId());
                        vo.setType("2");
                        filters.add(vo);
                    }
                }
            }
            // The popup is closed before the search starts, so its dismiss listener runs first.
            dismiss();
            activity.searchByFilter(filters);
        }
    }
}
