/*
 * Updates the Sina share screen's remaining-character counter after each edit, against a fixed
 * limit of 140.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cyrenia.vertify.activity.share.SinaShareAct;

public final class SinaTextWatcher implements TextWatcher {

    final SinaShareAct activity;

    public SinaTextWatcher(SinaShareAct sinashareact)
    {
        activity = sinashareact;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Text is trimmed before counting, so surrounding spaces are free; nothing clamps the
        // value, e.g. 145 characters shows -5.
        SinaShareAct.getCountView(activity).setText((new StringBuilder()).append("还可输入").append(140 - SinaShareAct.getContentEditText(activity).getText().toString().trim().length()).append("字").toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
