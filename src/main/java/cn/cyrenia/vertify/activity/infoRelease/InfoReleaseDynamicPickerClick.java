/*
 * Opens the right picker when a row of the dynamic release form is tapped. Each instance remembers
 * the activity, a row position and an action code. onClick compares the code against fixed
 * strings. It either starts another activity for a result, passing the row's options, id and title
 * as extras, or shows a linkage picker or a date dialog directly. The provider and listener
 * objects receive this instance and read its position through getPosition.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.mcd.widget.picker.view.LinkagePicker;

import java.util.Calendar;

import unnamed.DateSetListener;
import unnamed.ItemOptionDataProvider;
import unnamed.ItemOptionPickListener;
import unnamed.LinkageDataProvider;
import unnamed.LinkageItemPickListener;

public class InfoReleaseDynamicPickerClick implements View.OnClickListener{
    /**
     * This is public so the picker providers and listeners built with this instance can reach the
     * form.
     */
    public final InfoReleaseDynamic activity;
    private int position;
    /**
     * An action that matches none of the codes makes onClick do nothing.
     */
    private String action;

    /**
     * Lets the picker data providers and listeners find out which etList index or itemList index
     * this click targets.
     */
    public static int getPosition(InfoReleaseDynamicPickerClick catrgory){
        return catrgory.position;
    }
    
    public InfoReleaseDynamicPickerClick(InfoReleaseDynamic activity,int position,String action){
        this.activity = activity;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View arg0) {
        // The action string chooses the picker. "2_5" uses position as an etList index, every
        // other action as an itemList index.
        if("2_1".equals(action)){
            //下拉框选择
            Intent intent = new Intent(activity,InfoCategorySelect.class);
                // Here position must lie within itemList. The option list, id and title of that
                // row are what the category screen receives.
                intent.putExtra("array",InfoReleaseDynamic.getItemList(activity).get(position).getItemOptions());
                intent.putExtra("cateId", InfoReleaseDynamic.getItemList(activity).get(position).getId());
                intent.putExtra("title", InfoReleaseDynamic.getItemList(activity).get(position).getTitle());
                // Request codes 3, 22, 5 and 6 must match REQUEST_CATEGORY, REQUEST_IMAGE_SINGLE,
                // REQUEST_TAG and REQUEST_CONFIGURE in InfoReleaseDynamic.
                activity.startActivityForResult(intent, 3);
        }
        
        // The ifs are independent, but the codes are distinct, so at most one branch runs per tap.
        if("4".equals(action)){
            //使用内置相册，单选模式
            Intent imageIntent = new Intent(activity, MultiImageSelectorActivity.class);
            imageIntent.putExtra("show_camera", true); //是否显示拍照
            imageIntent.putExtra("max_select_count", 1);//选择图片数量
            imageIntent.putExtra("select_count_mode", 0);//单选模式
            // The picker hands "templateId" back with its result; onActivityResult reads it there.
            imageIntent.putExtra("templateId", InfoReleaseDynamic.getItemList(activity).get(position).getId());//模块id
            activity.startActivityForResult(imageIntent, 22); 
        }
        
        if("5".equals(action)){
            Intent intent = new Intent(activity,InfoSelectMuti.class);
                intent.putExtra("array",InfoReleaseDynamic.getItemList(activity).get(position).getItemOptions());
                intent.putExtra("cateId", InfoReleaseDynamic.getItemList(activity).get(position).getId());
                // "0" opens the multi-select as plain labels and "1" as configuration items with
                // icons. The result comes back to different request codes.
                intent.putExtra("shwoPic", "0");//标签
                intent.putExtra("title", InfoReleaseDynamic.getItemList(activity).get(position).getTitle());
                activity.startActivityForResult(intent, 5);
        }
        
        if("9".equals(action)){
            Intent intent = new Intent(activity,InfoSelectMuti.class);
                intent.putExtra("array",InfoReleaseDynamic.getItemList(activity).get(position).getItemOptions());
                intent.putExtra("cateId", InfoReleaseDynamic.getItemList(activity).get(position).getId());
                intent.putExtra("shwoPic", "1");//配置
                intent.putExtra("title", InfoReleaseDynamic.getItemList(activity).get(position).getTitle());
                activity.startActivityForResult(intent, 6);
        }
        
        // This linkage picker is fed by LinkageDataProvider, which is given this instance so it
        // can read the position. LinkageItemPickListener receives the selection.
        if("2_2".equals(action)){
            //得到联动数据 
            LinkageDataProvider provider = new LinkageDataProvider(this) ;
            //联动选择器
            LinkagePicker linkagePicker = new LinkagePicker(activity, provider);
            linkagePicker.setCanLoop(true);//不禁用循环
            // Both wheels start at index 0, whatever was picked before.
            linkagePicker.setSelectedIndex(0, 0);
            linkagePicker.setOnMoreItemPickListener(new LinkageItemPickListener(this));
            linkagePicker.show();
        }
        
        // This follows the same picker flow as "2_2", but the columns come from
        // ItemOptionDataProvider and the choice goes to ItemOptionPickListener.
        if("2_2_1".equals(action)){
            //得到联动数据 
            ItemOptionDataProvider provider = new ItemOptionDataProvider(this) ;
            //联动选择器
            LinkagePicker linkagePicker = new LinkagePicker(activity, provider);
            linkagePicker.setCanLoop(true);//不禁用循环
            linkagePicker.setSelectedIndex(0, 0);
            linkagePicker.setOnMoreItemPickListener(new ItemOptionPickListener(this));
            linkagePicker.show();
        }
        
        if("2_5".equals(action)){
            // Calendar.getInstance gives the current date in the device's default time zone. MONTH
            // is zero-based, so March is 2.
            final Calendar c = Calendar.getInstance();
                // The date dialog always opens on today. The fields are written on the activity
                // for the date listener to read.
                activity.mYear = c.get(Calendar.YEAR); // 获取当前年份
                activity.mMonth = c.get(Calendar.MONTH);// 获取当前月份
                activity.mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
                // DateSetListener is given this instance so it can read position through
                // getPosition.
                new DatePickerDialog(activity.context, new DateSetListener(this), activity.mYear, activity.mMonth, activity.mDay).show();
        }
    }
    
}
