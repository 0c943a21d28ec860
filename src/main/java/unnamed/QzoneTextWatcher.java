/*
 * Updates the Qzone share screen's remaining-character counter after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cyrenia.vertify.activity.share.QzoneShareAct;

public final class QzoneTextWatcher implements TextWatcher {

    final QzoneShareAct activity;

    public QzoneTextWatcher(QzoneShareAct qzoneshareact)
    {
        activity = qzoneshareact;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // The count is the screen's maximum minus the trimmed text length, so leading and trailing
        // spaces are free; nothing clamps it, e.g. a maximum of 140 with 150 characters shows -10
        // between the fixed prefix and suffix.
        QzoneShareAct.getCountView(activity).setText((new StringBuilder()).append("还可输入").append(QzoneShareAct.getMaxLength(activity) - QzoneShareAct.getContentEditText(activity).getText().toString().trim().length()).append("字").toString());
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
