/*
 * Handles web-service replies for the free-shop detail screen, reading the response from the
 * soresult bundle entry. In the what 1 branch, a failed detail load shows a retry prompt wired to
 * FreeShopDetailReloadListener. A good load parses the JSON, copies the gallery, comment and
 * regular lists onto the activity, and redraws it. In the what 2 branch, the favourite toggle
 * picks its messages from the current favourite state. It flips that state and the button icon
 * only when the reply succeeds.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.FreeShopDetailInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class FreeShopDetailHandler extends Handler{
	
	final FreeShopDetail owner;
	
	public FreeShopDetailHandler(FreeShopDetail freeShopDetail) {
		owner = freeShopDetail;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Bundle data = msg.getData();
		String result = data.getString("soresult");
		switch (msg.what) {
			case 1:
				// Any one of three failures keeps the page on the error view: no data, a web
				// error, or a result that fails checkResult.
				if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
					FreeShopDetail.getLoad(owner).showError(R.string.loaderror, true, false, "255");
					FreeShopDetail.getLoad(owner).setInterfaceRef(new FreeShopDetailReloadListener(this));
					break;
				}
				FreeShopDetail.getLoad(owner).hidden();
				// The lists are read from the parsed detail before refreshHomeData, so the page
				// draws from fresh data.
				FreeShopDetail.setDetailInfoVo(owner, JsonParserUtil.parseJson2Vo(result, FreeShopDetailInfoVo.class));
				owner.picList=FreeShopDetail.getDetailInfoVo(owner).getGalleryPic();
				owner.commentList=FreeShopDetail.getDetailInfoVo(owner).getServiceCommentList();
				owner.regularList=FreeShopDetail.getDetailInfoVo(owner).getRegularList();
				FreeShopDetail.refreshHomeData(owner);
				break;
			case 2:
				String sucMsg = "收藏成功";
				String failMsg = "收藏失败";
				// The wording is chosen before the state flips, so an item that is already a
				// favourite gets the cancel-favourite texts.
				if(FreeShopDetail.getIsFav(owner)){
					sucMsg = "取消收藏成功";
					failMsg = "取消收藏失败";
				}
					
				boolean success = FreeShopDetail.callCheckResult(owner, result, failMsg, sucMsg);
				if(success){
					if(FreeShopDetail.getIsFav(owner)){
						FreeShopDetail.setIsFav(owner, false);
						FreeShopDetail.getFavButton(owner).setImageResource(R.drawable.i_fav);
					}else{
						FreeShopDetail.setIsFav(owner, true);
						FreeShopDetail.getFavButton(owner).setImageResource(R.drawable.i_favon);
					}
				}
				
				break;
			default:
				break;
		}
	}
}
