/*
 * When enter is pressed in the card's search field, stores the trimmed input as the keyword, shows
 * the loading dialog and calls initData.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductCard5054;

public final class GatherProductCardKeyEnterListener
    implements MyEditText.MyEditTextClickListener
{

    public GatherProductCardKeyEnterListener(DynGatherProductCard5054 dyngatherproductcard5054)
    {
        card = dyngatherproductcard5054;
    }

    public final void onKeyEnter()
    {
        // Trimming turns input made only of spaces into an empty keyword.
        DynGatherProductCard5054.setKeyword(card, DynGatherProductCard5054.getSearchInput(card).getText().toString().trim());
        DynGatherProductCard5054.getLoadingDialog(card).show();
        card.initData();
    }

    final DynGatherProductCard5054 card;
}
