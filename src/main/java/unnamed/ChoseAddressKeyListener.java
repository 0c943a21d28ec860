/*
 * Starts a keyword address search when Enter is released in the input box of ChoseMyAddree. A
 * blank trimmed keyword shows a toast and returns false, so the key event is not consumed.
 * Otherwise, if no province was chosen, province and city default to the current location, and
 * LiveserviceSearchAddressList is started for a result with request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.reserve.liveService.ChoseMyAddree;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceSearchAddressList;

public final class ChoseAddressKeyListener implements View.OnKeyListener{
	final ChoseMyAddree activity;

	public ChoseAddressKeyListener(ChoseMyAddree activity){
		this.activity = activity;
	}
	@Override
	public final boolean onKey(View arg0, int keyCode, KeyEvent event) {
		
		//当点击回车键时
		if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){
			
			if(StringUtil.isNull(ChoseMyAddree.getEditInput(activity).getText().toString().trim())){//添加非空判断
				ChoseMyAddree.showToast(activity, "请输入关键词");
				return false;
			}
		
			if(StringUtil.isNull(ChoseMyAddree.getProvinceName(activity))){//没有选择过则以当前城市为主
				// The city is set together with the province, so both come from the same location
				// even if a city was already stored.
				ChoseMyAddree.setProvinceName(activity, YYGYContants.LOCATION_DETAIL.getProvince());
				ChoseMyAddree.setCityName(activity, YYGYContants.LOCATION_DETAIL.getCity());
			}
			
			Intent intent = new Intent(activity,LiveserviceSearchAddressList.class);
			intent.putExtra("provinceName", ChoseMyAddree.getProvinceName(activity));
			intent.putExtra("cityName", ChoseMyAddree.getCityName(activity));
			intent.putExtra("keyword", ChoseMyAddree.getEditInput(activity).getText().toString().trim());
			activity.startActivityForResult(intent, 3);
			return true;
			
		}
		return false;
	}

}
