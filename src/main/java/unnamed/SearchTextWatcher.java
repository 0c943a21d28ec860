/*
 * Shows the clear button while the keyword box holds text and hides it otherwise, checking again
 * after each edit. The before-change and on-change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

public final class SearchTextWatcher
        implements TextWatcher {
    public SearchTextWatcher(DynAdvanceSearch3012Act dynadvancesearch3012act) {
        activity = dynadvancesearch3012act;
    }

    /**
     * Reads the edit box itself rather than the passed Editable.
     */
    public void afterTextChanged(Editable editable) {
        // StringUtil.isNotNull makes the decision. GONE rather than INVISIBLE removes the button
        // from layout, so it takes no space while the box counts as empty.
        if (StringUtil
                .isNotNull(DynAdvanceSearch3012Act.getKeywordEdit(activity).getText().toString())) {
            DynAdvanceSearch3012Act.getClearButton(activity).setVisibility(View.VISIBLE);
            return;
        } else {
            DynAdvanceSearch3012Act.getClearButton(activity).setVisibility(View.GONE);
            return;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final DynAdvanceSearch3012Act activity;
}
