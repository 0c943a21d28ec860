/*
 * Records a choice made in the picker that ItemOptionDataProvider builds. The two indices select
 * one entry in itemOptions and one in itemOptions1 of the template item at the clicked position. A
 * sub-template record is built with both option ids, the item id and a "first/second" display
 * text. Earlier records for the same item are dropped from the activity's selected-template list
 * before the new record is added. The text is then written into each edit text whose tag points at
 * that item.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.widget.picker.listener.OnMoreItemPickListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamicPickerClick;

public final class ItemOptionPickListener implements OnMoreItemPickListener {
        public ItemOptionPickListener(InfoReleaseDynamicPickerClick clickCatrgory) {
            this.category =clickCatrgory;
        }

        @Override
        public void onItemPicked(Object o, Object o2, Object o3) {
            // The picker passes the column indices as Integer objects; the third argument is not
            // used.
            Integer index1 = (Integer) o;
            Integer index2 = (Integer) o2;
            InfoReleaseSubTemplateVo subItem = new InfoReleaseSubTemplateVo();
            subItem.setOptionId(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(index1).getId());
            subItem.setOptionId1(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions1().get(index2).getId());
            subItem.setTemplateItemId(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getId());
            // The two contents are joined with a slash, so "Large" and "Red" give "Large/Red".
            subItem.setSubmitText(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(index1).getContent() + "/" + InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions1().get(index2).getContent());
            // Each record matched by the == comparison is removed. Stepping i back after a removal
            // rechecks the element that shifts into slot i, so a run of matches is not skipped.
            if (InfoReleaseDynamic.getSelecTemplateList(category.activity).size() > 0) {
                for (int i = 0; i < InfoReleaseDynamic.getSelecTemplateList(category.activity).size(); i++) {
                    if (InfoReleaseDynamic.getSelecTemplateList(category.activity).get(i).getTemplateItemId() == InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getId()) {
                        InfoReleaseDynamic.getSelecTemplateList(category.activity).remove(i);
                        i--;
                    }
                }
            }
            InfoReleaseDynamic.getSelecTemplateList(category.activity).add(subItem);
            for (int i = 0; i < InfoReleaseDynamic.getEtList(category.activity).size(); i++) {

                // Each edit text's tag holds an index into the item list; a tag of 3 compares item
                // 3's id with the new record's item id.
                int p = (Integer) InfoReleaseDynamic.getEtList(category.activity).get(i).getTag();//用标记识别对应的模板项
                if (InfoReleaseDynamic.getItemList(category.activity).get(p).getId().equals(subItem.getTemplateItemId()))
                    InfoReleaseDynamic.getEtList(category.activity).get(i).setText(subItem.getSubmitText() + "");
            }
        }

        final InfoReleaseDynamicPickerClick category;
    }
