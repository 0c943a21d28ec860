/*
 * On Enter key release, runs a search for the trimmed keyword from the page 1 reset and records
 * the raw text at the front of a comma-separated history of at most ten entries. A blank keyword
 * only shows a toast, and the event is not consumed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.free.dyn.ShopSearchAct;

public final class ShopSearchKeyListener implements View.OnKeyListener{
	final ShopSearchAct activity;
	
	public ShopSearchKeyListener(ShopSearchAct activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		// Only ACTION_UP is handled, so a single Enter press starts one search, not one for the
		// down event and one for the up event.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

			if (StringUtil.isNull(ShopSearchAct.getSearchEdit(activity).getText().toString().trim())) {
				ShopSearchAct.showToastMessage(activity, "关键词不能为空!");
			} else {
				ShopSearchAct.getLoad(activity).show(R.string.loading);
				ShopSearchAct.getListView(activity).setVisibility(View.VISIBLE);
				ShopSearchAct.setKeyWord(activity, ShopSearchAct.getSearchEdit(activity).getText().toString().trim());
				ShopSearchAct.getLoad(activity).show(R.string.loading,true,true,"255");
				PublicUtil.closeKeyBoard(activity);
				ShopSearchAct.resetCurrPage(activity, 1);
				ShopSearchAct.requestDetail(activity, 1);
				// The history uses the untrimmed text, while the keyword sent to the search is
				// trimmed.
				String text = ShopSearchAct.getSearchEdit(activity).getText().toString();

				String str = ShopSearchAct.getInfoHelpler(activity).getShopSearcgHistory();
				if (StringUtil.isNotNull(str)) {
					StringBuilder nHistory = new StringBuilder(text);
					nHistory.append("," + str);
					// Example: with history "b,c" and text "b", "b," is found, so the history
					// stays the same.
					if (!TextUtils.isEmpty(text) && !str.contains(text + ",")) {
						// 格式为"a,b,c"
						if (str.split(",").length > 9) {
							ShopSearchAct.setNewText(activity, "");
							for (int j = 0; j < 9; j++) {

								ShopSearchAct.setNewText(activity, ShopSearchAct.getNewText(activity) + "," + str.split(",")[j]);
							}
							ShopSearchAct.setNewText(activity, text + ShopSearchAct.getNewText(activity));
							ShopSearchAct.getInfoHelpler(activity).setShopSearcgHistory(ShopSearchAct.getNewText(activity));
						} else {
							// With nine or fewer entries, the text is put in front, giving at most
							// ten.
							ShopSearchAct.getInfoHelpler(activity).setShopSearcgHistory(nHistory.toString());
						}
					}
				} else {
					ShopSearchAct.getInfoHelpler(activity).setShopSearcgHistory(text);
				}
				// true consumes the key event only when a search was started.
				result = true;
			}
		}

		return result;
	}
}
