/*
 * Reacts to edits in the location search box. Non-empty text starts a search for that text and
 * shows the result view; empty text hides the result view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

public final class LocationSearchTextWatcher
  implements TextWatcher
{
  final DynLocation3013Act activity;

  public LocationSearchTextWatcher(DynLocation3013Act paramDynLocation3013Act)
  {
    this.activity = paramDynLocation3013Act;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    // The box's current text is read again rather than taken from the Editable argument, and
    // StringUtil.isNotNull decides whether it counts as non-empty.
    if (StringUtil.isNotNull(DynLocation3013Act.getSearchEdit(activity).getText().toString()))
    {
    	DynLocation3013Act.searchArea(this.activity, DynLocation3013Act.getSearchEdit(activity).getText().toString());
      DynLocation3013Act.getSearchResultView(activity).setVisibility(View.VISIBLE);
    }
    else
    {
    	DynLocation3013Act.getSearchResultView(activity).setVisibility(View.GONE);
    }
  }

  /**
   * Only afterTextChanged acts; this callback and onTextChanged are empty.
   */
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
