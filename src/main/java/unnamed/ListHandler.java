/*
 * Applies the list screen's server replies, which each message carries as the "soresult" string,
 * to DynMsgList5002's state through its static accessors. msg.what 1 appends a page (load more)
 * and 2 replaces every item (refresh). Both report failure on NO_DATA or WEB_ERROR, and on success
 * they tell the footer the total and loaded count. Row taps reach ListMsgItemClickListener, which
 * this handler attaches to the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.adapter.DynMsg5002Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

// 动态信息列表流处理器
public final class ListHandler extends Handler
{
    @Override
    public void handleMessage(Message msg) {
        
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        String result = bundle.getString("soresult");
        switch(msg.what){
            case 1://加载更多
                // This runs before the error check, so the footer finishes even on failure.
                activity.onFootRefreshComplete();
                // On failure only code 2 is reported; the items, the adapter and finishLoading are
                // left as they were.
                if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
                    activity.loadFail(2);
                }else{
                    Type type = new ListLoadMoreTypeToken(this).getType();
                    DynMsgList5002.setTempList(activity,JsonParserDyn.parseJson2List(result, type));
                    if(DynMsgList5002.getTempList(activity) == null){//避免返回是null时
                      DynMsgList5002.setTempList(activity,new ArrayList<DynMsgListReturnVo>());
                    }
                    // Page 1 is a fresh load, so stale rows are cleared before the new ones are
                    // added.
                    if(DynMsgList5002.getCurrPage(activity) == 1){
                        DynMsgList5002.getItemList(activity).clear();
                        activity.loadSuccess(2);
                    }
                    // The first successful load creates the adapter around the shared itemList
                    // object. Later loads append to that list and notify.
                    if(DynMsgList5002.getMsgAdapter(activity) == null){
                        DynMsgList5002.getItemList(activity).addAll(DynMsgList5002.getTempList(activity));
                        DynMsgList5002.setMsgAdapter(activity,new DynMsg5002Adapter(DynMsgList5002.getAdapterContext(activity),DynMsgList5002.getItemVo(activity), DynMsgList5002.getItemList(activity)));
                        activity.setAdapter(DynMsgList5002.getMsgAdapter(activity));
                    }else{
                        DynMsgList5002.getItemList(activity).addAll(DynMsgList5002.getTempList(activity));
                        DynMsgList5002.getMsgAdapter(activity).notifyDataSetChanged();
                    }
                    // Every successful load-more sets a fresh click listener. It reads itemList at
                    // click time, so positions match the current rows.
                    DynMsgList5002.getMsgAdapter(activity).setClickListener(new ListMsgItemClickListener(this));
                    DynMsgList5002.finishLoading(activity);
                    // The footer gets the first item's getCount value and the number of rows held,
                    // for example 45 and 20. An empty list sends 0 and 0.
                    if(DynMsgList5002.getItemList(activity) != null && DynMsgList5002.getItemList(activity).size() > 0){
                        activity.onFootNodata(DynMsgList5002.getItemList(activity).get(0).getCount(), DynMsgList5002.getItemList(activity).size());
                    }else{
                        activity.onFootNodata(0,0);
                    }
                }
                break;
            case 2://刷新
                // A failed refresh reports code 3 and changes nothing else.
                if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)){
                    activity.loadFail(3);
                }else{
                    activity.loadSuccess(3);
                    DynMsgList5002.finishLoading(activity);
                    Type type = new ListRefreshTypeToken(this).getType();
                    DynMsgList5002.setTempList(activity,JsonParserDyn.parseJson2List(result, type));
                    // A null parse keeps the old rows. Otherwise they are replaced, not appended.
                    if(DynMsgList5002.getTempList(activity) != null){
                        
                        DynMsgList5002.getItemList(activity).clear();
                        DynMsgList5002.getItemList(activity).addAll(DynMsgList5002.getTempList(activity));
                        // If no load-more has created the adapter yet, it is created here.
                        if(DynMsgList5002.getMsgAdapter(activity) == null){
                            DynMsgList5002.setMsgAdapter(activity,new DynMsg5002Adapter(DynMsgList5002.getAdapterContext(activity),DynMsgList5002.getItemVo(activity), DynMsgList5002.getItemList(activity)));
                            activity.setAdapter(DynMsgList5002.getMsgAdapter(activity));
                            // On refresh the listener is set only when the adapter is new; an
                            // existing adapter keeps the one it has.
                            DynMsgList5002.getMsgAdapter(activity).setClickListener(new ListMsgItemClickListener(this));
                        }else{
                            DynMsgList5002.getMsgAdapter(activity).notifyDataSetChanged();
                        }
                        
                        // The list scrolls back to the top only when there are rows.
                        if(DynMsgList5002.getItemList(activity).size() > 0){
                            activity.setSelection(0);
                        }
                    }
                    if(DynMsgList5002.getItemList(activity) != null && DynMsgList5002.getItemList(activity).size() > 0){
                        activity.onFootNodata(DynMsgList5002.getItemList(activity).get(0).getCount(), DynMsgList5002.getItemList(activity).size());
                    }else{
                        activity.onFootNodata(0,0);
                    }
                }
                break;
        }
    }
    
    private ListHandler(DynMsgList5002 _activity){
    	activity = _activity;
    }

    public ListHandler(DynMsgList5002 _activity, ListFootRefreshListener _listener){
    	this(_activity);
    }
    
    final DynMsgList5002 activity;
}
