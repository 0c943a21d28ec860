/*
 * Handles picking an option in the filter popup. It closes the popup, shows the option's name on
 * the spinner, and clears the earlier filters. When there are third-level categories, it builds
 * one filter entry from the option id and the third-level item id. It then resets to page 1 and
 * reloads the search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.inforelease.FilterSumbitVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoSubCategorySourceListFilterItemClickListener implements AdapterView.OnItemClickListener
{
    final InfoSubCategorySourceList activity;

    public InfoSubCategorySourceListFilterItemClickListener(InfoSubCategorySourceList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        InfoSubCategorySourceList.getSpinerPopWindow(activity).dismiss(); // 单选后消失
        InfoSubCategorySourceList.getTvSpinner(activity).setText(InfoSubCategorySourceList.getList(activity).get(position).getName());
        // The submit list is cleared before the check below, so choosing any option drops earlier
        // filters even when no request follows.
        InfoSubCategorySourceList.getSubmitList(activity).clear();
        
        // With an empty third-level category list, nothing is submitted and no request is made;
        // only the popup and the label change.
        if (InfoSubCategorySourceList.getCategoryThree(activity).size() != 0)
        {
            FilterSumbitVo submitVo = new FilterSumbitVo();
            
            submitVo.setInfoReleaseTemplateOptionId(InfoSubCategorySourceList.getList(activity).get(position).getInfoReleaseTemplateOptionId());
            
            submitVo.setInfoReleaseTemplateItemId(InfoSubCategorySourceList.getCategoryThreeId(activity));
            
            submitVo.setType("1");
            
            InfoSubCategorySourceList.getSubmitList(activity).add(submitVo);
            
            InfoSubCategorySourceList.resetCurrentPage(activity, 1);
            InfoSubCategorySourceList.reloadSearchDetail(activity, 3);
        }
    }
}
