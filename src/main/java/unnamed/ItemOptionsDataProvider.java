/*
 * Feeds a two-column picker from the template item at the picker click's position. The first
 * column lists its options and the second lists its separate second option list. The second column
 * does not depend on the first choice, because provideSecondData ignores i and always returns the
 * same entries.
 */
package unnamed;

import cn.cyrenia.mcd.widget.picker.view.LinkagePicker.DataProvider;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamicPickerClick;

import java.util.ArrayList;
import java.util.List;

public final class ItemOptionsDataProvider
    implements DataProvider
{
    final InfoReleaseEditDynamicPickerClick category;

    public ItemOptionsDataProvider(InfoReleaseEditDynamicPickerClick myclickcatrgory)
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
        for (int i = 0; i < InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().size(); i++)
        {
            // Prefixing "" turns a null content into the text "null". The second column adds each
            // content as it is.
            arraylist.add("" + InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(i).getContent());
        }

        return arraylist;
    }

    public List provideSecondData(int i)
    {
        ArrayList arraylist = new ArrayList();
        for (int j = 0; j < InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions1().size(); j++)
        {
            arraylist.add(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions1().get(j).getContent());
        }

        return arraylist;
    }

    public List provideThirdData(int i, int j)
    {
        return null;
    }
}
