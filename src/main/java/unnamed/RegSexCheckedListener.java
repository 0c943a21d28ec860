/*
 * Maps the checked button of the registration sex group to the code stored on RegNewStep2: the boy
 * button gives "0", and any other id, including -1 when the group is cleared, gives "1".
 */
package unnamed;

import android.widget.RadioGroup;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.persion.RegNewStep2;

public final class RegSexCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final RegNewStep2 activity;

	public  RegSexCheckedListener(RegNewStep2 step){
        activity =step;
	}
	public final void onCheckedChanged(RadioGroup radiogroup, int i)
	{
		if (i==R.id.regNewStep2_radioBoy)
        {
            RegNewStep2.setSex(activity,"0");
        }
        else
        {
            RegNewStep2.setSex(activity,"1");
        }
	}
}
