/*
 * Handles the pay source detail reply on message 1. It first stops both the head and foot refresh
 * animations, then takes one of three paths. A NO_DATA or WEB_ERROR reply shows a retry error
 * view. A reply that fails YYGYContants.checkResult shows a toast and finishes the screen. Any
 * other reply is parsed into list rows, banner items and the base value object, and the screen is
 * then updated.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.PayReadBaseVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PayDataHandler extends Handler
{
	final DynPaySourceBase base;
	
	private PayDataHandler(DynPaySourceBase base)
	{
		super();
		this.base = base;
	}

	public PayDataHandler(DynPaySourceBase base, PayRefreshListener listener)
	{
		this(base);
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		msg.getData();
		String s = msg.getData().getString("soresult");
		switch (msg.what)
		{
		case 1:
			DynPaySourceBase.getListView(base).onFootRefreshComplete();
			DynPaySourceBase.getListView(base).onHeadRefreshComplete();
			
			if(WebServiceRequest.NO_DATA.equals(s)||WebServiceRequest.WEB_ERROR.equals(s)){
				
				DynPaySourceBase.getLoad(base).showError(2131361837,true,false,"255");
				// On retry, PayReloadListener shows the loading view again and requests the detail
				// once more.
				DynPaySourceBase.getLoad(base).setInterfaceRef(new PayReloadListener(this));
				
			}else if(!YYGYContants.checkResult(s)){
				DynPaySourceBase.showErrorToast(base,2131361808,Toast.LENGTH_SHORT);
				base.finish();
			}else{
				DynPaySourceBase.getLoad(base).hidden();
				
				Type sortToken = new SortListTypeToken(this).getType();
				
				// One type token serves both keys: "sortListItem" becomes the list rows and
				// "galleryItem" becomes the banner items.
				ArrayList<SortListItemVo> list = JsonParserDyn.parseItem2Vo(s, sortToken,"sortListItem");
				
				DynPaySourceBase.setBannerList(base, JsonParserDyn.parseItem2Vo(s, sortToken,"galleryItem"));
				DynPaySourceBase.setPayReadVo(base,(PayReadBaseVo)JsonParserUtil.parseJson2Vo(s, PayReadBaseVo.class));
				
				DynPaySourceBase.applyData(base,list);
				DynPaySourceBase.runCheckResult(base);
				
			}
			
			break;

		default:
			break;
		}
	}
}
