/*
 * Supplies a two-column picker for the template item at the clicked position in which the second
 * column depends on the first. Column one lists the item's itemOptions contents. Column two lists
 * the linkageItemOptions of the option chosen in column one. isOnlyTwo returns true and no third
 * column is given. Each call reads the data again from the activity's item list.
 */
package unnamed;

import cn.cyrenia.mcd.widget.picker.view.LinkagePicker;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamicPickerClick;

import java.util.ArrayList;
import java.util.List;

public final class LinkageDataProvider implements LinkagePicker.DataProvider {

    public LinkageDataProvider(InfoReleaseDynamicPickerClick clickCatrgory) {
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
        for (int i = 0; i < InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().size(); i++) {
            // Prefixing "" turns a null content into the text "null"; the second column adds its
            // values as they are.
            firstList.add("" + InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(i).getContent());
        }
        return firstList;

    }

    @Override
    public List<String> provideSecondData(int firstIndex) {
        //二级数据
        final List<String> secondList = new ArrayList<String>();
        // firstIndex must be a valid index into itemOptions. Choosing option 2 in the first column
        // lists option 2's linked options, so the second column follows the first.
        for (int i = 0; i < InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(firstIndex).getLinkageItemOptions().size(); i++) {
            secondList.add(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(firstIndex).getLinkageItemOptions().get(i).getContent());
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
