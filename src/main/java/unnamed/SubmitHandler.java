/*
 * Processes the form-data reply for DynMsgSubmit3011Act. If the reply is an error marker or
 * checkResult rejects it, an error is shown in the page's load view and a retry listener is set.
 * Otherwise the reply is parsed into a Dyn3011Vo, whose app and share URLs are URL-decoded as
 * UTF-8 before the page widgets are built. A reply that parses to null shows a toast and closes
 * the activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3011Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class SubmitHandler extends Handler{

	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		String result = bundle.getString("soresult");
		switch (msg.what) {
		case 1:
			if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result))
			{// 错误处理
				DynMsgSubmit3011Act.getLoad(activity).showError(2131361837, true, false, "255");
				// The retry listener keeps this handler so it can reach the activity when
				// reloadData runs.
				DynMsgSubmit3011Act.getLoad(activity).setInterfaceRef(new SubmitReloadListener(this));
				return;
			}else {
				DynMsgSubmit3011Act.setDyn3011Vo(activity,JsonParserUtil.parseJson2Vo(result,Dyn3011Vo.class));
				if(DynMsgSubmit3011Act.getDyn3011Vo(activity) != null){
					DynMsgSubmit3011Act.setUrlStr(activity,DynMsgSubmit3011Act.getDyn3011Vo(activity).getAppUrl());
					DynMsgSubmit3011Act.setShareUrl(activity,DynMsgSubmit3011Act.getDyn3011Vo(activity).getShareUrl());
					try {
						// Decoding turns percent escapes into characters, for example %3A into a
						// colon, and turns '+' into a space. Every Java platform supports UTF-8,
						// so the catch is not reached with this name.
						DynMsgSubmit3011Act.setUrlStr(activity,URLDecoder.decode(DynMsgSubmit3011Act.getUrlStr(activity), "utf-8"));
						DynMsgSubmit3011Act.setShareUrl(activity,URLDecoder.decode(DynMsgSubmit3011Act.getShareUrl(activity), "utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// The widgets are built only after both URLs are stored and decoded.
					DynMsgSubmit3011Act.initAllWidgets(activity);
					
				}else {
					DynMsgSubmit3011Act.showToast(activity,"接口异常");
					activity.finish();
				}
			}
			break;
		}
	}
	
	private SubmitHandler(DynMsgSubmit3011Act _activity){
		activity = _activity;
	}

	public SubmitHandler(DynMsgSubmit3011Act _activity, SubmitWebViewClient _client){
		this(_activity);
	}
	
	 final DynMsgSubmit3011Act activity;
}
