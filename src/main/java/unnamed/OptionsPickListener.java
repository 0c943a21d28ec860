/*
 * Records a choice from the two-column options picker for the template item at the picker click's
 * position. It builds a selection from the id picked in the first option list, the id picked in
 * the independent second option list, the template item's id and the text "first/second". It then
 * drops entries in the activity's selection list that test as belonging to the same item, appends
 * the new selection, and writes its text into every text field bound to an item with that id.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.picker.listener.OnMoreItemPickListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamicPickerClick;

public final class OptionsPickListener
    implements OnMoreItemPickListener
{
    final InfoReleaseEditDynamicPickerClick category;

    public OptionsPickListener(InfoReleaseEditDynamicPickerClick myclickcatrgory)
    {
        category = myclickcatrgory;
    }

    public void onItemPicked(Object obj, Object obj1, Object obj2)
    {
        // obj indexes the first option list and obj1 the second option list, independently of each
        // other.
        Integer integer = (Integer)obj;
        Integer integer1 = (Integer)obj1;
        InfoReleaseSubTemplateVo inforeleasesubtemplatevo = new InfoReleaseSubTemplateVo();
        inforeleasesubtemplatevo.setOptionId(((ItemOptions)((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category))).getItemOptions().get(integer.intValue())).getId());
        inforeleasesubtemplatevo.setOptionId1(((ItemOptions)((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category))).getItemOptions1().get(integer1.intValue())).getId());
        inforeleasesubtemplatevo.setTemplateItemId(((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category))).getId());
        // Picking "A" in the first list and "B" in the second gives the submit text "A/B".
        inforeleasesubtemplatevo.setSubmitText((new StringBuilder()).append(((ItemOptions)((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category))).getItemOptions().get(integer.intValue())).getContent()).append("/").append(((ItemOptions)((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category))).getItemOptions1().get(integer1.intValue())).getContent()).toString());
        if (InfoReleaseEditDynamic.getSelecTemplateList(category.activity).size() > 0)
        {
            for (int i = 0; i < InfoReleaseEditDynamic.getSelecTemplateList(category.activity).size(); i++)
            {
                if (((InfoReleaseSubTemplateVo)InfoReleaseEditDynamic.getSelecTemplateList(category.activity).get(i)).getTemplateItemId() != ((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category))).getId())
                    continue;
                InfoReleaseEditDynamic.getSelecTemplateList(category.activity).remove(i);
                // After a removal, i is stepped back so the entry shifted into slot i is checked
                // too. Without this, matches at 0 and 1 would leave the second one in place.
                i--;
            }

        }
        // The new selection is appended, so after a pick it sits at the end of the list.
        InfoReleaseEditDynamic.getSelecTemplateList(category.activity).add(inforeleasesubtemplatevo);
        for (int j = 0; j < InfoReleaseEditDynamic.getEtList(category.activity).size(); j++)
        {
            // Each text field's tag is an Integer index into the item list. Every field whose item
            // id equals the selection's template item id gets the new text.
            int k = ((Integer)((TextView)InfoReleaseEditDynamic.getEtList(category.activity).get(j)).getTag()).intValue();
            if (((InfoReleaseEditTemplateItemVo)InfoReleaseEditDynamic.getItemList(category.activity).get(k)).getId().equals(inforeleasesubtemplatevo.getTemplateItemId()))
                ((TextView)InfoReleaseEditDynamic.getEtList(category.activity).get(j)).setText((new StringBuilder()).append(inforeleasesubtemplatevo.getSubmitText()).toString());
        }

    }
}
