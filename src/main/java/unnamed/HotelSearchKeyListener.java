/*
 * Runs a hotel keyword search when Enter is released in the search box of HotelSearchHotel, then
 * records the text in a comma-separated search history. The history views are hidden, the loader
 * is shown, the keyboard is closed and page 1 is requested before the history is saved.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

public final class HotelSearchKeyListener implements View.OnKeyListener{
	final HotelSearchHotel activity;

	public HotelSearchKeyListener(HotelSearchHotel activity){
		this.activity = activity;
	}
	@Override
	public final boolean onKey(View arg0, int keyCode, KeyEvent event) {
		//当点击回车键时
		if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){
			//搜完隐藏搜索历史
			HotelSearchHotel.getListViewHistory(activity).setVisibility(View.GONE);
			HotelSearchHotel.getHistoryRoot(activity).setVisibility(View.GONE);
			HotelSearchHotel.getLoad(activity).show(R.string.loading);

			HotelSearchHotel.getListView(activity).setVisibility(View.VISIBLE);
			HotelSearchHotel.setKeyWord(activity, HotelSearchHotel.getEtSearch(activity).getText().toString().trim());
			HotelSearchHotel.getLoad(activity).show(R.string.loading,true,true,"255");
			
			PublicUtil.closeKeyBoard(activity);
			
			HotelSearchHotel.resetCurrPage(activity, 1);
			HotelSearchHotel.requestDetail(activity, 1);
			//将搜索记录写入保存
			String str = HotelSearchHotel.getEtSearch(activity).getText().toString();
			// History is built from the untrimmed box text, while the keyword set above is
			// trimmed.
			String searchs = HotelSearchHotel.getInfoHelpler(activity).getHotelSearcgHistory();
			if(StringUtil.isNotNull(searchs)) {
				StringBuilder searchData = new StringBuilder(str);
				searchData.append(","+searchs);
				//不保存重复的
				if(!TextUtils.isEmpty(str)&&!searchs.contains(str+",")) {
					
					// If the stored history has more than 9 entries, only its first 9 are kept
					// after the new text, e.g. stored a..j plus x gives x,a,b,c,d,e,f,g,h,i.
					if(searchs.split(",").length>9){
						// The test field of the activity serves as the accumulator for the
						// shortened history string.
						HotelSearchHotel.setTest(activity, "");
						for(int i=0;i<9;i++){
							HotelSearchHotel.setTest(activity, HotelSearchHotel.getTest(activity) + ","+searchs.split(",")[i]);
						}					
						HotelSearchHotel.setTest(activity, str+HotelSearchHotel.getTest(activity));
						HotelSearchHotel.getInfoHelpler(activity).setHotelSearcgHistory(HotelSearchHotel.getTest(activity));
					}else{
						// Otherwise the new text is just put in front, e.g. x with stored a,b
						// gives x,a,b.
						HotelSearchHotel.getInfoHelpler(activity).setHotelSearcgHistory(searchData.toString());	
					}
				}
			}
			else {
				// With no stored history, the new text becomes the whole history.
				HotelSearchHotel.getInfoHelpler(activity).setHotelSearcgHistory(str);
			}
			return true;
		}
		return false;
	}

}
