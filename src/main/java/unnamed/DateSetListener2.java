/*
 * Writes the date picked in a date picker dialog into the text field at the picker click's
 * position, as year/month/day followed by a space, and shows the same text as a tip.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamicPickerClick;

public final class DateSetListener2
    implements DatePickerDialog.OnDateSetListener
{
    final InfoReleaseEditDynamicPickerClick category;

    public DateSetListener2(InfoReleaseEditDynamicPickerClick myclickcatrgory)
    {
        category = myclickcatrgory;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        StringBuffer stringbuffer = new StringBuffer();
        // DatePickerDialog passes a zero-based month, so j + 1 gives the calendar month: j = 0 is
        // written as 1.
        stringbuffer.append(i).append("/").append(j + 1).append("/").append(k).append(" ");
        InfoReleaseEditDynamic.getEtList(category.activity).get(InfoReleaseEditDynamicPickerClick.getPosition(category)).setText(stringbuffer);
        InfoReleaseEditDynamic.showTip(category.activity, (new StringBuilder()).append(stringbuffer).toString());
    }
}
