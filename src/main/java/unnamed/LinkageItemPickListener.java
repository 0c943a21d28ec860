/*
 * Records a choice made in the dependent picker that LinkageDataProvider builds. index1 selects an
 * option of the template item at the clicked position, and index2 selects one of that option's
 * linkageItemOptions. The choice is stored as a sub-template record in the activity's linked
 * selection list, replacing earlier records for the same item. Its "first/second" text is then
 * written into each edit text tagged with that item's index.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.widget.picker.listener.OnMoreItemPickListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamicPickerClick;

public final class LinkageItemPickListener implements OnMoreItemPickListener {
        public LinkageItemPickListener(InfoReleaseDynamicPickerClick clickCatrgory) {
            this.category=clickCatrgory;
        }

        @Override
        public void onItemPicked(Object o, Object o2, Object o3) {
            Integer index1=(Integer)o;
            Integer index2=(Integer)o2;
            InfoReleaseSubTemplateVo linkItem=new InfoReleaseSubTemplateVo();
            linkItem.setOptionId(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get( index1).getId());
            // The second id comes from the linked list of the chosen first option, so index2 only
            // has meaning together with index1.
            linkItem.setOptionId1(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(index1).getLinkageItemOptions().get(index2).getId());
            linkItem.setTemplateItemId(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getId());
            linkItem.setSubmitText(InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(index1).getContent()+"/"+InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getItemOptions().get(index1).getLinkageItemOptions().get(index2).getContent());
            // For [X, A, A] where A matches, removing at 1 leaves [X, A]. Stepping i back makes
            // the next pass check index 1 again and remove the second A, which leaves [X].
            if(InfoReleaseDynamic.getLinkSelecTemplateList(category.activity).size()>0) {
                for (int i = 0; i < InfoReleaseDynamic.getLinkSelecTemplateList(category.activity).size(); i++) {
                    if (InfoReleaseDynamic.getLinkSelecTemplateList(category.activity).get(i).getTemplateItemId() == InfoReleaseDynamic.getItemList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).getId()) {
                        InfoReleaseDynamic.getLinkSelecTemplateList(category.activity).remove(i);
                        i--;
                    }
                }
            }
            // This writes to getLinkSelecTemplateList, while ItemOptionPickListener writes to
            // getSelecTemplateList.
            InfoReleaseDynamic.getLinkSelecTemplateList(category.activity).add(linkItem);
            for (int i = 0; i < InfoReleaseDynamic.getEtList(category.activity).size(); i++) {

                // Tags must hold Integer indices into the item list; the cast throws for an edit
                // text tagged with anything else.
                int p = (Integer) InfoReleaseDynamic.getEtList(category.activity).get(i).getTag();
                if(InfoReleaseDynamic.getItemList(category.activity).get(p).getId().equals(linkItem.getTemplateItemId())) {
                    InfoReleaseDynamic.getEtList(category.activity).get(i).setText(linkItem.getSubmitText() + "");
                }
            }
        }



        final InfoReleaseDynamicPickerClick category;
    }
