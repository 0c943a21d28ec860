/*
 * Supplies a two-column linkage picker for the template item at the clicked position. The first
 * column lists the item's itemOptions contents and the second lists its itemOptions1 contents.
 * isOnlyTwo returns true and no third column is given. Each call looks the item up again in the
 * activity's item list, using the position stored in the click object.
 */
package unnamed;

import cn.cyrenia.mcd.widget.picker.view.LinkagePicker;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamicPickerClick;

import java.util.ArrayList;
import java.util.List;

public final class ItemOptionDataProvider implements LinkagePicker.DataProvider {
    public ItemOptionDataProvider(InfoReleaseDynamicPickerClick clickCatrgory) {
        this.category=clickCatrgory;
    }

    @Override
    public boolean isOnlyTwo() {
        return true;
    }

    @Override
    public List<String> provideFirstData() {
        //一级数据
        final List<String> firstList = new ArrayList<String>();
        // Prefixing "" turns a null content into the text "null" instead of a null list entry; the
        // second column does not do this.
        for (int i = 0; i < InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().size(); i++) {
            firstList.add("" + InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category))
                    .getItemOptions().get(i).getContent());
        }
        return firstList;

    }

    /**
     * firstIndex is ignored, so the second column always shows the same itemOptions1 list whatever
     * is chosen first; the two columns are independent.
     */
    @Override
    public List<String> provideSecondData(int firstIndex) {
        //二级数据
        final List<String> secondList = new ArrayList<String>();
        for (int i = 0; i < InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions1().size(); i++) {
            secondList.add(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions1().get(i).getContent());
        }
        return secondList;
    }

    @Override
    public List<String> provideThirdData(int firstIndex, int secondIndex) {
        //不提供三级数据
        return null;
    }

    final InfoReleaseDynamicPickerClick category;


}
