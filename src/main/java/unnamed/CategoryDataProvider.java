/*
 * Feeds a two-column linkage picker from the template item at the picker click's position. The
 * first column lists that item's options, and the second lists the linkage options nested under
 * the option picked in the first. Every call reads the lists afresh through the activity, so
 * changes made between calls show up. No third column is provided.
 */
package unnamed;

import cn.cyrenia.mcd.widget.picker.view.LinkagePicker.DataProvider;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamicPickerClick;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDataProvider
    implements DataProvider
{
    final InfoReleaseEditDynamicPickerClick category;

    public CategoryDataProvider(InfoReleaseEditDynamicPickerClick myclickcatrgory)
    {
        category = myclickcatrgory;
    }

    public boolean isOnlyTwo()
    {
        return true;
    }

    public List provideFirstData()
    {
        ArrayList arraylist = new ArrayList();
        // Loops over the option count. Prefixing "" turns a null content into the text "null"
        // rather than adding null, while provideSecondData adds each content as it is.
        for (int i = 0; i < InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().size(); i++)
        {
            arraylist.add("" + InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(i).getContent());
        }

        return arraylist;
    }

    public List provideSecondData(int i)
    {
        ArrayList arraylist = new ArrayList();
        for (int j = 0; j < InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(i).getLinkageItemOptions().size(); j++)
            arraylist.add(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(i).getLinkageItemOptions().get(j).getContent());

        return arraylist;
    }

    public List provideThirdData(int i, int j)
    {
        return null;
    }
}
