/*
 * Records a two-level choice from the linkage picker for the template item at the picker click's
 * position. It builds a selection from the first option's id, the id of the linkage option picked
 * under it, the template item's id and the text "first/second". It then drops entries in the
 * activity's linkage selection list that test as belonging to the same item, appends the new
 * selection, and writes its text into the matching text fields.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.widget.picker.listener.OnMoreItemPickListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamicPickerClick;

public final class LinkagePickListener
    implements OnMoreItemPickListener
{
    final InfoReleaseEditDynamicPickerClick category;

    public LinkagePickListener(InfoReleaseEditDynamicPickerClick myclickcatrgory)
    {
        category = myclickcatrgory;
    }

    public void onItemPicked(Object obj, Object obj1, Object obj2)
    {
        // obj is the index in the first column and obj1 the index of the linkage option under it.
        Integer integer = (Integer)obj;
        Integer integer1 = (Integer)obj1;
        InfoReleaseSubTemplateVo inforeleasesubtemplatevo = new InfoReleaseSubTemplateVo();
        inforeleasesubtemplatevo.setOptionId(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(integer.intValue()).getId());
        inforeleasesubtemplatevo.setOptionId1(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(integer.intValue()).getLinkageItemOptions().get(integer1.intValue()).getId());
        inforeleasesubtemplatevo.setTemplateItemId(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getId());
        // Picking "A" and then "B" under it gives the submit text "A/B".
        inforeleasesubtemplatevo.setSubmitText((new StringBuilder()).append(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(integer.intValue()).getContent()).append("/").append(InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getItemOptions().get(integer.intValue()).getLinkageItemOptions().get(integer1.intValue()).getContent()).toString());
        if (InfoReleaseEditDynamic.getLinkSelecTemplateList(category.activity).size() > 0)
        {
            for (int i = 0; i < InfoReleaseEditDynamic.getLinkSelecTemplateList(category.activity).size(); i++)
            {
                if (InfoReleaseEditDynamic.getLinkSelecTemplateList(category.activity).get(i).getTemplateItemId() != InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).getId())
                    continue;
                // After a removal, i is stepped back so the entry shifted into slot i is checked
                // too. Without this, matches at 0 and 1 would leave the second one in place.
                InfoReleaseEditDynamic.getLinkSelecTemplateList(category.activity).remove(i);
                i--;
            }

        }
        InfoReleaseEditDynamic.getLinkSelecTemplateList(category.activity).add(inforeleasesubtemplatevo);
        for (int j = 0; j < InfoReleaseEditDynamic.getEtList(category.activity).size(); j++)
        {
            // Each text field's tag is an index into the item list. Every field whose item has the
            // same id as the selection gets the new text, so several fields may change.
            int k = ((Integer)InfoReleaseEditDynamic.getEtList(category.activity).get(j).getTag()).intValue();
            if (InfoReleaseEditDynamic.getItemList(category.activity).get(k).getId().equals(inforeleasesubtemplatevo.getTemplateItemId()))
                InfoReleaseEditDynamic.getEtList(category.activity).get(j).setText((new StringBuilder()).append(inforeleasesubtemplatevo.getSubmitText()).toString());
        }

    }
}
