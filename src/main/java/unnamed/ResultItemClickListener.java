/*
 * Passes a tapped list row's position to the search activity's static handleItemClick, together
 * with the activity and the integer fixed at construction. The adapter view, the clicked view and
 * the row id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
    public void onItemClick(AdapterView<?> adapterview, View view, int k,
                            long l) {
        DynAdvanceSearch3012Act.handleItemClick(activity, page, k);
    }

    public ResultItemClickListener(DynAdvanceSearch3012Act dynadvancesearch3012act,
                            int i) {
        activity = dynadvancesearch3012act;
        page = i;
    }

    final DynAdvanceSearch3012Act activity;
    final int page;

}
