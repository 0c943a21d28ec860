/*
 * Formats the date picked in the dialog as year/month/day, writes it into the edit text that the
 * clicked picker item points to, and shows the same text as a toast.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamicPickerClick;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public DateSetListener(InfoReleaseDynamicPickerClick clickCatrgory) {
            this.category =clickCatrgory;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
            // DatePicker months are zero-based, so one is added: arguments (y, 0, 9) produce
            // "y/1/9 ", which ends with a trailing space.
            StringBuffer sb = new StringBuffer();
            sb.append(i).append("/").
                    append(i2 + 1).append("/").
                    append(i3).append(" ");
            // The target field is found by the position stored in the picker click object, used as
            // an index into the activity's edit-text list.
            InfoReleaseDynamic.getEtList(category.activity).get(InfoReleaseDynamicPickerClick.getPosition(category)).setText(sb);
            InfoReleaseDynamic.showToast(category.activity, sb + "");
        }

        final InfoReleaseDynamicPickerClick category;
    }
