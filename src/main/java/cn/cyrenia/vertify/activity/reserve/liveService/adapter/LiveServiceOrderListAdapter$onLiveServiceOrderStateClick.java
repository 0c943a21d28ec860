package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

/**
 * Receives every row action from the adapter. Each method gets the adapter position of the clicked
 * row, which indexes the list given to the constructor.
 */
public  interface LiveServiceOrderListAdapter$onLiveServiceOrderStateClick
{
     void onCheckCommClick(final  int p0);
    
     void onClickQrcode(final  int p0);
    
     void onItemClick(final  int p0);
    
     void onLiveServiceCancelOrderClick(final  int p0);
    
     void onLiveServiceComm(final  int p0);
    
     void onLiveServiceDeleteClick(final  int p0);
    
     void onLiveServicePayOrderClick(final  int p0);
    
     void onLiveServiceRebookClick(final  int p0);
    
     void onLiveServiceSureFinish(final  int p0);
    
     void onLiveServiceTraceOrder(final  int p0);
    
     void onShopClick(final  int p0);
}
