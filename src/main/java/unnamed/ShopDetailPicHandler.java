/*
 * Takes the shop's picture-list response, in the bundle under "soresult" with what 1, collects
 * each picture URL into the fragment's list and opens BusinessActivity with those URLs. Messages
 * with any other what code are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.vertify.activity.free.dyn.ShopDetailFragment;
import cn.cyrenia.vertify.activity.reserve.liveService.BusinessActivity;

import java.util.ArrayList;

public final class ShopDetailPicHandler extends Handler{
	final ShopDetailFragment fragment;
	
	public ShopDetailPicHandler(ShopDetailFragment fragment){
		this.fragment = fragment;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		// The string is null if the bundle has no "soresult" entry.
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			ArrayList<PicListVo> picListVos = JsonParserDyn.parseItem2Vo(result, new PicListTypeToken(this).getType(),
					"picList");
			// Cleared before the null check, so a failed parse leaves the list empty and does not
			// keep older URLs.
			ShopDetailFragment.getPicUrls(fragment).clear();
			// When parsing gives null, the progress view is not hidden and no activity starts.
			if (picListVos != null) {
				ShopDetailFragment.getLoadProgress(fragment).hide();
				for (int i = 0; i < picListVos.size(); i++) {
					ShopDetailFragment.getPicUrls(fragment).add(picListVos.get(i).getPicUrl());
				}
				Intent intent = new Intent(ShopDetailFragment.getStaticContext(), BusinessActivity.class);
				// BusinessActivity receives the URLs under the extra key "business", in response
				// order.
				intent.putStringArrayListExtra("business", ShopDetailFragment.getPicUrls(fragment));
				fragment.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
