/*
 * Applies a member-list response to SpreadUnActMemberList, and for what == 1 it ends both refresh
 * indicators. On a usable result it hides the loader, parses the JSON into a SpreadMemberDetailVo,
 * stores it, and passes its member list to invokeSetData before invokeCheckResult. On any other
 * result the loader shows an error and receives an UnActMemberRetryListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberDetailVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadUnActMemberList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class UnActMemberHandler extends Handler
{

	final SpreadUnActMemberList list;
	
    private UnActMemberHandler(SpreadUnActMemberList spreadunactmemberlist)
    {
    	list = spreadunactmemberlist;
    }
    
    public UnActMemberHandler(SpreadUnActMemberList spreadunactmemberlist, Object spreadunactmemberlist_1)
    {
    	this(spreadunactmemberlist);
    }
    
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String s = msg.getData().getString("soresult");
        switch (msg.what)
        {
        case 1:
        	// Refresh indicators stop before the result check, so failures also end the pull
        	// animation.
        	SpreadUnActMemberList.getListView(list).onHeadRefreshComplete();
        	SpreadUnActMemberList.getListView(list).onFootRefreshComplete();
            // Usable means neither the no-data nor the web-error marker and accepted by
            // checkResult. Other message codes skip the whole switch.
            if (!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s))
            {
            	SpreadUnActMemberList.getLoad(list).hidden();
            	SpreadUnActMemberList.setDetailVo(list, JsonParserUtil.parseJson2Vo(s, SpreadMemberDetailVo.class));
            	ArrayList<SpreadMemberVo> memberList = SpreadUnActMemberList.getDetailVo(list).getMemberList();
                SpreadUnActMemberList.invokeSetData(list, memberList);
                SpreadUnActMemberList.invokeCheckResult(list);
            }
            else
            {
            	SpreadUnActMemberList.getLoad(list).showError(0x7f0a002d, true, false, "255");
            	SpreadUnActMemberList.getLoad(list).setInterfaceRef(new UnActMemberRetryListener(this));
            }
        }
    }
}
