/*
 * When enter is pressed in the list screen's search field, stores the trimmed input as the
 * keyword, shows the loading dialog and calls initData.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherPorductList5051;

public final class GatherProductListKeyEnterListener
    implements MyEditText.MyEditTextClickListener
{

    public GatherProductListKeyEnterListener(DynGatherPorductList5051 dyngatherporductlist5051)
    {
        list = dyngatherporductlist5051;
    }

    public final void onKeyEnter()
    {
        // Trimming turns input made only of spaces into an empty keyword.
        DynGatherPorductList5051.setKeyword(list, DynGatherPorductList5051.getSearchInput(list).getText().toString().trim());
        DynGatherPorductList5051.getLoadingDialog(list).show();
        list.initData();
    }

    final DynGatherPorductList5051 list;
}
